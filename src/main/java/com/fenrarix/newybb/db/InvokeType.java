/*
 * Holds one static list of string maps, created empty on the first getInvokeType; setInvokeType
 * replaces it, and passing null makes the next get create a new empty list.
 */
package com.fenrarix.newybb.db;

import java.util.ArrayList;
import java.util.Map;

public class InvokeType {
    static ArrayList<Map<String, String>> mInvokeUpdateType;

    public static ArrayList<Map<String, String>> getInvokeType() {
        if (mInvokeUpdateType == null) {
            mInvokeUpdateType = new ArrayList<>();
        }
        return mInvokeUpdateType;
    }

    public static void setInvokeType(ArrayList<Map<String, String>> mInvokeType) {
        InvokeType.mInvokeUpdateType = mInvokeType;
    }
}
