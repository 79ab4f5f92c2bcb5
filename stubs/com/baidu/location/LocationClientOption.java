/*
 * Stand-in for the location SDK's options (com.baidu.location), not the SDK itself. Only GPS and
 * the scan span mean something to Android's LocationManager, which the stand-in LocationClient
 * uses; the other options are accepted and have no effect.
 */
package com.baidu.location;

public class LocationClientOption {
    public static final int GpsFirst = 1;

    boolean openGps;
    int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setProdName(String prodName) {
    }

    /**
     * The SDK converts fixes to this coordinate system; here they stay as Android's Location gives
     * them.
     */
    public void setCoorType(String coorType) {
    }

    public void setServiceName(String serviceName) {
    }

    public void setPoiExtraInfo(boolean poiExtraInfo) {
    }

    public void setAddrType(String addrType) {
    }

    public void setPriority(int priority) {
    }

    public void setPoiNumber(int poiNumber) {
    }

    public void disableCache(boolean disableCache) {
    }
}
