/*
 * Restarts the parking alert service after the device finishes booting, but only when the user had
 * it switched on. Screen-off broadcasts are accepted and ignored.
 */
package com.calvenix.parkingtimecontroller.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.calvenix.parkingtimecontroller.Services.ServicioAviso;

public class LockScreenReceiver extends BroadcastReceiver {
    public LockScreenReceiver(){
    }

    /**
     * Kept in a field only so the boot branch can read the enabled flag. It is reloaded on every
     * boot broadcast.
     */
    SharedPreferences preferencias;
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals(Intent.ACTION_SCREEN_OFF)) {
        }else if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {

            //cargar shared preferences
            preferencias = context.getSharedPreferences("localPreferences",
                    Context.MODE_MULTI_PROCESS);
            // A missing "activado" key counts as false, so nothing starts on a first boot.
            if(preferencias.getBoolean("activado",false)==true){//solo se arranca el servicio de aviso si estaba activado
                Intent serviceintent= new Intent(context, ServicioAviso.class);
                context.startService(serviceintent);
            }

        }
    }
}
