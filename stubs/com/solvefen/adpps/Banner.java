package com.solvefen.adpps;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad service's banners: there is no ad network here, so the slot stays empty.
 */
public class Banner {

    public static Banner init(Context context) {
        return new Banner();
    }

    public void loadBanner(LinearLayout layout) {
    }
}
