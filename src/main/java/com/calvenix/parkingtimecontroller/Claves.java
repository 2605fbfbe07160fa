/*
 * Supplies fixed configuration strings by implementing the Parse, StartApp, AppNext, AdMob, Tappx,
 * TapJoy and Facebook interfaces from the com.solvefen.adpps settings models in one class. Each
 * method returns a literal, so one Claves instance can be passed wherever any of those interfaces
 * is expected. The class has no fields and computes nothing.
 */
package com.calvenix.parkingtimecontroller;

import com.solvefen.adpps.settings.models.AdMob;
import com.solvefen.adpps.settings.models.AppNext;
import com.solvefen.adpps.settings.models.Facebook;
import com.solvefen.adpps.settings.models.Parse;
import com.solvefen.adpps.settings.models.StartApp;
import com.solvefen.adpps.settings.models.TapJoy;
import com.solvefen.adpps.settings.models.Tappx;

public class Claves implements Parse, StartApp, AppNext, AdMob, Tappx, TapJoy, Facebook {
    @Override
    public String clientKey() {
        return "YOUR_PARSE_CLIENT_KEY";
    }

    @Override
    public String appID() {
        return "YOUR_STARTAPP_APP_ID";
    }

    @Override
    public String developerID() {
        return "YOUR_STARTAPP_DEVELOPER_ID";
    }

    @Override
    public String placement_id() {
        return "YOUR_APPNEXT_PLACEMENT_ID";
    }

    @Override
    public String bannerKey() {
        return "YOUR_ADMOB_BANNER_UNIT_ID";
    }

    @Override
    public String interstitialKey() {
        return "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    }

    @Override
    public String key_tappx() {
        return "YOUR_TAPPX_KEY";
    }

    @Override
    public String tapjoy_sdk_key() {
        return "YOUR_TAPJOY_SDK_KEY";
    }

    @Override
    public String fb_placement_id_banner() {
        return "YOUR_FB_BANNER_PLACEMENT_ID";
    }

    @Override
    public String fb_placement_id_interstitial() {
        return "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    }

    /**
     * This is the only method here that returns null instead of a string, so callers of
     * fb_test_device must handle null.
     */
    @Override
    public String fb_test_device() {
        return null;
    }

    /**
     * The literal is returned unchanged; editing it changes only what classQuery callers receive.
     */
    @Override
    public String classQuery() {
        return "v3_7_9Apps";
    }

    @Override
    public String applicationKey() {
        return "YOUR_PARSE_APPLICATION_KEY";
    }
}
