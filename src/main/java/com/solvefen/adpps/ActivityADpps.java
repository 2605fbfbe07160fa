package com.solvefen.adpps;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Base of the app's screens: setBanner hands the screen's banner slot to the ad library.
 */
public class ActivityADpps extends Activity {

    public void setBanner(int id) {
        ADpps.banner(this, (LinearLayout) findViewById(id));
    }
}
