/*
 * Robolectric tests of the parking alerts. ParkingTimeActivity and ParkingCostActivity are driven
 * through their views, and the keys they write to localPreferences are checked together with the
 * start or stop of ServicioAviso. The service itself is run on prepared preferences until its
 * worker thread ends. Its notification is then checked for its text and for the screen it opens. A
 * boot broadcast must restart the service only while activado is true.
 */
package com.calvenix.parkingtimecontroller;

import static com.calvenix.parkingtimecontroller.ScreensTest.app;
import static com.calvenix.parkingtimecontroller.ScreensTest.click;
import static com.calvenix.parkingtimecontroller.ScreensTest.open;
import static com.calvenix.parkingtimecontroller.ScreensTest.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvenix.parkingtimecontroller.Services.ServicioAviso;
import com.wdullaer.materialdatetimepicker.date.DayPickerView;
import com.wdullaer.materialdatetimepicker.date.MonthAdapter;
import com.wdullaer.materialdatetimepicker.date.MonthView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Jobs 11 to 14: the time and cost alerts, the alert service and its restart after boot. */
@RunWith(RobolectricTestRunner.class)
public class ParkingAlertTest {

    /**
     * Uses the same file name and mode as the screens, so the test sees what they wrote.
     */
    static SharedPreferences prefs() {
        return app().getSharedPreferences("localPreferences", Context.MODE_MULTI_PROCESS);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next service start recorded by the application shadow and returns its class name,
     * or null when there is none.
     */
    static String nextService() {
        Intent intent = shadowOf(app()).getNextStartedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Depth-first search of the view tree; returns the first match in child order, or null when no
     * view has the type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the day in the date picker that tvfecha opened, on the month shown, then OK. */
    private static void pick(Activity activity, int year, int month, int day) {
        // The date picker is found by the tag under which the tvfecha click shows it.
        DialogFragment picker = (DialogFragment) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        View decor = picker.getDialog().getWindow().getDecorView();
        DayPickerView days = find(decor, DayPickerView.class);
        // Scrolls the picker to that month; the idle lets the list lay out before the shown month
        // is read.
        days.goTo(new MonthAdapter.CalendarDay(year, month, day), false, false, true);
        shadowOf(Looper.getMainLooper()).idle();
        MonthView shown = days.getMostVisibleMonth();
        // Year and month are compared as one count of months, so the right month in another year
        // still fails.
        assertEquals(year * 12 + month, shown.getYear() * 12 + shown.getMonth());
        // Scans the month view on a 4-pixel grid for a point that maps to the day; the first hit
        // is tapped.
        for (int y = 0; y < shown.getHeight(); y += 4)
            for (int x = 0; x < shown.getWidth(); x += 4)
                if (shown.getDayFromLocation(x, y) == day) {
                    long now = SystemClock.uptimeMillis();
                    // The test relies on a lone ACTION_UP at that point being taken by the month
                    // view as a tap on the day.
                    shown.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
                    decor.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
        // Reached only when no grid point mapped to the day.
        throw new AssertionError("day " + day + " not shown");
    }

    @Test
    public void timeAlertSavesAPickedFutureMomentAndStartsTheService() {
        ParkingTimeActivity screen = open(ParkingTimeActivity.class);
        click(screen, R.id.tvfecha);
        // Next year keeps the picked date in the future whatever today is; hour and minute come
        // from the screen's labels.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        pick(screen, year, Calendar.MARCH, 15);
        // The label reads dd/MM/yyyy with the month padded, so March shows as 03.
        assertEquals("15/03/" + year, text(screen, R.id.tvfecha));

        click(screen, R.id.save);
        SharedPreferences prefs = prefs();
        // parking holds the alert kind: tiempo here and dinero for the cost alert. mes is stored
        // padded to two digits.
        assertEquals("tiempo", prefs.getString("parking", null));
        assertEquals("15", prefs.getString("dia", null));
        assertEquals("03", prefs.getString("mes", null));
        assertEquals(String.valueOf(year), prefs.getString("ano", null));
        assertEquals(text(screen, R.id.tvhora), prefs.getString("hora", null));
        assertEquals(text(screen, R.id.tvminuto), prefs.getString("minuto", null));
        assertTrue(prefs.getBoolean("activado", false));
        assertEquals(ServicioAviso.class.getName(), nextService());
        assertEquals(Pantall2Activity.class.getName(), startedClass(screen));
    }

    @Test
    public void timeAlertRefusesAMomentAlreadyPast() {
        ParkingTimeActivity screen = open(ParkingTimeActivity.class);
        // With the screen's initial values the moment counts as past, so nothing is written, no
        // service starts and the screen stays open.
        click(screen, R.id.save);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("before the current"));
        assertNull(prefs().getString("parking", null));
        assertFalse(prefs().contains("activado"));
        assertNull(nextService());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void timeSteppersWrap() {
        ParkingTimeActivity screen = open(ParkingTimeActivity.class);
        // tvhora is set through the field so the steppers start from a known value: 23 stepped up
        // wraps to 00, and stepped down goes back to 23.
        screen.tvhora.setText("23");
        click(screen, R.id.subirhora);
        assertEquals("00", text(screen, R.id.tvhora));
        click(screen, R.id.bajarhora);
        assertEquals("23", text(screen, R.id.tvhora));
        screen.tvminuto.setText("00");
        click(screen, R.id.bajarminuto);
        assertEquals("59", text(screen, R.id.tvminuto));
        click(screen, R.id.subirminuto);
        assertEquals("00", text(screen, R.id.tvminuto));
        assertEquals("00", screen.minuto1);
    }

    @Test
    public void costAlertStoresNormalisedCostLimitAndCurrency() {
        ParkingCostActivity screen = open(ParkingCostActivity.class);
        // € is the first currency, and one step on subirmoneda shows $ in tvmoneda2, which is what
        // gets stored.
        assertEquals("€", text(screen, R.id.tvmoneda));
        click(screen, R.id.subirmoneda);
        assertEquals("$", text(screen, R.id.tvmoneda2));
        // A comma decimal is stored as 2.5; the limit 10 is kept as typed.
        screen.etcoste.setText("2,5");
        screen.etnotify.setText("10");
        click(screen, R.id.save);
        SharedPreferences prefs = prefs();
        assertEquals("dinero", prefs.getString("parking", null));
        assertEquals("2.5", prefs.getString("coste", null));
        assertEquals("10", prefs.getString("gasto", null));
        assertEquals("$", prefs.getString("moneda", null));
        // For the cost alert, dia is today's day of month, formatted with the same dd pattern as
        // here.
        assertEquals(new SimpleDateFormat("dd", Locale.getDefault()).format(new Date()), prefs.getString("dia", null));
        assertTrue(prefs.getBoolean("activado", false));
        assertEquals(ServicioAviso.class.getName(), nextService());
    }

    @Test
    public void costAlertRefusesBadInput() {
        // Each row is cost, limit and expected toast: an empty field, a zero cost or a limit below
        // the cost gives the same message, while a non-number gives the format message.
        String[][] cases = {{"", "10", "Invalid expense or invalid cost"}, {"2", "", "Invalid expense or invalid cost"},
                {"abc", "10", "Invalid price format"}, {"0", "10", "Invalid expense or invalid cost"},
                {"5", "2", "Invalid expense or invalid cost"}};
        for (String[] c : cases) {
            // A new screen for each case; a refused save must write no parking key and start no
            // service.
            ParkingCostActivity screen = open(ParkingCostActivity.class);
            screen.etcoste.setText(c[0]);
            screen.etnotify.setText(c[1]);
            click(screen, R.id.save);
            assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
            assertNull(prefs().getString("parking", null));
            assertNull(nextService());
        }
    }

    @Test
    public void cancelTurnsTheAlertOffOnBothScreens() {
        for (Class<? extends Activity> type : new Class[] {ParkingTimeActivity.class, ParkingCostActivity.class}) {
            // activado is set first, so the cancel is seen to clear it rather than finding it
            // already clear.
            prefs().edit().putBoolean("activado", true).commit();
            Activity screen = open(type);
            click(screen, R.id.cancel);
            assertFalse(prefs().getBoolean("activado", true));
            assertEquals(ServicioAviso.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
            assertEquals(MenuParkingActivity.class.getName(), startedClass(screen));
        }
    }

    /** Stores a parking moment, runs the service until it has warned, and returns its notification. */
    private static Notification alert(String mode, Calendar moment) throws Exception {
        // Registers a 1000 ms length for the raw noti sound, so the shadow media player has media
        // when the service plays it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + R.raw.noti),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // coste is charged per minute and gasto is the limit, so at 0.01 the limit of 5 is reached
        // after 500 minutes. Each field is zero-padded as the screens store it, and mes is one
        // above Calendar.MONTH.
        prefs().edit().putString("parking", mode).putString("coste", "0.01").putString("gasto", "5").putString("moneda", "€")
                .putString("hora", String.format(Locale.ROOT, "%02d", moment.get(Calendar.HOUR_OF_DAY)))
                .putString("minuto", String.format(Locale.ROOT, "%02d", moment.get(Calendar.MINUTE)))
                .putString("dia", String.format(Locale.ROOT, "%02d", moment.get(Calendar.DAY_OF_MONTH)))
                .putString("mes", String.format(Locale.ROOT, "%02d", moment.get(Calendar.MONTH) + 1))
                .putString("ano", String.valueOf(moment.get(Calendar.YEAR))).commit();
        ServicioAviso service = Robolectric.setupService(ServicioAviso.class);
        // The service checks on the thread kept in its thread field; join waits up to 10 s, and a
        // thread still alive after that fails the test.
        Thread thread = ReflectionHelpers.getField(service, "thread");
        thread.join(10000);
        assertFalse(thread.isAlive());
        assertTrue(prefs().getBoolean("fromService", false));
        // A true fromService shows the warning was given, and the warning is posted under
        // notification id 1.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    /** The notification opens the screen, and the screen opened from it stops the service. */
    private static void opensAndStopsTheService(Notification notification, Class<? extends Activity> screen) {
        // The saved intent of the content PendingIntent names the screen that a tap would open.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(screen.getName(), opens.getComponent().getClassName());
        // Building that screen with the same intent is what must clear fromService and stop the
        // service.
        Robolectric.buildActivity(screen, opens).setup();
        assertFalse(prefs().getBoolean("fromService", true));
        assertEquals(ServicioAviso.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void serviceWarnsWhenTheTicketExpires() throws Exception {
        Calendar past = Calendar.getInstance();
        // A moment a year back is long past, so the time alert fires at once.
        past.add(Calendar.YEAR, -1);
        Notification notification = alert("tiempo", past);
        assertEquals("Your ticket parking has just expired", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(app().getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        opensAndStopsTheService(notification, ParkingTimeActivity.class);
    }

    @Test
    public void serviceWarnsWhenTheCostReachesTheLimit() throws Exception {
        // A day away is 1440 minutes: at 0.01 a minute that is past the limit of 5.
        Calendar dayAway = Calendar.getInstance();
        // Stays inside the month: the 1st moves forward to the 2nd and every other day moves back
        // one, so the moment is one day away either way.
        dayAway.set(Calendar.DAY_OF_MONTH, dayAway.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : dayAway.get(Calendar.DAY_OF_MONTH) - 1);
        Notification notification = alert("dinero", dayAway);
        // The text shows the currency and the limit of 5, not the 14.4 spent over 1440 minutes.
        assertEquals("You have spent € 5 in the parking", notification.extras.getString(Notification.EXTRA_TEXT));
        opensAndStopsTheService(notification, ParkingCostActivity.class);

        // A ticket from a year ago, on the same day of the month at the same time, counts every
        // minute since then.
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        assertEquals("You have spent € 5 in the parking", alert("dinero", yearAgo).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void bootRestartsTheServiceOnlyWhenTheAlertIsOn() {
        // Without activado the boot broadcast starts nothing; the idle lets the receiver run
        // before the check.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextService());

        prefs().edit().putBoolean("activado", true).commit();
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ServicioAviso.class.getName(), nextService());
    }
}
