/*
 * Lets the user enter a parking cost and a spending amount, choose one of three currency symbols,
 * and turn a notification on or off. All state lives in the "localPreferences" store. Save checks
 * both numbers, writes them with the currency and the current date and time as separate strings,
 * sets "activado" to true, and restarts ServicioAviso. Cancel sets "activado" to false and stops
 * the service. If the screen is opened with the "fromService" flag set, onCreate clears the flag
 * and stops the service.
 */
package com.calvenix.parkingtimecontroller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvenix.parkingtimecontroller.Services.ServicioAviso;
import com.solvefen.adpps.ADpps;
import com.solvefen.adpps.ActivityADpps;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ParkingCostActivity extends ActivityADpps {

    @BindView(R.id.tvmoneda)
    TextView tvmoneda;
    @BindView(R.id.tvmoneda2)
    TextView tvmoneda2;

    @BindView(R.id.etcoste)
    EditText etcoste;
    @BindView(R.id.etnotify)
    EditText etnotify;
    /**
     * Preference store shared with the notification flow through the keys "activado",
     * "fromService" and the saved cost fields.
     */
    SharedPreferences prefe;

    /**
     * Symbol shown in both currency labels; it starts from the stored value, defaulting to "€",
     * and is written back only on a successful save.
     */
    String moneda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_parkingcost);
        ButterKnife.bind(this);


        // Opened in multi-process mode, which on older platforms makes getSharedPreferences reload
        // the file when another process has changed it.
        prefe = getSharedPreferences("localPreferences",MODE_MULTI_PROCESS);

        moneda = prefe.getString("moneda", "€");

        // Text size scales with screen width; for example, 1080 px wide gives 72 px text in all
        // four views.
        int size = getResources().getDisplayMetrics().widthPixels / 15;

        etcoste.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        etnotify.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        tvmoneda.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
        tvmoneda2.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);


        tvmoneda.setText(moneda);
        tvmoneda2.setText(moneda);

        try {
            etcoste.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etcoste.getWindowToken(), 0);
                    etcoste.clearFocus();
                    return false;
                }
            });
        }catch(Exception e){

        }

        try {
            etnotify.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Both fields live in the same window, so etcoste's token hides the keyboard
                    // for etnotify too.
                    imm.hideSoftInputFromWindow(etcoste.getWindowToken(), 0);
                    etnotify.clearFocus();
                    return false;
                }
            });
        }catch(Exception e){

        }

        // hideSoftKeyboard throws when no view has focus, because getCurrentFocus is then null;
        // the catch lets onCreate continue.
        try {
            hideSoftKeyboard();
        }catch(Exception e){

        }



        // The flag is cleared before the service is stopped, so a later onCreate does not stop it
        // again.
        if(prefe.getBoolean("fromService",false)) {

            prefe.edit().putBoolean("fromService", false).commit();

            Intent serviceIntent = new Intent(this, ServicioAviso.class);

            stopService(serviceIntent);

        }

        setBanner(R.id.hueco_banner);

    }

    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                getCurrentFocus().getWindowToken(), 0);
    }

    @OnClick(R.id.cancel)
    public void cancel(View view) {
        Toast.makeText(ParkingCostActivity.this, "Notification disabled", Toast.LENGTH_SHORT).show();

        prefe.edit().putBoolean("activado", false).commit();

        stopService(new Intent(this, ServicioAviso.class));

        this.onBackPressed();
    }

    @OnClick(R.id.save)
    public void save(View view) {

        // Empty fields are rejected before any parsing.
        if(etcoste.getText().toString().equals("") || etnotify.getText().toString().equals("")) {

            Toast.makeText(ParkingCostActivity.this, "Invalid expense or invalid cost", Toast.LENGTH_SHORT).show();

        } else {

            // Commas and apostrophes become dots so Float.parseFloat accepts them; for example,
            // "2,5" and "2'5" both become "2.5".
            String coste = etcoste.getText().toString().replace(",", ".");
            String costes = coste.replace("'", ".");

            String gasto = etnotify.getText().toString().replace(",", ".");
            String gastos = gasto.replace("'", ".");

            boolean okay = false;

            // Parsing here only validates the format; the normalized strings, not the floats, are
            // what get stored.
            try {
                Float.parseFloat(costes);

                okay = true;
            } catch (NumberFormatException e) {
                okay = false;
            }

            boolean okay2 = false;

            try {
                Float.parseFloat(gastos);

                okay2 = true;
            } catch (NumberFormatException e) {
                okay2 = false;
            }

            if (!(okay && okay2)) {

                Toast.makeText(ParkingCostActivity.this, "Invalid price format", Toast.LENGTH_SHORT).show();

            } else if (Float.parseFloat(costes)<=0 || Float.parseFloat(gastos)< Float.parseFloat(costes)) {
                Toast.makeText(ParkingCostActivity.this, "Invalid expense or invalid cost", Toast.LENGTH_SHORT).show();

            } else {
                // Each key is committed on its own with commit, which writes synchronously, so
                // every value is on disk before the service is restarted below.
                prefe.edit().putString("parking", "dinero").commit();
                prefe.edit().putString("moneda", moneda).commit();
                prefe.edit().putString("coste", costes).commit();
                prefe.edit().putString("gasto", gastos).commit();

                // The current time is stored as zero-padded strings in the default locale; for
                // example, 09:05 on 3 March gives hora "09", minuto "05", dia "03" and mes "03".
                SimpleDateFormat shora = new SimpleDateFormat("HH", Locale.getDefault());
                SimpleDateFormat sminuto = new SimpleDateFormat("mm", Locale.getDefault());
                SimpleDateFormat sdia = new SimpleDateFormat("dd", Locale.getDefault());
                SimpleDateFormat smes = new SimpleDateFormat("MM", Locale.getDefault());
                SimpleDateFormat sano = new SimpleDateFormat("yyyy", Locale.getDefault());

                Date ahora = new Date();
                String hora = shora.format(ahora);
                String minuto = sminuto.format(ahora);
                String dia = sdia.format(ahora);
                String mes = smes.format(ahora);
                String ano = sano.format(ahora);

                prefe.edit().putString("hora", hora).commit();
                prefe.edit().putString("minuto", minuto).commit();
                prefe.edit().putString("dia", dia).commit();
                prefe.edit().putString("mes", mes).commit();
                prefe.edit().putString("ano", ano).commit();

                Toast.makeText(ParkingCostActivity.this, "Notification enabled", Toast.LENGTH_SHORT).show();

                // Marks the notification as active only after all its values are stored.
                prefe.edit().putBoolean("activado", true).commit();

                // Stops any running instance before starting the service again with the new
                // values.
                stopService(new Intent(this, ServicioAviso.class));

                Intent serviceIntent = new Intent(this, ServicioAviso.class);

                startService(serviceIntent);

                // After a save the screen goes straight to Pantall2Activity instead of taking the
                // back path to MenuParkingActivity.
                Intent menuIntent = new Intent(this, Pantall2Activity.class);
                this.startActivity(menuIntent);
                this.finish();

            }
        }
    }

    @OnClick(R.id.pressetcoste)
    public void pressetcoste(View view) {
    }

    @OnClick(R.id.pressetnotify)
    public void pressetnotify(View view) {
    }

    /**
     * Cycles the symbol € → $ → £ → €; any other stored symbol resets to €.
     */
    @OnClick(R.id.subirmoneda)
    public void subirmoneda(View view) {
        if(moneda.equals("€")){
            moneda="$";
        }else if(moneda.equals("$")){
            moneda="£";
        }else{
            moneda="€";
        }

        tvmoneda.setText(moneda);
        tvmoneda2.setText(moneda);
    }


    /**
     * Cycles in reverse, € → £ → $ → €; any other stored symbol becomes $.
     */
    @OnClick(R.id.bajarmoneda)
    public void bajarmoneda(View view) {
        if(moneda.equals("€")){
            moneda="£";
        }else if(moneda.equals("$")){
            moneda="€";
        }else{
            moneda="$";
        }

        tvmoneda.setText(moneda);
        tvmoneda2.setText(moneda);
    }


    @OnClick(R.id.back)
    public void volver(View view) {
        // Routes the on-screen back view through onBackPressed; cancel uses the same path after it
        // disables the notification.
        this.onBackPressed();
    }


    @Override
    public void onBackPressed() {

            // Returns to MenuParkingActivity through ADpps, with no extra argument.
            ADpps.onBackActivity(this, MenuParkingActivity.class, null);

    }

}
