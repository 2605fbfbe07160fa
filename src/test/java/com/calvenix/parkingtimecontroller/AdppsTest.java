/*
 * Robolectric tests of the ad library's screen-level calls. Back on MainActivity and
 * Pantall2Activity must raise an exit dialog. ADpps.onBackActivity must start the given screen
 * with its extras unless the stored enabled_startapp flag is on. Opening the launcher must set the
 * logger level, initialise Parse with the Claves keys and start SplashLoading only once. Screens
 * are opened through ScreensTest.open, and started activities and dialogs are read from
 * Robolectric shadows.
 */
package com.calvenix.parkingtimecontroller;

import static com.calvenix.parkingtimecontroller.ScreensTest.open;
import static com.calvenix.parkingtimecontroller.ScreensTest.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Printer;
import com.solvefen.adpps.ADpps;
import com.solvefen.adpps.SplashLoading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;

/** Jobs 2 and 17: the exit dialog and the ad library's calls. */
@RunWith(RobolectricTestRunner.class)
public class AdppsTest {

    /**
     * Clicks that button of the newest dialog, then drains the main looper so that any work posted
     * by the click has run before the assertions.
     */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backShowsExitDialogWhoseCancelStaysAndConfirmExits() {
        for (Class<? extends Activity> screen : new Class[] {MainActivity.class, Pantall2Activity.class}) {
            Activity activity = open(screen);
            activity.onBackPressed();
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            press(AlertDialog.BUTTON_NEGATIVE);
            assertFalse(activity.isFinishing());
            assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        }

        // A fresh launcher, so that the confirm path starts from a dialog that is showing.
        Activity main = open(MainActivity.class);
        main.onBackPressed();
        // Confirm ends the process; the exit is turned into an exception so that the test survives it.
        SecurityManager before = System.getSecurityManager();
        // checkPermission is emptied so that every other check passes, including the one for
        // putting the old manager back; only checkExit refuses, carrying the exit status in its
        // message.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        String exit = null;
        try {
            press(AlertDialog.BUTTON_POSITIVE);
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            // Restored in finally, so later tests run with the previous manager even when press
            // throws something else.
            System.setSecurityManager(before);
        }
        // Status 0 shows that a normal exit was asked for, and the launcher is finishing as well.
        assertEquals("exit 0", exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void onBackActivityOpensTheGivenScreenUnlessTheStoredFlagSaysOtherwise() {
        Activity screen = open(MenuParkingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", "test");
        ADpps.onBackActivity(screen, Pantall2Activity.class, bundle);
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(Pantall2Activity.class.getName(), back.getComponent().getClassName());
        assertEquals("test", back.getStringExtra("from"));
        assertTrue(screen.isFinishing());

        // Written straight into the adpps_config file that ConfigStore reads; with the flag on,
        // back starts com.ini.Init instead of the given screen.
        screen.getSharedPreferences("adpps_config", Context.MODE_PRIVATE).edit().putBoolean("enabled_startapp", true).commit();
        screen = open(MenuParkingActivity.class);
        ADpps.onBackActivity(screen, Pantall2Activity.class, null);
        assertEquals("com.ini.Init", startedClass(screen));
    }

    @Test
    public void launcherInitConfiguresLoggerAndParseAndOpensTheSplashOnce() throws Exception {
        // splashShown is static, so it is reset here to let this launcher be the first one to open
        // the splash.
        ReflectionHelpers.setStaticField(ADpps.class, "splashShown", false);
        Logger.resetSettings();
        MainActivity main = open(MainActivity.class);
        Printer logger = ReflectionHelpers.getStaticField(Logger.class, "printer");
        assertEquals(LogLevel.NONE, logger.getSettings().getLogLevel());

        Object parse = ReflectionHelpers.callStaticMethod(Class.forName("com.parse.ParsePlugins"), "get");
        Claves keys = new Claves();
        assertEquals(keys.applicationKey(), ReflectionHelpers.callInstanceMethod(parse, "applicationId"));
        assertEquals(keys.clientKey(), ReflectionHelpers.callInstanceMethod(parse, "clientKey"));

        assertEquals(SplashLoading.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A second launcher in the same process starts nothing, because the splash opens only
        // once.
        assertEquals(null, shadowOf(open(MainActivity.class)).getNextStartedActivity());
    }
}
