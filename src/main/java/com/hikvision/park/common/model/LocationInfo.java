/*
 * Serializable location record with address, city, place name and string coordinates. Equality and
 * hash use only longitude and latitude, so two records at the same coordinates match whatever
 * their address, city or name.
 */
package com.hikvision.park.common.model;

import java.io.Serializable;

/**
 * 定位信息
 */
public class LocationInfo implements Serializable {

    /**
     * 长地址
     */
    private String address;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 市
     */
    private String city;
    /**
     * 位置描述
     */
    private String destName;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getDestName() {
        return destName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || LocationInfo.class != o.getClass()) {
            return false;
        }

        LocationInfo locationInfo = (LocationInfo) o;
        // A null longitude or latitude makes the object unequal to every other instance, even one
        // with the same nulls; only the same instance matches.
        if (longitude == null || !longitude.equals(locationInfo.longitude)) {
            return false;
        }

        return latitude != null && latitude.equals(locationInfo.latitude);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since equal objects have the same non-null coordinates and therefore
        // the same hash. If both coordinates are null the result is 0.
        return ((longitude != null) ? longitude.hashCode() : 0) * 31 + ((latitude != null) ? latitude.hashCode() : 0);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
