/*
 * Started service that watches one parking session and raises a single alert, in one of two modes
 * chosen in onCreate. The parking moment is stored as text fields in the shared "localPreferences"
 * file. When "parking" is anything but "tiempo", a worker thread checks once a second whether the
 * cost so far has reached the stored spending limit. Otherwise it checks whether the current
 * minute has reached the parking moment. When its check passes, it sets "fromService", plays a
 * sound, posts notification 1 that opens the matching activity, and ends. onDestroy interrupts
 * that thread and releases the player, which the thread and the main thread both touch.
 */
package com.calvenix.parkingtimecontroller.Services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.calvenix.parkingtimecontroller.ParkingCostActivity;
import com.calvenix.parkingtimecontroller.ParkingTimeActivity;
import com.calvenix.parkingtimecontroller.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ServicioAviso extends Service{

    /**
     * The single worker thread. It is kept so pararhilo can interrupt it.
     */
    Thread thread;
    SharedPreferences prefe;
    /**
     * Text date parts of the parking moment. onCreate reads them once, and precio reads them again
     * from preferences on every tick.
     */
    String hora1,dia1,mes1,ano1,minuto1;
    /**
     * Rebuilt on each iguales call with the default locale.
     */
    SimpleDateFormat hora,dia,mes,ano,minuto;
    /**
     * Cost so far, equal to the per-minute rate times the elapsed minutes. precio writes it.
     */
    float costeParcial;
    /**
     * Player for the alert sound. Any earlier player is stopped and released before a new one is
     * created, so at most one is held.
     */
    MediaPlayer mp;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound, so null refuses binding.
        return null;
    }

    @Override
    public void onCreate(){
        super.onCreate();
        //cargar shared preferences
        prefe = this.getSharedPreferences("localPreferences",
                Context.MODE_MULTI_PROCESS);

        hora1 = prefe.getString("hora","");
        minuto1 = prefe.getString("minuto","");
        dia1 = prefe.getString("dia","");
        mes1 = prefe.getString("mes","");
        ano1 = prefe.getString("ano", "");
        // A missing key defaults to "tiempo", so time mode is chosen unless another value was
        // stored.
        if(!prefe.getString("parking","tiempo").equals("tiempo")){//checkeo para coste
            costeParcial = 0;
            thread = new Thread() {
                @Override
                public void run() {
                    try {
                        // The loop ends only through the break after the alert, or through the
                        // InterruptedException that sleep throws when pararhilo interrupts.
                        while (true) {
                            sleep(1000);
                            if(precio()){
                                // commit writes synchronously, so the flag is stored before the
                                // sound and the notification go out.
                                prefe.edit().putBoolean("fromService", true).commit();
                                if (mp != null) {
                                    mp.stop();
                                    mp.release();
                                    mp = null;
                                }

                                mp = MediaPlayer.create(ServicioAviso.this, R.raw.noti);
                                mp.start();
                                NotificationCompat.Builder mBuilder =
                                        new NotificationCompat.Builder(ServicioAviso.this, "1")
                                                .setSmallIcon(R.mipmap.icono2_192)
                                                .setAutoCancel(true)
                                                .setLargeIcon(((BitmapDrawable)getResources().getDrawable
                                                        (R.mipmap.icono2_192)).getBitmap())
                                                .setContentTitle(getResources().getString(R.string.app_name))
                                                .setContentText("You have spent " + prefe.getString("moneda","") + " "
                                                        + prefe.getString("gasto","") + " in the parking");

                                //creamos un intent para abrir la actividad de coste
                                Intent resultIntent = new Intent(ServicioAviso.this, ParkingCostActivity.class);
                                // CLEAR_TASK only takes effect together with NEW_TASK. Tapping the
                                // notification starts the activity in a fresh task.
                                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                PendingIntent resultPendingIntent =
                                        PendingIntent.getActivity(
                                                ServicioAviso.this,0,resultIntent,0
                                        );

                                mBuilder.setContentIntent(resultPendingIntent);

                                // The same id is used in both modes, so a later alert replaces an
                                // earlier one still shown.
                                int mNotificationId = 1;
// Gets an instance of the NotificationManager service
                                NotificationManager mNotifyMgr =
                                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
// Builds the notification and issues it.
                                mNotifyMgr.notify(mNotificationId, mBuilder.build());
                                // Only one alert per service start. The thread finishes here,
                                // though the service stays alive.
                                break;
                            }
                    }
                } catch (InterruptedException e) {
                    // An interrupt from pararhilo lands here and ends run.
                    e.printStackTrace();
                }
                }
            };
            thread.start();
        }else{
            thread=new Thread(){
                @Override
                public void run() {
                    try {
                        while (true) {
                            sleep(1000);
                            // True once the clock reaches the stored minute. For a stored 14:30,
                            // this fires at 14:30:00 or up to one second after it.
                            if(iguales()){
                                prefe.edit().putBoolean("fromService",true).commit();
                                if(mp!=null) {
                                    mp.stop();
                                    mp.release();
                                    mp = null;
                                }
                                mp = MediaPlayer.create(ServicioAviso.this, R.raw.noti);
                                mp.start();
                                NotificationCompat.Builder mBuilder =
                                        new NotificationCompat.Builder(ServicioAviso.this,"1")
                                                .setSmallIcon(R.mipmap.icono2_192)
                                                .setAutoCancel(true)
                                                .setLargeIcon(((BitmapDrawable)getResources().getDrawable
                                                        (R.mipmap.icono2_192)).getBitmap())
                                                .setContentTitle(getResources().getString(R.string.app_name))
                                                .setContentText("Your ticket parking has just expired");

//creamos un intent para abrir la actividad de tiempo
                                Intent resultIntent = new Intent(ServicioAviso.this, ParkingTimeActivity.class);
                                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                PendingIntent resultPendingIntent =
                                        PendingIntent.getActivity(
                                                ServicioAviso.this,0,resultIntent,0
                                        );

                                mBuilder.setContentIntent(resultPendingIntent);

                                int mNotificationId=1;
// Gets an instance of the NotificationManager service
                                NotificationManager mNotifyMgr =
                                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
// Builds the notification and issues it.
                                mNotifyMgr.notify(mNotificationId, mBuilder.build());
                                break;
                            }
                        }
                    }catch(InterruptedException e){
                        e.printStackTrace();
                    }
                }
            };
            thread.start();
        }
    }

    /**
     * Interrupts the worker only while it is running. A sleeping thread wakes with
     * InterruptedException, and anything thrown here is ignored.
     */
    private void pararhilo(){
        try{
            if(thread!=null&&thread.isAlive())
                thread.interrupt();
        }catch (Exception e){}
    }

    /**
     * Builds both Dates the same way from the plain year number, so the comparison is consistent.
     * Seconds are dropped, so 14:30 stored and 14:30:45 now compare equal and return true.
     */
    boolean iguales(){
        //comparar la hora del aparcado con la actual
        hora=new SimpleDateFormat("HH", Locale.getDefault());
        minuto=new SimpleDateFormat("mm", Locale.getDefault());
        dia=new SimpleDateFormat("dd", Locale.getDefault());
        mes=new SimpleDateFormat("MM", Locale.getDefault());
        ano=new SimpleDateFormat("yyyy", Locale.getDefault());

        Date date= new Date();
        // The stored and formatted months are 1-based and Date takes 0-based ones.
        Date fecha1 = new Date(Integer.parseInt(ano1),Integer.parseInt(mes1) - 1,
                Integer.parseInt(dia1),Integer.parseInt(hora1),Integer.parseInt(minuto1));
        Date fecha2 = new Date(Integer.parseInt(ano.format(date)),Integer.parseInt(mes.format(date)) - 1,
                Integer.parseInt(dia.format(date)),Integer.parseInt(hora.format(date)),
                Integer.parseInt(minuto.format(date)));
        // Equal or after means "not before": a stored moment in the past fires on the first tick.
        if(fecha2.equals(fecha1)||fecha2.after(fecha1)) {
            return true;
        }else{//aun no se ha llegado
            return false;
        }
    }

    /**
     * Rereads the parking moment on every call, so edits to the stored values take effect on the
     * next one-second tick.
     */
    boolean precio() {
        //coger el precio del aparcado
        Date date = new Date();

        hora1 = prefe.getString("hora", "");
        minuto1 = prefe.getString("minuto", "");
        dia1 = prefe.getString("dia", "");
        mes1 = prefe.getString("mes", "");
        ano1 = prefe.getString("ano", "");

        // Whole minutes from the parking moment to now, across days, months and years; e.g. the
        // 31st at 23:50 to the 1st at 00:10 gives 20. The stored month is 1-based.
        Date aparcado = new Date(Integer.parseInt(ano1) - 1900, Integer.parseInt(mes1) - 1,
                Integer.parseInt(dia1), Integer.parseInt(hora1), Integer.parseInt(minuto1));

        // Integer division truncates, so 59 seconds counts as 0 minutes and 61 seconds as 1.
        int minutos = (int) ((date.getTime() - aparcado.getTime()) / 60000);

        // Takes the absolute value, so a parking moment in the future is charged as if it had
        // already elapsed.
        if(minutos<0){
            minutos=-minutos;
        }
        // Both "coste" and "gasto" must hold numbers as text, since parseFloat throws on the empty
        // default. With a rate of "0.05" and 30 minutes, the cost is 1.5, and a limit of "1.5"
        // returns true because 1.5 <= 1.5.
        costeParcial = Float.parseFloat(prefe.getString("coste", "")) * minutos;
        return Float.parseFloat(prefe.getString("gasto", "")) <= costeParcial;
    }

    @Override
    public void onDestroy(){
        // The thread is interrupted before super.onDestroy() so it stops polling once the service
        // is gone, and the alert's player is released.
        pararhilo();
        if (mp != null) {
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }
}
