/*
 * Pins down LocationInfo's equals and hashCode. Two instances are equal when their longitude and
 * latitude match, whatever their address.
 */
package com.hikvision.park.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class LocationInfoTest {

    private static LocationInfo location(String longitude, String latitude, String address) {
        LocationInfo info = new LocationInfo();
        info.setLongitude(longitude);
        info.setLatitude(latitude);
        info.setAddress(address);
        return info;
    }

    @Test
    public void equalityAndHashFollowLongitudeAndLatitudeOnly() {
        LocationInfo here = location("120.2", "30.3", "文一西路");
        LocationInfo sameSpot = location("120.2", "30.3", "另一个描述");
        assertEquals(here, sameSpot);
        assertEquals(here.hashCode(), sameSpot.hashCode());
        assertNotEquals(here, location("120.2", "30.4", "文一西路"));
        // With a null longitude, two instances whose fields are all the same are still not equal,
        // and this assertion fixes that behavior.
        assertNotEquals(location(null, "30.3", null), location(null, "30.3", null));
    }
}
