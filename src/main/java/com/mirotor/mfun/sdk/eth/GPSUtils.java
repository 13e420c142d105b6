/*
 * Finds the device's position through Android's LocationManager and resolves an address through an
 * HTTP request whose JSON reply is parsed here. getLngAndLat stores the caller's result listener
 * and picks an enabled provider, network before GPS. It then either hands back a cached fix at
 * once or registers locationListener, which forwards each later fix to that same stored listener.
 * One shared instance holds the context, manager and listener, so a newer getLngAndLat call sends
 * any running updates to its own listener; removeListener stops them.
 */
package com.mirotor.mfun.sdk.eth;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GPSUtils {
    private Context mContext;
    /**
     * Created on the first getInstance call; the context given then is kept, and contexts passed
     * to later calls are ignored.
     */
    private static GPSUtils instance = null;
    private OnLocationResultListener mOnLocationListener;
    private LocationManager locationManager;

    /**
     * onLocationResult gets a cached last-known fix during getLngAndLat; OnLocationChange gets
     * each fix that arrives from requested updates.
     */
    public interface OnLocationResultListener {
        void onLocationResult(Location location);

        void OnLocationChange(Location location);
    }

    public interface OnAddressResultListener {
        void onAddressResult(String address);
    }

    private GPSUtils(Context context) {
        this.mContext = context;
    }

    public static GPSUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GPSUtils(context);
        }
        return instance;
    }

    public void getLngAndLat(OnLocationResultListener onLocationListener) {
        mOnLocationListener = onLocationListener;
        try {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        } catch (Exception e) {
        }
        if (locationManager == null)
            return;

        String provider;
        Location location;
        List<String> providers = locationManager.getProviders(true);
        // Only enabled providers are listed; network wins when both are on, and with neither the
        // method returns without calling the listener.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            return;
        }

        location = locationManager.getLastKnownLocation(provider);

        if (location != null) {
            if (mOnLocationListener != null) {
                mOnLocationListener.onLocationResult(location);
            }
            // A cached fix means no updates are needed, so any still registered for
            // locationListener by an earlier call are stopped.
            locationManager.removeUpdates(locationListener);
        } else {
            // Updates come at most every 1000 ms with no minimum distance and go on until
            // removeListener runs or a later call finds a cached fix; Android delivers them on the
            // calling thread's Looper and needs location permission.
            locationManager.requestLocationUpdates(provider, 1000, 0, locationListener);
        }
    }

    public void removeListener() {
        mContext = null;
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Forwards each fix to whichever result listener the latest getLngAndLat stored; status and
     * provider changes are ignored.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (mOnLocationListener != null) {
                mOnLocationListener.OnLocationChange(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * The listener hears the looked-up address on OkHttp's thread, or "" when the request or its answer fails.
     */
    public void sendLocationAdressRequest(String address, final OnAddressResultListener listener) {
        HttpUtil.sendOkHttpRequest(address, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("GPS", "address request error", e);
                listener.onAddressResult("");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    // The body is read whole on the callback thread, and showResponse turns any
                    // JSON error into "", so the listener gets an address or "".
                    String responseString = response.body().string();
                    listener.onAddressResult(showResponse(responseString));
                }
            }
        });
    }

    /**
     * Expects a top-level "results" array and takes formatted_address from its final object; with
     * three results the entry at index 2 is read. Non-JSON text, a missing key or an empty array
     * (index -1) all raise JSONException and yield "".
     */
    private String showResponse(String response) {
        String address = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("results");
            Log.e("GPS", "lenth = " + jsonArray.length());
            // the last entry of the results is used
            JSONObject value = jsonArray.getJSONObject(jsonArray.length() - 1);
            address = value.getString("formatted_address");
            Log.e("GPS", "address json result = " + address);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("GPS", "address json result error");
        }
        return address;
    }
}
