/*
 * Drives the app's screens under Robolectric and checks where each button leads. The helpers fake
 * which services the activity manager reports as running and open a screen through its whole
 * lifecycle. They click a view and then drain the main looper, and they read the intent a screen
 * started, clearing the queue after each read. Each test sets the manufacturer, and for MIUI a
 * system property, before opening a screen, because the expected routes depend on them. Clearing
 * after each read means every assertion sees only what the click just made produced.
 */
package com.calvenix.parkingtimecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.Application;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;

import com.calvenix.parkingtimecontroller.Services.NotificationServiceApiBig;
import com.calvenix.parkingtimecontroller.Services.NotificationServiceApiSmall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Jobs 1, 3 to 8 and 15: the launcher, the onboarding steps, the menus and the keep-alive services. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Makes the activity manager report the given services as running. */
    static void running(Class<?>... services) {
        // The list replaces whatever was reported before, so calling running() with no classes
        // makes the activity manager report no services at all.
        List<ActivityManager.RunningServiceInfo> infos = new ArrayList<>();
        for (Class<?> service : services) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app(), service);
            infos.add(info);
        }
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(infos);
    }

    /** Clicks a bound view and lets the main thread run, so the next click is not debounced. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen started last, forgetting the ones before it. */
    static Intent started(Activity activity) {
        // This is null when the screen started nothing, which lets the MIUI test assert that a
        // click did nothing.
        Intent last = shadowOf(activity).getNextStartedActivity();
        // Clearing stops intents left from earlier clicks or from opening the screen from being
        // read by the next assertion.
        shadowOf(activity).clearNextStartedActivities();
        return last;
    }

    static String startedClass(Activity activity) {
        Intent intent = started(activity);
        // This suits explicit intents only, so the settings steps are checked through
        // started(...).getAction() instead.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup() runs the lifecycle through resume, so the views are inflated and their click
        // listeners are set before any click.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private String launchGoesTo(String maker, Class<?>... runningServices) {
        ShadowBuild.setManufacturer(maker);
        running(runningServices);
        MainActivity main = open(MainActivity.class);
        // Drops anything MainActivity started while opening, so the returned class comes only from
        // the start button.
        started(main);
        click(main, R.id.start);
        // The start button also closes the launcher, so it is not left under the next screen.
        assertTrue(main.isFinishing());
        return startedClass(main);
    }

    @Test
    public void launcherStartRoutesByRunningServicesAndMaker() {
        // Only the small service running goes to the notification step; only the big one goes to
        // the accessibility step. Both running on a Xiaomi goes to the MIUI step, and both on
        // another maker go to the main menu.
        assertEquals(Info2_Activity.class.getName(), launchGoesTo("Google", NotificationServiceApiSmall.class));
        assertEquals(Info3Activity.class.getName(), launchGoesTo("Google", NotificationServiceApiBig.class));
        assertEquals(InfoXiaomiActivity.class.getName(),
                launchGoesTo("Xiaomi", NotificationServiceApiBig.class, NotificationServiceApiSmall.class));
        assertEquals(Pantall2Activity.class.getName(),
                launchGoesTo("Google", NotificationServiceApiBig.class, NotificationServiceApiSmall.class));
    }

    @Test
    public void notificationAccessStepOpensSettingsAndAdvances() {
        ShadowBuild.setManufacturer("Google");
        // No services are reported as running, so the routes below do not depend on them.
        running();
        Info2_Activity step = open(Info2_Activity.class);
        click(step, R.id.enable);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, started(step).getAction());
        click(step, R.id.next);
        assertEquals(Info3Activity.class.getName(), startedClass(step));

        // Without a settings screen, enable advances; with the small service running on a Xiaomi,
        // to the MIUI step.
        shadowOf(app()).checkActivities(true);
        // Spelled in capitals here but "Xiaomi" in the launcher test; both are expected to reach
        // the MIUI step.
        ShadowBuild.setManufacturer("XIAOMI");
        running(NotificationServiceApiSmall.class);
        step = open(Info2_Activity.class);
        click(step, R.id.enable);
        assertEquals(InfoXiaomiActivity.class.getName(), startedClass(step));

        step = open(Info2_Activity.class);
        // Back from the first step returns to the launcher.
        step.onBackPressed();
        assertEquals(MainActivity.class.getName(), startedClass(step));
    }

    @Test
    public void accessibilityStepOpensSettingsAndAdvances() {
        ShadowBuild.setManufacturer("Google");
        Info3Activity step = open(Info3Activity.class);
        click(step, R.id.enable);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, started(step).getAction());
        click(step, R.id.next);
        assertEquals(Pantall2Activity.class.getName(), startedClass(step));

        ShadowBuild.setManufacturer("Xiaomi");
        step = open(Info3Activity.class);
        // On a Xiaomi, next goes to the MIUI step instead of the main menu.
        click(step, R.id.next);
        assertEquals(InfoXiaomiActivity.class.getName(), startedClass(step));
        step = open(Info3Activity.class);
        step.onBackPressed();
        // Back returns to the notification step.
        assertEquals(Info2_Activity.class.getName(), startedClass(step));
    }

    /** Installs a MIUI permission editor screen that answers the editor's action. */
    private static void editor(String screen) {
        ComponentName component = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions." + screen);
        // An implicit intent resolves only to an activity the package manager knows and whose
        // filter matches. Startup matching also needs CATEGORY_DEFAULT, which is added below.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter("miui.intent.action.APP_PERM_EDITOR");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void miuiStepOpensThePermissionEditorOnlyWhenItResolves() {
        // The version name decides which editor is expected: V10 expects PermissionsEditorActivity
        // below, V6 expects AppPermissionsEditorActivity.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V10");
        InfoXiaomiActivity step = open(InfoXiaomiActivity.class);
        click(step, R.id.enable);
        // No editor is installed yet, so enable must start nothing instead of launching an intent
        // that cannot resolve.
        assertNull(started(step));

        editor("PermissionsEditorActivity");
        click(step, R.id.enable);
        Intent editor = started(step);
        assertEquals("miui.intent.action.APP_PERM_EDITOR", editor.getAction());
        assertEquals("com.miui.permcenter.permissions.PermissionsEditorActivity", editor.getComponent().getClassName());
        // The editor is told which package to edit through this extra, namely the app's own
        // package.
        assertEquals(app().getPackageName(), editor.getStringExtra("extra_pkgname"));

        ShadowSystemProperties.override("ro.miui.ui.version.name", "V6");
        // Both editors are installed from here on, yet V6 must still pick the App one, so the
        // choice follows the version and not just what resolves.
        editor("AppPermissionsEditorActivity");
        click(step, R.id.enable);
        assertEquals("com.miui.permcenter.permissions.AppPermissionsEditorActivity",
                started(step).getComponent().getClassName());

        click(step, R.id.next);
        assertEquals(Pantall2Activity.class.getName(), startedClass(step));

        // With the small service running, back goes to the notification step.
        running(NotificationServiceApiSmall.class);
        step = open(InfoXiaomiActivity.class);
        step.onBackPressed();
        assertEquals(Info2_Activity.class.getName(), startedClass(step));
    }

    @Test
    public void menusOpenTheirScreensAndGoBackToTheMainMenu() {
        // These are parallel tables: row m holds the two buttons of menus[m] and the screens they
        // open. For example, m=1, b=1 is MenuParkingActivity's dinero button, which opens
        // ParkingCostActivity.
        int[][] buttons = {{R.id.locatecar, R.id.parkingbt}, {R.id.tiempo, R.id.dinero}, {R.id.nueva, R.id.buscar}};
        Class<?>[][] targets = {{MenuLocalizarCarActivity.class, MenuParkingActivity.class},
                {ParkingTimeActivity.class, ParkingCostActivity.class},
                {LocalizacionCocheActivity.class, LocalizacionActivity.class}};
        Class<?>[] menus = {Pantall2Activity.class, MenuParkingActivity.class, MenuLocalizarCarActivity.class};
        for (int m = 0; m < menus.length; m++) {
            for (int b = 0; b < 2; b++) {
                // A fresh menu is opened for each click, because each click finishes the menu it
                // was made on.
                Activity menu = open(menus[m].asSubclass(Activity.class));
                assertTrue(menu.findViewById(R.id.hueco_banner) != null);
                click(menu, buttons[m][b]);
                assertEquals(targets[m][b].getName(), startedClass(menu));
                assertTrue(menu.isFinishing());
            }
        }
        // This starts at 1 because Pantall2Activity is itself the back target, so only the two
        // sub-menus are checked for a back button.
        for (int m = 1; m < menus.length; m++) {
            Activity menu = open(menus[m].asSubclass(Activity.class));
            click(menu, R.id.back);
            assertEquals(Pantall2Activity.class.getName(), startedClass(menu));
            assertTrue(menu.isFinishing());
        }
    }

    @Test
    public void keepAliveServicesAreRegisteredAndSmallSetsItsInfo() {
        PackageManager pm = app().getPackageManager();
        // Asks the manifest which service in this package answers the accessibility service
        // action; the first match must be the small service.
        assertEquals(NotificationServiceApiSmall.class.getName(), pm.queryIntentServices(
                new Intent("android.accessibilityservice.AccessibilityService").setPackage(app().getPackageName()), 0)
                .get(0).serviceInfo.name);
        // The notification listener action must resolve to the big service.
        assertEquals(NotificationServiceApiBig.class.getName(), pm.queryIntentServices(
                new Intent("android.service.notification.NotificationListenerService").setPackage(app().getPackageName()), 0)
                .get(0).serviceInfo.name);

        NotificationServiceApiSmall small = Robolectric.setupService(NotificationServiceApiSmall.class);
        // onServiceConnected is protected on AccessibilityService, so the test calls it by
        // reflection and then reads the mInfo field it filled in.
        ReflectionHelpers.callInstanceMethod(small, "onServiceConnected");
        AccessibilityServiceInfo info = ReflectionHelpers.getField(small, "mInfo");
        assertEquals(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED, info.eventTypes);
        assertEquals(AccessibilityServiceInfo.FEEDBACK_GENERIC, info.feedbackType);
    }
}
