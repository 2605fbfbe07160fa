/*
 * Entry screen of the app: it shows a full-screen layout with a banner and a start button, and
 * picks which screen comes next. onCreate first checks whether the activity was only brought to
 * the front of an existing task, and closes itself at once in that case. The start handler checks
 * in a fixed order whether two notification services are running, by scanning the running services
 * through ActivityManager, and then checks the device manufacturer. Each branch opens one screen
 * with no transition animation and finishes this one. Back exits the app through ADpps.exitApp.
 */
package com.calvenix.parkingtimecontroller;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvenix.parkingtimecontroller.Services.NotificationServiceApiBig;
import com.calvenix.parkingtimecontroller.Services.NotificationServiceApiSmall;
import com.solvefen.adpps.ADpps;
import com.solvefen.adpps.MainADpps;

public class MainActivity extends MainADpps{

    /**
     * Default shared preferences of the app, assigned in onCreate only after the early-finish
     * check has passed.
     */
    SharedPreferences prefe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The flag is tested bit by bit because the intent can carry other flags too, so an
        // equality test would miss it.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Activity was brought to front and not created,
            // Thus finishing this will get us to the last viewed activity
            finish();
            return;
        }
        setContentView(R.layout.activity_main);

        prefe = PreferenceManager.getDefaultSharedPreferences(this);
        // Binding must come after setContentView, since MainActivity_ViewBinding looks up
        // R.id.start in the window's decor view.
        ButterKnife.bind(this);
        // Passes the banner container id to the MainADpps superclass, which needs the layout to be
        // set first.
        setBanner(R.id.hueco_banner);

    }

    @OnClick(R.id.start)
    public void start(View view) {


        // From API 16 on, the big service is checked first, then the small one, then the
        // manufacturer. Below API 16 the big service is skipped. Example on API 21: big running
        // and small not running opens Info3Activity. Only when both services are running and the
        // device is not a Xiaomi does it reach Pantall2Activity.
        if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN){

            if(!isBigServiceRunning()){
                Intent intent2 = new Intent(this, Info2_Activity.class);
                this.startActivity(intent2);
                overridePendingTransition( 0, 0);
                finish();
            }else if(!isSmallServiceRunning()){
                Intent intent2 = new Intent(this, Info3Activity.class);
                this.startActivity(intent2);
                overridePendingTransition( 0, 0);
                finish();
            }else if(Build.MANUFACTURER.toLowerCase().equals("xiaomi")){
                Intent intent2 = new Intent(MainActivity.this, InfoXiaomiActivity.class);
                startActivity(intent2);
                overridePendingTransition(0, 0);
                finish();
            }else{
                Intent intent2 = new Intent(this, Pantall2Activity.class);
                this.startActivity(intent2);
                overridePendingTransition( 0, 0);
                finish();
            }

        }else{

            if(!isSmallServiceRunning()){
                Intent intent2 = new Intent(MainActivity.this, Info3Activity.class);
                startActivity(intent2);
                overridePendingTransition(0, 0);
                finish();
            }else if(Build.MANUFACTURER.toLowerCase().equals("xiaomi")){
                Intent intent2 = new Intent(MainActivity.this, InfoXiaomiActivity.class);
                startActivity(intent2);
                overridePendingTransition(0, 0);
                finish();
            }else{
                Intent intent2 = new Intent(this, Pantall2Activity.class);
                this.startActivity(intent2);
                overridePendingTransition( 0, 0);
                finish();
            }

        }

    }

    /**
     * Returns true as soon as a running service's class name equals NotificationServiceApiSmall's.
     * Passing Integer.MAX_VALUE puts no cap on how many entries are listed. A NoClassDefFoundError
     * is swallowed and reported as not running, which sends start to Info3Activity.
     */
    private boolean isSmallServiceRunning(){
        try {
            ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (NotificationServiceApiSmall.class.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }catch(NoClassDefFoundError e){
        }
        return false;
    }

    /**
     * Same scan as isSmallServiceRunning but for NotificationServiceApiBig. A NoClassDefFoundError
     * while touching that class also gives false, so start opens Info2_Activity.
     */
    private boolean isBigServiceRunning(){
        try {
            ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            if(NotificationServiceApiBig.class.getName() != null) {
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (NotificationServiceApiBig.class.getName().equals(service.service.getClassName())) {
                        return true;
                    }
                }
            }
        }catch(NoClassDefFoundError e){
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back leaves the app through ADpps.exitApp instead of the default single-activity finish.
        ADpps.exitApp(this);
    }


}
