/*
 * Turns the car place that LocalizacionCocheActivity stored as the strings latitud and longitud in
 * localPreferences into a geo: view intent, or into a toast when either string is missing.
 */
package com.calvenix.parkingtimecontroller;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.solvefen.adpps.ADpps;
import com.solvefen.adpps.ActivityADpps;

/**
 * Opens the map app at the car's stored place and goes back to MenuLocalizarCarActivity. It has
 * no layout of its own.
 */
public class LocalizacionActivity extends ActivityADpps {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefe = getSharedPreferences("localPreferences", MODE_MULTI_PROCESS);
        String lat = prefe.getString("latitud", null);
        String lng = prefe.getString("longitud", null);
        if (lat == null || lng == null) {
            Toast.makeText(this, "No car location saved", Toast.LENGTH_SHORT).show();
        } else {
            String place = lat + "," + lng;
            // For 38.3452 and -0.4815 the URI is geo:38.3452,-0.4815?q=38.3452,-0.4815, so the
            // point is both the path and the query.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + place + "?q=" + place)));
        }
        // Reached on both branches, after any map intent has been started.
        ADpps.onBackActivity(this, MenuLocalizarCarActivity.class, null);
    }
}
