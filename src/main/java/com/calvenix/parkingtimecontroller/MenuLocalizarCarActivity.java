/*
 * Full-screen menu with two choices, each of which opens its screen with no animation and finishes
 * this one. Both the on-screen back view and the system back key go through ADpps.onBackActivity,
 * with Pantall2Activity as the destination.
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

public class MenuLocalizarCarActivity extends ActivityADpps {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_menulocalizarcar);

        // Must follow setContentView so the nueva, buscar and back views exist when
        // MenuLocalizarCarActivity_ViewBinding looks them up.
        ButterKnife.bind(this);
        setBanner(R.id.hueco_banner);

    }

    @OnClick(R.id.nueva)
    public void nueva(View view) {
        Intent intent = new Intent(this, LocalizacionCocheActivity.class);
        this.startActivity(intent);
        overridePendingTransition( 0, 0);
        // Finishing keeps this menu off the back stack, so back on the next screen does not land
        // here.
        finish();


    }

    @OnClick(R.id.buscar)
    public void buscar(View view) {
        Intent intent = new Intent(this, LocalizacionActivity.class);
        this.startActivity(intent);
        overridePendingTransition( 0, 0);
        finish();
    }

    @OnClick(R.id.back)
    public void volver(View view) {
        // Routes the on-screen back view through onBackPressed, so both back paths share the same
        // navigation.
        this.onBackPressed();
    }


    @Override
    public void onBackPressed() {
            // Hands navigation to ADpps with Pantall2Activity as the target and no extra argument.
            ADpps.onBackActivity(this, Pantall2Activity.class, null);
    }

}
