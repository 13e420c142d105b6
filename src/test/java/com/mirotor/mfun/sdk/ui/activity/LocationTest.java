/*
 * Checks two paths through GPSUtils. In the first, MainActivity starts with every permission
 * granted and a last-known GPS fix on the shadow LocationManager; the fix must then appear in
 * ServerManager's static lat and lon and in the device info it builds. In the second, an address
 * lookup against a local HTTP server must hand the callback the formatted address of the last
 * result in the reply. Only the first test starts a StubServer; the second serves its own canned
 * JSON on a loopback port.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.akasanet.mfun.proto.api.Service;
import com.mirotor.mfun.sdk.PermissionManager;
import com.mirotor.mfun.sdk.eth.GPSUtils;
import com.mirotor.mfun.sdk.request.PlatformEnv;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** MainActivity with the location permission stores the fix in ServerManager, and the device info carries it. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    private StubServer server;

    @After
    public void tearDown() {
        // Only the first test assigns server, so the null check lets tearDown run after the
        // geocoder test too.
        if (server != null) server.stop();
    }

    @Test
    public void locationFixGoesIntoTheDeviceInfo() throws Exception {
        server = PlatformEnv.start();
        Field instance = GPSUtils.class.getDeclaredField("instance");   // a new process: no GPSUtils of an earlier test's activity
        instance.setAccessible(true);
        // A static field is set by passing null as the target object.
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        // With every permission granted, MainActivity gets past its permission gate during setup
        // and reaches the location code.
        shadowOf(app).grantPermissions(PermissionManager.getAllPermission(app).toArray(new String[0]));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        LocationManager locations = (LocationManager) main.get().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.2);
        fix.setLongitude(106.8);
        // The fix is placed before main.setup(), because the values are checked straight after
        // setup with no waiting. The activity must therefore find the fix while it is being
        // created.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        main.setup();
        assertEquals(-6.2, ServerManager.lat, 1e-9);
        assertEquals(106.8, ServerManager.lon, 1e-9);
        // The device info is expected to copy the same static lat and lon the activity stored.
        Service.DeviceInfo device = ServerManager.createMobileInfo(false);
        assertEquals(-6.2, device.getLat(), 1e-9);
        assertEquals(106.8, device.getLon(), 1e-9);
    }

    @Test
    public void addressLookupAnswersTheLastResult() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        // Binding to loopback keeps the server local.
        HttpServer geocoder = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        geocoder.createContext("/", exchange -> {
            // The reply holds two results, and the test expects the second, "Jakarta", to be
            // handed on.
            byte[] body = "{\"results\":[{\"formatted_address\":\"Jl. Sudirman\"},{\"formatted_address\":\"Jakarta\"}]}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        geocoder.start();
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        // heard::add is the callback. The BlockingQueue lets the test receive an answer that
        // arrives from another thread.
        GPSUtils.getInstance(RuntimeEnvironment.getApplication()).sendLocationAdressRequest(
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + geocoder.getAddress().getPort() + "/geocode", heard::add);
        // poll waits up to 10 seconds and returns null if nothing arrives, which makes the
        // assertion fail rather than hang.
        assertEquals("Jakarta", heard.poll(10, TimeUnit.SECONDS));
        geocoder.stop(0);
    }
}
