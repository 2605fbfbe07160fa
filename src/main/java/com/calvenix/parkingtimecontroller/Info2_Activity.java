/*
 * Shows a full-screen info step with two buttons, which ButterKnife wires to habilitar and doNext.
 * The enable button opens the system notification-listener settings. If no activity handles that
 * action, it falls through to the same routing as next. avanzar scans running services for
 * NotificationServiceApiSmall: if it is absent, the user goes to Info3Activity; otherwise
 * Build.MANUFACTURER picks InfoXiaomiActivity or Pantall2Activity. Back goes to MainActivity
 * through ADpps.onBackActivity.
 */
package com.calvenix.parkingtimecontroller;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvenix.parkingtimecontroller.Services.NotificationServiceApiBig;
import com.calvenix.parkingtimecontroller.Services.NotificationServiceApiSmall;
import com.solvefen.adpps.ADpps;
import com.solvefen.adpps.ActivityADpps;

public class  Info2_Activity extends ActivityADpps {
    /**
     * Passing 0 as both arguments to overridePendingTransition turns off the enter and exit
     * animations.
     */
    private static final int ST = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, because calling it afterwards
        // throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_info2);


        // Binding must follow setContentView so Info2_Activity_ViewBinding can find enable and
        // next in the inflated layout.
        ButterKnife.bind(this);


    // Kept in a field because avanzar reads it when choosing the next screen.
    manufacturer = Build.MANUFACTURER;


        setBanner(R.id.hueco_banner);


    }

    @OnClick(R.id.enable)
    public void habilitar(View v){
        try {
            Intent intent = new Intent( Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS );
            startActivity( intent );
        } catch (ActivityNotFoundException e) {
            // Devices with no handler for the settings action continue exactly as if next had been
            // pressed.
            avanzar();
        }

    }
    @OnClick(R.id.next)
    public void doNext(View v){

        avanzar();
    }

    String manufacturer;

    void avanzar(){


        if (!isSmallServiceRunning()) {
            Intent intenttro;
            intenttro = new Intent(Info2_Activity.this, Info3Activity.class);
            startActivity(intenttro);
            overridePendingTransition(ST, ST);
            finish();



        }else {

            // Both sides are compared in lower case, so any capitalisation of the manufacturer
            // name matches.
            if(manufacturer.toLowerCase().equals("xiaomi")) {
                Intent intenttro;
                intenttro = new Intent(Info2_Activity.this, InfoXiaomiActivity.class);
                startActivity(intenttro);
                overridePendingTransition(ST, ST);
                finish();
            }else {
                Intent intenttro;
                intenttro = new Intent(Info2_Activity.this, Pantall2Activity.class);
                startActivity(intenttro);
                overridePendingTransition(ST, ST);
                finish();
            }

        }

    }
    /**
     * Returns true on the first running service whose class name equals
     * NotificationServiceApiSmall. Integer.MAX_VALUE puts no cap on the list, and a
     * NoClassDefFoundError during the scan is reported as false.
     */
    private boolean isSmallServiceRunning() {


        try {
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE );
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices( Integer.MAX_VALUE )) {
                if (NotificationServiceApiSmall.class.getName().equals( service.service.getClassName() ))
                    return true;
            }

        }
        catch (NoClassDefFoundError e){
            return false;
        }
        return false;

    }
    private boolean isBigServiceRunning() {

        try {
            ActivityManager manager = (ActivityManager) getSystemService( Context.ACTIVITY_SERVICE );
            if(NotificationServiceApiBig.class.getName() != null) {
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices( Integer.MAX_VALUE )) {
                    if (NotificationServiceApiBig.class.getName().equals( service.service.getClassName() ))
                        return true;
                }
            }
        }
        catch (NoClassDefFoundError e){
            return false;
        }

        return false;

    }
    @Override
    public void onBackPressed() {

        ADpps.onBackActivity( this, MainActivity.class, null );
    }
}
