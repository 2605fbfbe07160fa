/*
 * Leads the user to a vendor permission editor and then on to Pantall2Activity. habilitar reads a
 * version number from the ro.miui.ui.version.name system property. One goToMiuiPermissionActivity_
 * method then stores an Intent in the shared intent field, and that Intent is launched only if the
 * package manager resolves an activity for it. Back chooses Info3Activity, Info2_Activity or
 * MainActivity based on which notification services are running and on the API level.
 */
package com.calvenix.parkingtimecontroller;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvenix.parkingtimecontroller.Services.NotificationServiceApiBig;
import com.calvenix.parkingtimecontroller.Services.NotificationServiceApiSmall;
import com.calvenix.parkingtimecontroller.utils.RomUtils;
import com.solvefen.adpps.ADpps;

public class InfoXiaomiActivity extends Activity {
    private static final String TAG = "MiuiUtils";
    public static final int ST = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN );


        setContentView(R.layout.activity_infoxiaomi);

        ButterKnife.bind(this);


        // Unlike the Info screens, this class extends plain Activity, so it hands the hueco_banner
        // view to ADpps.banner directly; the cast fails if that view is not a LinearLayout.
        ADpps.banner(this, (LinearLayout) findViewById(R.id.hueco_banner));

    }

    @OnClick(R.id.enable)
    public void habilitar(View v){
         applyMiuiPermission(this);
    }
    @OnClick(R.id.next)
    public void doNext(View v){

        // Because no transition is overridden, the default animation plays, and finish removes
        // this screen from the back stack.
        Intent intent = new Intent(InfoXiaomiActivity.this, Pantall2Activity.class);
        startActivity(intent);
        finish();


    }

    /**
     * Written by the goTo methods and read by applyMiuiPermission and isIntentAvailable. It is
     * null until one of those methods runs and keeps its value between clicks.
     */
    Intent intent;
    /**
     * Parses everything after the first character, so a value such as "V12" gives 12. If RomUtils
     * returns null or the remainder is not an integer, the result is -1.
     */
    int getMiuiVersion(){
        String version = RomUtils.getSystemProperty("ro.miui.ui.version.name");
        if(version!=null){
            try{
                return Integer.parseInt(version.substring(1));
            }catch (Exception e){
                Log.e(TAG, "get miui version code error, version : "+version);
            }
        }
        return -1;
    }

    void applyMiuiPermission(Context context) {
        int version = getMiuiVersion();

        // Version 5 opens the app details screen, 6 opens AppPermissionsEditorActivity, and 7 or
        // higher (for example 12) opens PermissionsEditorActivity through the V8 builder. Anything
        // below 5, including -1, only logs.
        if (version == 5) {
            goToMiuiPermissionActivity_V5(context);
        } else if (version == 6) {
            goToMiuiPermissionActivity_V6(context);
        } else if(version >=7){
            goToMiuiPermissionActivity_V8(context);
        }else {
            Log.e(TAG, "this is a special MIUI rom version, its version code "+version);
        }


        if(intent!=null){
            // Checking resolution first skips components absent on the device; if the launch still
            // throws, onBackPressed runs instead.
            if(isIntentAvailable(context)) {
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    onBackPressed();
                } catch (Exception e) {
                    onBackPressed();
                }
            }else {
                Log.e("MiuiUtils", "intent is not available!");
            }

        }
    }

    /**
     * True only when intent is set and at least one activity matches it under MATCH_DEFAULT_ONLY.
     */
    boolean isIntentAvailable(Context context) {
        if(intent==null){
            return false;
        }
        final PackageManager ps=context.getPackageManager();
        List<ResolveInfo> ri=ps.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return ri.size()>0;
    }
    /**
     * Targets the standard app-details settings screen. Uri.fromParts builds data of the form
     * package: followed by this app's package name.
     */
    void goToMiuiPermissionActivity_V5(Context context){
        intent = null;
        String packageName = context.getPackageName();
        intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", packageName, null);

        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    }
    /**
     * Names the AppPermissionsEditorActivity component in com.miui.securitycenter and passes the
     * package name in extra_pkgname. setFlags replaces any earlier flags with
     * FLAG_ACTIVITY_NEW_TASK.
     */
    void goToMiuiPermissionActivity_V6(Context context){
        intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    void goToMiuiPermissionActivity_V7(Context context){
        intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    /**
     * Same action and extra as V6, but with the PermissionsEditorActivity component.
     * applyMiuiPermission uses it for every version from 7 up.
     */
    void goToMiuiPermissionActivity_V8(Context context){
        intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Unlike the Info screens' copies, this scan has no NoClassDefFoundError catch.
     */
    private boolean isSmallServiceRunning() {

        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE );
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices( Integer.MAX_VALUE )) {
            if (NotificationServiceApiSmall.class.getName().equals( service.service.getClassName() ))
                return true;
        }
        return false;

    }
    private boolean isBigServiceRunning() {

        ActivityManager manager = (ActivityManager) getSystemService( Context.ACTIVITY_SERVICE );
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices( Integer.MAX_VALUE )) {
            if (NotificationServiceApiBig.class.getName().equals( service.service.getClassName() ))
                return true;
        }

        return false;

    }
    @Override
    public void onBackPressed() {
        // The order of checks decides the target: a missing small service goes to Info3Activity
        // first, a running small service with a missing big service goes to Info2_Activity, and
        // both running goes to MainActivity. Below API 16 the big service is not checked.
        if (Build.VERSION.SDK_INT >= 16) {
            if (!isSmallServiceRunning()) {
                ADpps.onBackActivity(InfoXiaomiActivity.this, Info3Activity.class, null);
            }else if(!isBigServiceRunning()){
            ADpps.onBackActivity(InfoXiaomiActivity.this, Info2_Activity.class, null);
            }else {
                ADpps.onBackActivity(InfoXiaomiActivity.this, MainActivity.class, null);
            }
        }else {
            if (!isSmallServiceRunning()) {
                ADpps.onBackActivity(InfoXiaomiActivity.this, Info3Activity.class, null);
            }else {
                ADpps.onBackActivity(InfoXiaomiActivity.this, MainActivity.class, null);
            }
        }
    }
}
