/*
 * Keeps three pieces of static state, a list, an add object and an order object. Each is created
 * on its first get and dropped by its matching clear method, so the next get after a clear starts
 * from a new instance.
 */
package com.fenrarix.newybb.db;

import java.util.ArrayList;
import java.util.List;

public class BuyPosInfoList {
    static List<BuyPosInfo> mBuyPosInfos;
    static BuyPosAdd mBuyPosAdd;
    static BuyPosOrder mBuyPosOrder;
    public static void clearBuyOrder(){
        mBuyPosOrder = null;
    }
    /**
     * Only the order can be injected directly; passing null here has the same effect as
     * clearBuyOrder.
     */
    public static void setBuyPosOrder(BuyPosOrder mPosOrder){
        mBuyPosOrder = mPosOrder;
    }
    public static BuyPosOrder getBuyPosOrder(){
        if(mBuyPosOrder == null){
            mBuyPosOrder = new BuyPosOrder();
        }
        return mBuyPosOrder;
    }
    public static void clearBuyadd(){
        mBuyPosAdd = null;
    }
    public static BuyPosAdd getBuyPosAdd(){
        if(mBuyPosAdd == null){
            mBuyPosAdd = new BuyPosAdd();
        }
        return mBuyPosAdd;
    }
    public static void clearBuyposInfos(){
        mBuyPosInfos = null;
    }
    public static List<BuyPosInfo> getBuyposInfos(){
        if(mBuyPosInfos == null){
            mBuyPosInfos = new ArrayList<>();
        }
        return mBuyPosInfos;
    }
}
