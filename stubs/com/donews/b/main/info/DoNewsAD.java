// Stand-in for the DoNews ad SDK, which is not served here: an ad service is not rebuilt.
package com.donews.b.main.info;

import android.view.ViewGroup;

/** One ad request: where it goes, its size and the view it fills. */
public class DoNewsAD {

    public String positionid;
    public float expressViewWidth;
    public float expressViewHeight;
    public int orientation;
    public ViewGroup view;

    public static class Builder {
        private final DoNewsAD ad = new DoNewsAD();

        public Builder setPositionid(String positionid) {
            ad.positionid = positionid;
            return this;
        }

        public Builder setExpressViewWidth(float width) {
            ad.expressViewWidth = width;
            return this;
        }

        public Builder setExpressViewHeight(float height) {
            ad.expressViewHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            ad.orientation = orientation;
            return this;
        }

        public Builder setView(ViewGroup view) {
            ad.view = view;
            return this;
        }

        public DoNewsAD build() {
            return ad;
        }
    }
}
