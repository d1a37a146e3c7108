package utils;

import android.content.Context;

public class DensityUtil {

    /**
     * Pixels to dp at the screen's density, rounded.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(pxValue / scale);
    }
}
