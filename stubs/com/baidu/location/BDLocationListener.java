/*
 * Stand-in for the location SDK's listener (com.baidu.location), not the SDK itself: it holds only
 * what this app calls. LocationClient, here, hands each fix from Android's LocationManager on to it.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation poiLocation);
}
