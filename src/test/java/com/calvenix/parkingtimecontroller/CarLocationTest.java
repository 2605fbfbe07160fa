/*
 * Robolectric tests of the car-place round trip and of route parsing. LocalizacionCocheActivity is
 * fed last known locations through the LocationManager shadow and must write latitud and longitud.
 * LocalizacionActivity must read them back into a geo: intent. Both screens must return to
 * MenuLocalizarCarActivity in every case. DirectionsJSONParser must join each route's legs and
 * steps into one list of points. Stored values are read through ParkingAlertTest.prefs, so both
 * test classes look at the same localPreferences file.
 */
package com.calvenix.parkingtimecontroller;

import static com.calvenix.parkingtimecontroller.ParkingAlertTest.prefs;
import static com.calvenix.parkingtimecontroller.ScreensTest.app;
import static com.calvenix.parkingtimecontroller.ScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.calvenix.parkingtimecontroller.utils.DirectionsJSONParser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

/** Jobs 9, 10 and 16: saving and finding the car, and parsing a route. */
@RunWith(RobolectricTestRunner.class)
public class CarLocationTest {

    @Test
    public void savedCarPlaceIsOpenedInTheMapApp() {
        // Only the network provider has a place here, so the save takes the fallback branch.
        Location network = new Location(LocationManager.NETWORK_PROVIDER);
        network.setLatitude(38.3452);
        network.setLongitude(-0.4815);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, network);

        LocalizacionCocheActivity save = open(LocalizacionCocheActivity.class);
        assertEquals("Car location saved", ShadowToast.getTextOfLatestToast());
        assertEquals(MenuLocalizarCarActivity.class.getName(), shadowOf(save).getNextStartedActivity().getComponent().getClassName());
        assertTrue(save.isFinishing());

        LocalizacionActivity find = open(LocalizacionActivity.class);
        // getNextStartedActivity hands back the most recent start first, so the back intent,
        // started last, is read before the map intent.
        assertEquals(MenuLocalizarCarActivity.class.getName(), shadowOf(find).getNextStartedActivity().getComponent().getClassName());
        Intent map = shadowOf(find).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The stored strings come from String.valueOf of the doubles, so 38.3452 and -0.4815 reach
        // the URI unchanged.
        assertEquals("geo:38.3452,-0.4815?q=38.3452,-0.4815", map.getDataString());
    }

    @Test
    public void gpsPlaceComesFirst() {
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location gps = new Location(LocationManager.GPS_PROVIDER);
        gps.setLatitude(40.0);
        gps.setLongitude(3.5);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, gps);
        // A new Location sits at 0,0, so reading back 40.0 and 3.5 proves that GPS wins when both
        // providers have a place; String.valueOf(40.0) gives "40.0".
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, new Location(LocationManager.NETWORK_PROVIDER));
        open(LocalizacionCocheActivity.class);
        assertEquals("40.0", prefs().getString("latitud", null));
        assertEquals("3.5", prefs().getString("longitud", null));
    }

    @Test
    public void withoutAPlaceNothingIsStoredOrOpened() {
        // No provider has a last known place in a fresh test, so both lookups return null.
        LocalizacionCocheActivity save = open(LocalizacionCocheActivity.class);
        assertEquals("No location available", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("latitud"));
        assertEquals(MenuLocalizarCarActivity.class.getName(), shadowOf(save).getNextStartedActivity().getComponent().getClassName());
        assertTrue(save.isFinishing());

        LocalizacionActivity find = open(LocalizacionActivity.class);
        assertEquals("No car location saved", ShadowToast.getTextOfLatestToast());
        assertEquals(MenuLocalizarCarActivity.class.getName(), shadowOf(find).getNextStartedActivity().getComponent().getClassName());
        // Only the back intent was started; no map intent follows it.
        assertEquals(null, shadowOf(find).getNextStartedActivity());
    }

    @Test
    public void directionsGiveOneListOfPointsARoute() throws Exception {
        // A single step whose polyline the test expects to turn into the three points listed
        // below.
        String step = "{\"polyline\":{\"points\":\"_p~iF~ps|U_ulLnnqC_mqNvxq`@\"}}";
        JSONObject answer = new JSONObject("{\"routes\":["
                + "{\"legs\":[{\"steps\":[" + step + "]},{\"steps\":[" + step + "]}]},"
                + "{\"legs\":[{\"steps\":[" + step + "]}]}]}");
        // The first route has two legs of one step each and the second route has one leg, so 3+3
        // and 3 points are expected, with all legs of a route joined into one list.
        List<List<HashMap<String, String>>> routes = new DirectionsJSONParser().parse(answer);
        assertEquals(2, routes.size());
        assertEquals(6, routes.get(0).size());
        assertEquals(3, routes.get(1).size());
        String[][] points = {{"38.5", "-120.2"}, {"40.7", "-120.95"}, {"43.252", "-126.453"}};
        // i % 3 repeats the three points, because the first route holds the same step twice.
        for (int i = 0; i < 6; i++) {
            assertEquals(points[i % 3][0], routes.get(0).get(i).get("lat"));
            assertEquals(points[i % 3][1], routes.get(0).get(i).get("lng"));
        }
        for (int i = 0; i < 3; i++) assertEquals(points[i][0], routes.get(1).get(i).get("lat"));
    }
}
