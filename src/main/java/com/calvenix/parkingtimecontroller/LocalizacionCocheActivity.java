package com.calvenix.parkingtimecontroller;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Toast;

import com.solvefen.adpps.ADpps;
import com.solvefen.adpps.ActivityADpps;

/**
 * Stores the device's last known location, GPS first and then network, as the car's place, and
 * goes back to MenuLocalizarCarActivity. It has no layout of its own.
 */
public class LocalizacionCocheActivity extends ActivityADpps {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null)
            location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            Toast.makeText(this, "No location available", Toast.LENGTH_SHORT).show();
        } else {
            getSharedPreferences("localPreferences", MODE_MULTI_PROCESS).edit()
                    .putString("latitud", String.valueOf(location.getLatitude()))
                    .putString("longitud", String.valueOf(location.getLongitude())).commit();
            Toast.makeText(this, "Car location saved", Toast.LENGTH_SHORT).show();
        }
        ADpps.onBackActivity(this, MenuLocalizarCarActivity.class, null);
    }
}
