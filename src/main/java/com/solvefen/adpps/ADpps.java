/*
 * Static entry point for an ad toolkit that other code calls at fixed moments of an activity's
 * life. init sets logging and the Parse backend client, and preLoad connects TapJoy and opens a
 * splash screen once per process. The ad methods wrap the Interstitial and Banner helpers: each
 * one loaded shows as soon as it arrives, and its errors are ignored. exitApp pairs an ad with an
 * exit dialog whose positive answer resets the splash flag. Nearly every method catches all
 * exceptions and reports them to the LogUtils listener when one is set.
 */
package com.solvefen.adpps;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.parse.ParseQuery;
import com.solvefen.adpps.Identity.AdIdentity;
import com.solvefen.adpps.Identity.AdListener;
import com.solvefen.adpps.ad.AdPreloader;
import com.solvefen.adpps.event.Register;
import com.solvefen.adpps.settings.Settings;
import com.solvefen.adpps.settings.models.Parse;
import com.solvefen.adpps.settings.models.TapJoy;
import com.solvefen.adpps.util.ConfigStore;
import com.solvefen.adpps.util.DialogHelper;
import com.solvefen.adpps.util.LogUtils;
import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;
import com.tapjoy.TapjoyConnectFlag;

import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ADpps {

    /**
     * Set by preLoad after opening the splash, and cleared only by a positive answer in the exit
     * dialog. While set, preLoad skips the splash and preloading.
     */
    private static boolean splashShown = false;
    /**
     * Called by destroy when set. Being public and static, one listener is shared by all callers.
     */
    public static DestroyListener listener;
    /**
     * The exit dialog last shown by exitApp, kept so destroy can dismiss it.
     */
    private static @Nullable DialogHelper exitDialog;

    public static void init(Context context){
        try {
            Register registerInter = Settings.getRegister(context);
            if(context!=null){
                // Full logger output only when the register settings enable logging, and none
                // otherwise.
                if(registerInter.logging())
                    Logger.init().logLevel(LogLevel.FULL);
                else
                    Logger.init().logLevel(LogLevel.NONE);
                Parse parse = Settings.getParse(context);
                // Without Parse settings, the backend is left uninitialized and an error is
                // logged.
                if(parse!=null){
                    // Connect, write and read each time out after 9 seconds, and failed
                    // connections are retried.
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                            .connectTimeout(9, TimeUnit.SECONDS)
                            .writeTimeout(9, TimeUnit.SECONDS)
                            .readTimeout(9, TimeUnit.SECONDS);
                    clientBuilder.retryOnConnectionFailure(true);
                    com.parse.Parse.Configuration.Builder builder = new com.parse.Parse.Configuration.Builder(context);
                    builder.applicationId(parse.applicationKey()).clientKey(parse.clientKey())
                            .server("https://www.adserver.example/parse/");
                    // Whole request and response bodies are logged only when logging is enabled.
                    if(registerInter.logging()) clientBuilder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
                    builder.clientBuilder(clientBuilder);
                    com.parse.Parse.initialize(builder.build());
                } else Logger.e("¡¡¡¡¡¡¡¡ PARSE SETTINGS NO EXIST !!!!!!!!!!!");
            }
        }catch (Exception e){if (LogUtils.getInstance().getListener() != null) LogUtils.getInstance().getListener().onLog(e);}
    }

    public static void destroy(Context context){
        // The interstitial is torn down before the listener runs and the exit dialog is dismissed.
        com.solvefen.adpps.Interstitial.init(context).destroyInterstitial();
        if(listener!=null)
            listener.onDestroy();
        if(exitDialog!=null) exitDialog.dismiss();
    }
    public static void preLoad(Context context){
        try {
            if(context!=null&&context.getApplicationContext()!=null) {
                // The application context is used for TapJoy so it does not hold the activity.
                connectTapJoy(context.getApplicationContext());
                Register register = Settings.getRegister(context);
                com.solvefen.adpps.Interstitial.init(context).cleanOnBack();
                if (!splashShown) {
                    Logger.e("LLAMA A PRELOAD");
                    Intent intent = new Intent(context, SplashLoading.class);
                    // Forwards the custom-splash setting to the splash activity.
                    intent.putExtra("custom.splash", register.customSplash());
                    context.startActivity(intent);
                    try {
                        ((Activity) context).overridePendingTransition(0, 0);
                    } catch (Exception e){if (LogUtils.getInstance().getListener() != null) LogUtils.getInstance().getListener().onLog(e);}
                    new AdPreloader(context).preload();
                    splashShown = true;
                }
            }
        }catch (Exception e){if (LogUtils.getInstance().getListener() != null) LogUtils.getInstance().getListener().onLog(e);}
    }
    /**
     * Uses loadInterstitialWithCount instead of loadInterstitial. The ad appears on load, and load
     * errors are dropped.
     */
    public static void interstitialWithCount(Context context){
        if(context!=null){
            try {
                Interstitial interstitial = com.solvefen.adpps.Interstitial.init(context);
                // Shows the ad as soon as it loads. Errors get no handling.
                interstitial.setListener(new AdListener() {
                    @Override
                    public void onLoaded(AdIdentity identity, String message) {
                        identity.show();
                    }
                    @Override
                    public void onError(Throwable throwable, String message) {}
                });
                interstitial.loadInterstitialWithCount();
            }catch (Exception e){if (LogUtils.getInstance().getListener() != null) LogUtils.getInstance().getListener().onLog(e);}
        }
    }
    /**
     * Calls cleanOnBack, the same call preLoad makes before its splash check.
     */
    public static void cleanCounter(Context context){
        if(context!=null){
            try {
                com.solvefen.adpps.Interstitial.init(context).cleanOnBack();
            }catch (Exception e){if (LogUtils.getInstance().getListener() != null) LogUtils.getInstance().getListener().onLog(e);}
        }
    }

    public static void interstitial(Context context){
        if(context!=null){
            try {
                Interstitial interstitial = com.solvefen.adpps.Interstitial.init(context);
                interstitial.setListener(new AdListener() {
                    @Override
                    public void onLoaded(AdIdentity identity, String message) {
                        identity.show();
                    }
                    @Override
                    public void onError(Throwable throwable, String message) {}
                });
                interstitial.loadInterstitial();
            }catch (Exception e){if (LogUtils.getInstance().getListener() != null) LogUtils.getInstance().getListener().onLog(e);}
        }
    }

    public static void banner(Context context, LinearLayout linearLayout){
        // Does nothing when either argument is null.
        if(context!=null&&linearLayout!=null){
            try {
                com.solvefen.adpps.Banner.init(context).loadBanner(linearLayout);
            }catch (Exception e){if (LogUtils.getInstance().getListener() != null) LogUtils.getInstance().getListener().onLog(e);}

        }
    }

    /**
     * Without a listener, a positive answer finishes the activity and ends the process.
     */
    public static void exitApp(Context context){ exitApp(context, null); }
    public static void exitApp(final Context context, final @Nullable DialogHelper.DialogListener dialogListener){
        if(context!=null){
            try {
                Interstitial interstitial = com.solvefen.adpps.Interstitial.init(context);
                interstitial.setListener(new AdListener() {
                    @Override
                    public void onLoaded(AdIdentity identity, String message) {
                        identity.show();
                    }
                    @Override
                    public void onError(Throwable throwable, String message) {}
                });
                // The ad load starts before the dialog opens, so the ad may appear over the dialog
                // once it loads.
                interstitial.loadInterstitial();
                exitDialog = new DialogHelper(context, DialogHelper.DialogType.EXIT_ALERT);
                exitDialog.setListener(new DialogHelper.DialogListener() {
                    @Override
                    public void positive() {
                        // Clearing the flag and the cached Parse results means the next preLoad
                        // shows the splash and preloads again.
                        splashShown = false;
                        ParseQuery.clearAllCachedResults();
                        if(dialogListener!=null)
                            dialogListener.positive();
                        else {
                            ((Activity) context).finish();
                            // Ends the whole process right after finishing the activity. Code
                            // after this point does not run.
                            System.exit(0);
                        }
                    }
                    @Override
                    public void negative() {
                        // Only a supplied listener reacts to "no". Otherwise the dialog just
                        // closes.
                        if(dialogListener!=null)
                            dialogListener.negative();
                    }
                });
                exitDialog.show();
            }catch (Exception e){if (LogUtils.getInstance().getListener() != null) LogUtils.getInstance().getListener().onLog(e);}
        }
    }

    public static void onBackActivity(Context context, Class toActivity, Bundle bundle){
        if(context!=null){
            try {
                Interstitial.init(context).onBack();
                // The stored "enabled_startapp" value picks the target. Unboxing throws if it is
                // missing, and the outer catch then reports it, leaving the activity open.
                boolean enabled_startapp = (boolean) ConfigStore.get(context, "enabled_startapp", Boolean.class);
                if(enabled_startapp) {
                    String package_name = context.getPackageName();
                    Intent intent_back = new Intent();
                    // Targets a component named "com.ini.Init" inside this same package, and
                    // toActivity is ignored.
                    intent_back.setComponent(new ComponentName(package_name, "com.ini.Init"));
                    if (bundle != null) intent_back.putExtras(bundle);
                    context.startActivity(intent_back);
                } else {
                    try {
                        Intent intent_back = new Intent(context, toActivity);
                        if (bundle != null) intent_back.putExtras(bundle);
                        context.startActivity(intent_back);
                    } catch (Exception e) { }
                }
                ((Activity)context).finish();
            }catch (Exception e){if (LogUtils.getInstance().getListener() != null) LogUtils.getInstance().getListener().onLog(e);}
        }
    }

    /**
     * Connects only when a TapJoy settings object with a non-null SDK key exists. The result is
     * only logged.
     */
    public static void connectTapJoy(Context context){
        if(context!=null){
            try {
                Register registerInter = Settings.getRegister(context);
                Hashtable<String, String> connectFlags = new Hashtable<String, String>();
                // TapJoy expects the flag as the text "true" or "false".
                connectFlags.put(TapjoyConnectFlag.ENABLE_LOGGING, registerInter.logging()?"true":"false");
                TapJoy tapJoy = Settings.getTapJoy(context);
                if(tapJoy!=null&&tapJoy.tapjoy_sdk_key()!=null)
                    Tapjoy.connect(context, tapJoy.tapjoy_sdk_key(), connectFlags, new TJConnectListener() {
                        @Override
                        public void onConnectSuccess() {
                            Logger.e("TapJoy conectado correctamente");
                        }
                        @Override
                        public void onConnectFailure() {
                            Logger.e("Error de conexión de TapJoy");
                        }
                    });
            }catch (Exception e){if (LogUtils.getInstance().getListener() != null) LogUtils.getInstance().getListener().onLog(e);}
        }
    }

    /**
     * Callback that destroy runs after tearing down the interstitial.
     */
    public interface DestroyListener{
        void onDestroy();
    }

}
