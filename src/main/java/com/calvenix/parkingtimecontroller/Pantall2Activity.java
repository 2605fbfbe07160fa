/*
 * Full-screen main menu whose two ButterKnife-bound buttons each start one sub-menu and finish
 * this screen, so the sub-menus do not stack on top of it. Back does not close the screen; it goes
 * to ADpps.exitApp.
 */
package com.calvenix.parkingtimecontroller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvefen.adpps.ADpps;
import com.solvefen.adpps.ActivityADpps;

/**
 * Main menu that opens MenuLocalizarCarActivity or MenuParkingActivity, with a banner in
 * hueco_banner.
 */
public class Pantall2Activity extends ActivityADpps {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order has to be kept.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pantall2);
        // Binding after setContentView lets the @OnClick methods below find the locatecar and
        // parkingbt views.
        ButterKnife.bind(this);
        setBanner(R.id.hueco_banner);

    }

    @OnClick(R.id.locatecar)
    public void locatecar(View view) {
        Intent intent = new Intent(this, MenuLocalizarCarActivity.class);
        this.startActivity(intent);
        // 0, 0 turns off both the enter and the exit animation of this switch.
        overridePendingTransition( 0, 0);
        finish();
    }

    @OnClick(R.id.parkingbt)
    public void parkingbt(View view) {
        Intent intent = new Intent(this, MenuParkingActivity.class);
        this.startActivity(intent);
        overridePendingTransition( 0, 0);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back on the main menu calls ADpps.exitApp, as on MainActivity.
        ADpps.exitApp(this);
    }

}
