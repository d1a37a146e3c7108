// Stand-in for the DoNews ad SDK, which is not served here: an ad service is not rebuilt.
package com.donews.b.start;

import com.donews.b.main.DoNewsAdNative;

public class DoNewsAdManagerHolder {

    private static final DoNewsAdManagerHolder INSTANCE = new DoNewsAdManagerHolder();

    public static DoNewsAdManagerHolder get() {
        return INSTANCE;
    }

    public DoNewsAdNative createDoNewsAdNative() {
        return new DoNewsAdNative();
    }
}
