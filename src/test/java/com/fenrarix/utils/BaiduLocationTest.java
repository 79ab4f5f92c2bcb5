/*
 * Starts location updates, feeds one GPS fix to the shadow LocationManager and checks that
 * BaiduLocation returns it as strings, longitude first.
 */
package com.fenrarix.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaiduLocationTest {

    @Test
    public void gpsFixIsReadBackAsLongitudeAndLatitude() {
        Context context = RuntimeEnvironment.getApplication();
        BaiduLocation.intiLocation(context);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Idling the main looper delivers the simulated fix to the listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{"121.47", "31.23"}, BaiduLocation.getLocaticn());
        // Stops updates so no listener outlives the test.
        BaiduLocation.destroyLocation();
    }
}
