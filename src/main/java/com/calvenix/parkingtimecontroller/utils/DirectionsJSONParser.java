/*
 * Turns a Google Directions JSON response into point lists. Each route becomes one flat list with
 * one map per point. parse walks routes, legs and steps, and hands each step's encoded polyline to
 * decodePoly. decodePoly applies the standard encoded-polyline algorithm and returns LatLng
 * values. Those are then copied into maps with "lat" and "lng" keys holding strings.
 */
package com.calvenix.parkingtimecontroller.utils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class to parse Google Directions routes in JSON format
 */
public class DirectionsJSONParser {


    /** Receives a JSONObject and returns a list of lists containing latitude and longitude */
    public List<List<HashMap<String,String>>> parse(JSONObject jObject){

        // Filled as parsing goes. If an exception stops parsing, the routes finished so far are
        // still returned, and the route in progress is dropped.
        List<List<HashMap<String, String>>> routes = new ArrayList<List<HashMap<String,String>>>() ;
        JSONArray jRoutes;
        JSONArray jLegs;
        JSONArray jSteps;

        try {

            jRoutes = jObject.getJSONArray("routes");

            /** Traversing all routes */
            for(int i=0;i<jRoutes.length();i++){
                jLegs = ( (JSONObject)jRoutes.get(i)).getJSONArray("legs");
                // Points from all legs and steps of one route are appended in order, so leg and
                // step boundaries are not kept.
                List<HashMap<String, String>> path = new ArrayList<HashMap<String, String>>();

                /** Traversing all legs */
                for(int j=0;j<jLegs.length();j++){
                    jSteps = ( (JSONObject)jLegs.get(j)).getJSONArray("steps");

                    /** Traversing all steps */
                    for(int k=0;k<jSteps.length();k++){
                        String polyline = "";
                        polyline = (String)((JSONObject)((JSONObject)jSteps.get(k)).get("polyline")).get("points");
                        List<LatLng> list = decodePoly(polyline);

                        /** Traversing all points */
                        for(int l=0;l<list.size();l++){
                            HashMap<String, String> hm = new HashMap<String, String>();
                            // Values are stored as Double.toString text. Callers must parse them
                            // back to numbers.
                            hm.put("lat", Double.toString(list.get(l). latitude) );
                            hm.put("lng", Double.toString(list.get(l).longitude) );
                            path.add(hm);
                        }
                    }
                }
                routes.add(path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
        }


        return routes;
    }
    /**
     * Method to decode polyline points
     * */
    private List<LatLng> decodePoly(String encoded) {

        List<LatLng> poly = new ArrayList<LatLng>();
        // lat and lng start at zero, and each decoded value is a delta added to the running total.
        int leng = encoded.length();
        int index = 0;
        int lat = 0,lng = 0;


        while (index < leng) {

            int shift = 0;
            int result = 0;

            while(true) {
                // Each character, minus 63, carries 5 value bits, least significant group first.
                int comp = encoded.charAt(index++) - 63;
                result |= (comp & 0x1f) << shift;
                shift += 5;
                // Bit 0x20 set means more chunks follow. A value below 32 is the last chunk.
                if(comp < 32) {
                    break;
                }
            }

            // Zigzag sign: an odd result is negative. A result of 3 gives ~1 = -2, and 4 gives 2.
            int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dlat;
            shift = 0;
            result = 0;

            while(true) {
                int comp = encoded.charAt(index++) - 63;
                result |= (comp & 0x1f) << shift;
                shift += 5;
                if(comp < 32) {
                    break;
                }
            }

            int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dlng;

            // Coordinates are stored as units of 1e-5 degrees. A running lat of 3852000 becomes
            // 38.52.
            poly.add(new LatLng((double) lat / 100000, (double) lng / 100000));

        }
        return poly;
    }
}
