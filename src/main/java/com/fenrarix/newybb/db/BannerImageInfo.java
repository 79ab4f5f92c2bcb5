/*
 * Shares one list of string-keyed maps through a lazily created singleton, and the private
 * constructor leaves getInfo as the only way to get the instance.
 */
package com.fenrarix.newybb.db;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BannerImageInfo {
    private static BannerImageInfo  mInfo;
    private List<Map<String,String>> mList;
    private BannerImageInfo() {}
    public static BannerImageInfo getInfo(){
        if(mInfo == null){
            mInfo = new BannerImageInfo();
        }
        return mInfo;
    }
    public void setList(List<Map<String, String>> mList) {
        this.mList = mList;
    }
    public List<Map<String, String>> getList() {
        if(mList == null){
            mList = new ArrayList<>();
        }
        return mList;
    }
    /**
     * Unlike getList, this never allocates, so it reports 0 while the list is still null instead
     * of creating it.
     */
    public int getLength(){
        return mList == null ? 0 : mList.size();
    }
}
