/*
 * Shows the next full-screen info step: enable opens the system accessibility settings, and next
 * moves on by manufacturer. avanzar sends devices whose lowercased Build.MANUFACTURER matches the
 * checked literal to InfoXiaomiActivity and all others to Pantall2Activity, finishing this screen
 * without a transition animation. Back returns to Info2_Activity on API 16 and above and to
 * MainActivity below that. A failed settings launch takes the same back path.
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

public class Info3Activity extends ActivityADpps {
    /**
     * A value of 0 for both transition arguments turns off the enter and exit animations.
     */
    private static final int ST = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        requestWindowFeature( Window.FEATURE_NO_TITLE );

        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN );

        setContentView( R.layout.activity_info3 );
        // Must follow setContentView so Info3Activity_ViewBinding can locate enable and next.
        ButterKnife.bind(this);

        manufacturer = Build.MANUFACTURER;

        setBanner(R.id.hueco_banner);

    }


    /**
     * Returns true once a running service's class name equals NotificationServiceApiSmall, and
     * false if a NoClassDefFoundError is raised during the scan.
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
    @OnClick(R.id.enable)
    public void habilitar(View v){
        try {
            Intent intent = new Intent( Settings.ACTION_ACCESSIBILITY_SETTINGS );
            startActivity( intent );
        } catch (ActivityNotFoundException e) {
            // Any failure to open the accessibility screen, including no matching activity, sends
            // the user back instead of propagating.
            onBackPressed();

        } catch (Exception e) {
            onBackPressed();
        }

    }
    @OnClick(R.id.next)
    public void doNext(View v){

        avanzar();
    }
    String manufacturer;
    void avanzar(){

        // Lowercasing means any capitalisation of the manufacturer name takes the first branch.
        if(manufacturer.toLowerCase().equals("xiaomi")) {
            Intent intenttro;
            intenttro = new Intent(Info3Activity.this, InfoXiaomiActivity.class);
            startActivity(intenttro);
            overridePendingTransition(ST, ST);
            finish();
        }else {
            Intent intenttro;
            intenttro = new Intent(Info3Activity.this, Pantall2Activity.class);
            startActivity(intenttro);
            overridePendingTransition(ST, ST);
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // API 16 is the boundary: SDK_INT 15 goes to MainActivity, while 16 or higher goes to
        // Info2_Activity.
        if (Build.VERSION.SDK_INT >= 16) {
            ADpps.onBackActivity( this,  Info2_Activity.class, null);
        }else {
            ADpps.onBackActivity( this,  MainActivity.class, null);
        }
    }
}
