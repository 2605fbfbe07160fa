/*
 * Full-screen screen where the user picks a future date and time for a parking reminder. onCreate
 * fills hora1 through ano1 with the current moment and shows them, and stops ServicioAviso when
 * the "fromService" flag is set. The arrow buttons and the date picker then change those string
 * fields, which are the shared state that valido checks and save stores. save writes them to the
 * "localPreferences" file together with "parking" = "tiempo" and "activado" = true, restarts
 * ServicioAviso and opens Pantall2Activity; cancel sets "activado" to false and stops the service.
 * Back navigation goes to MenuParkingActivity through ADpps.
 */
package com.calvenix.parkingtimecontroller;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvenix.parkingtimecontroller.Services.ServicioAviso;
import com.solvefen.adpps.ADpps;
import com.solvefen.adpps.ActivityADpps;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ParkingTimeActivity extends ActivityADpps implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.tvhora)
    TextView tvhora;
    @BindView(R.id.tvminuto)
    TextView tvminuto;
    @BindView(R.id.tvfecha)
    TextView tvfecha;
    /**
     * Formatters for each date part; valido replaces them with fresh ones on every call.
     */
    SimpleDateFormat hora,minuto,dia,mes,ano;
    /**
     * The selected date and time as zero-padded strings; these fields, not the text views, are
     * what save stores and valido compares.
     */
    String hora1,minuto1,dia1,mes1,ano1;
    private DatePickerDialog dpd;
    SharedPreferences prefe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_parkingtime);

        ButterKnife.bind(this);
        prefe = getSharedPreferences("localPreferences",MODE_MULTI_PROCESS);
        Calendar cal = Calendar.getInstance();
        hora = new SimpleDateFormat("HH", Locale.getDefault());
        minuto = new SimpleDateFormat("mm", Locale.getDefault());
        dia = new SimpleDateFormat("dd", Locale.getDefault());
        mes = new SimpleDateFormat("MM", Locale.getDefault());
        ano = new SimpleDateFormat("yyyy", Locale.getDefault());
        // A single Date feeds all five formats, so every part comes from the same instant.
        Date date = new Date();
        hora1 = hora.format(date);
        minuto1 = minuto.format(date);
        dia1 = dia.format(date);
        mes1 = mes.format(date);
        ano1 = ano.format(date);
        tvhora.setText(hora1);
        tvminuto.setText(minuto1);
        tvfecha.setText(dia1+"/"+mes1+"/"+ano1);
        // Text size is one fifteenth of the screen width in pixels, using integer division; a 1080
        // px wide screen gives 72 px text.
        tvhora.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDisplayMetrics().widthPixels/15);
        tvminuto.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDisplayMetrics().widthPixels/15);
        tvfecha.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDisplayMetrics().widthPixels/15);
        // The flag is reset before the service is stopped, so the next opening of this screen does
        // not stop the service again.
        if(prefe.getBoolean("fromService", false)) {
            prefe.edit().putBoolean("fromService",false).commit();
            stopService(new Intent(this, ServicioAviso.class));
        }


        setBanner(R.id.hueco_banner);
    }

    @OnClick(R.id.cancel)
    public void cancel(View view) {
        Toast.makeText(this,"Notification disabled",Toast.LENGTH_SHORT).show();
        // commit writes synchronously, so the flag is already saved when the service is stopped
        // and the screen is left.
        prefe.edit().putBoolean("activado",false).commit();
        stopService(new Intent(this, ServicioAviso.class));
        this.onBackPressed();
    }

    @OnClick(R.id.save)
    public void save(View view) {
        if (valido()) {
            // Each value is committed in its own edit, so every key is saved separately, in this
            // order.
            prefe.edit().putString("parking","tiempo").commit();
            prefe.edit().putString("hora",hora1).commit();
            prefe.edit().putString("minuto",minuto1).commit();
            prefe.edit().putString("dia",dia1).commit();
            prefe.edit().putString("mes",mes1).commit();
            prefe.edit().putString("ano",ano1).commit();
            Toast.makeText(this, "Notification enabled", Toast.LENGTH_SHORT).show();
            prefe.edit().putBoolean("activado",true).commit();
            // Stopping before starting means a running service is created anew instead of only
            // receiving another start command.
            stopService(new Intent(this, ServicioAviso.class));
            startService(new Intent(this, ServicioAviso.class));
            startActivity(new Intent(this,Pantall2Activity.class));
            // finish removes this screen, so going back from Pantall2Activity does not return
            // here.
            this.finish();
        }
    }

    // The chosen date and time must be later than the current one
    boolean valido(){
        // Compares the selection with now one part at a time (year, month, day, hour, minute), and
        // goes down a level only when the part above is equal. For example, with now at 14:30 on
        // the selected day, 13:59 fails at the hour check, 14:30 fails at the minute check, and
        // 14:31 passes.
        hora = new SimpleDateFormat("HH", Locale.getDefault());
        minuto = new SimpleDateFormat("mm", Locale.getDefault());
        dia = new SimpleDateFormat("dd", Locale.getDefault());
        mes = new SimpleDateFormat("MM", Locale.getDefault());
        ano = new SimpleDateFormat("yyyy", Locale.getDefault());
        Date date = new Date();
        // Both the current and the selected values are logged at error level, which makes a
        // rejected comparison easy to trace.
        Log.e("ERRORZACO",ano.format(date)+" "+mes.format(date)+" "+dia.format(date)+" "+hora.format(date)+" "+ minuto.format(date));
        Log.e("ERRORZACO",ano1+" "+mes1+" "+dia1+" "+hora1+" "+ minuto1);
        if (Integer.parseInt(ano.format(date))> Integer.parseInt(ano1)){
            Toast.makeText(this,"Invalid year. Date before the current",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (Integer.parseInt(ano.format(date))== Integer.parseInt(ano1)){
            if (Integer.parseInt(mes.format(date))> Integer.parseInt(mes1)){
                Toast.makeText(this,"Invalid month. Date before the current",Toast.LENGTH_SHORT).show();
                return false;
            }
            if (Integer.parseInt(mes.format(date))== Integer.parseInt(mes1)){
                if (Integer.parseInt(dia.format(date))> Integer.parseInt(dia1)){
                    Toast.makeText(this,"Invalid day. Date before the current",Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (Integer.parseInt(dia.format(date))== Integer.parseInt(dia1)){
                    if (Integer.parseInt(hora.format(date))> Integer.parseInt(hora1)){
                        Toast.makeText(this,"Invalid hour. Time before the current one",Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    if (Integer.parseInt(hora.format(date))== Integer.parseInt(hora1)){
                        // The check uses >= here, so the current minute itself is rejected; a
                        // selection must be at least one minute ahead.
                        if (Integer.parseInt(minuto.format(date))>= Integer.parseInt(minuto1)) {
                            Toast.makeText(this,"Invalid minute. Time before the current one",Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }
                }
            }
        }
        // Reached when some part is strictly later than now. For example, a later year passes
        // whatever month, day or time is chosen.
        return true;
    }

    @OnClick(R.id.tvfecha)
    public void fecha(View view) {
        Calendar now = Calendar.getInstance();

                        // The dialog is reused on later taps, but initialize resets it to today,
                        // so it never opens on a date picked earlier.
                        if (dpd == null) {
                            dpd = DatePickerDialog.newInstance(
                                    this,
                                    now.get(Calendar.YEAR),
                                    now.get(Calendar.MONTH),
                                    now.get(Calendar.DAY_OF_MONTH)
                            );
                        } else {
                            dpd.initialize(
                                    this,
                                    now.get(Calendar.YEAR),
                                    now.get(Calendar.MONTH),
                                    now.get(Calendar.DAY_OF_MONTH)
                            );
                        }
                        dpd.setVersion(DatePickerDialog.Version.VERSION_1);
                        dpd.setTitle("Select a date");
                        dpd.setScrollOrientation(DatePickerDialog.ScrollOrientation.VERTICAL);
                        // The chosen date comes back through onDateSet.
                        dpd.show(getFragmentManager(),"Datepickerdialog");
    }

    @OnClick(R.id.subirhora)
    public void subirhora(View view) {
        // Works from the displayed text, which always matches hora1. 23 wraps to 0 without
        // changing the date, so going past midnight keeps the same day.
        int horas = Integer.parseInt(tvhora.getText().toString());
        if (horas == 23)
            horas = 0;
        else
            horas++;
        // Padding keeps the value in the "HH" form, so 7 becomes "07".
        hora1 = twodigits(String.valueOf(horas));
        tvhora.setText(hora1);
    }

    @OnClick(R.id.subirminuto)
    public void subirminuto(View view) {
        int minutos = Integer.parseInt(tvminuto.getText().toString());
        // Minutes wrap within the hour only: 59 goes to 0 and the hour does not change.
        if (minutos == 59)
            minutos = 0;
        else
            minutos++;
        minuto1 = twodigits(String.valueOf(minutos));
        tvminuto.setText(minuto1);
    }

    @OnClick(R.id.bajarhora)
    public void bajarhora(View view) {
        int horas = Integer.parseInt(tvhora.getText().toString());
        // Going down wraps 0 to 23 on the same date.
        if (horas == 0)
            horas = 23;
        else
            horas--;
        hora1 = twodigits(String.valueOf(horas));
        tvhora.setText(hora1);
    }

    @OnClick(R.id.bajarminuto)
    public void bajarminuto(View view) {
        int minutos = Integer.parseInt(tvminuto.getText().toString());
        if (minutos == 0)
            minutos = 59;
        else
            minutos--;
        minuto1 = twodigits(String.valueOf(minutos));
        tvminuto.setText(minuto1);
    }

    /**
     * Adds a leading zero only to one-character strings; "5" becomes "05", while "12" or "2024"
     * come back unchanged.
     */
    private String twodigits(String sf) {
        if (sf.length() == 1)
            return "0"+sf;
        else
            return sf;
    }

    @OnClick(R.id.back)
    public void volver(View view) {
        this.onBackPressed();
    }
    /**
     * Replaces the default back behaviour, and cancel and volver also end up here, so leaving this
     * screen always goes to MenuParkingActivity.
     */
    @Override
    public void onBackPressed() {
        ADpps.onBackActivity(ParkingTimeActivity.this,MenuParkingActivity.class,null);
    }
    /**
     * monthOfYear counts from zero, so it gets 1 added: the picker's 0 is stored as "01". A
     * four-digit year passes through twodigits unchanged.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        dia1 = twodigits(String.valueOf(dayOfMonth));
        mes1 = twodigits(String.valueOf(monthOfYear+1));
        ano1 = twodigits(String.valueOf(year));
        // mes1 is already padded, so the second twodigits call leaves it as it is.
        tvfecha.setText(twodigits(String.valueOf(dayOfMonth))+"/"+twodigits(mes1)+"/"+year);

    }
}
