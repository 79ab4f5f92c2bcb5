/*
 * Routes a discovered NFC tag to the reader code for its technology, and holds the tech lists and
 * intent filter that select such tags. Every method casts the Parcelable to Tag and asks it for
 * IsoDep. The load, pay and MAC steps pass the tag and a caller string to the matching
 * IsoDepCommands method, log the returned string and hand it back, or return null when the tag
 * offers no IsoDep. Only load falls back to the NfcV and NfcF readers; buildResult joins the read
 * sections into HTML, and the qPbocOnline overloads check the amount text and remove its decimal
 * point before delegating.
 */
package com.jc.xnfc.card;

import android.content.IntentFilter;
import android.content.res.Resources;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Parcelable;
import android.util.Log;

import com.jc.xnfc.card.isodep.IsoDepCommands;

import java.util.HashMap;
import java.util.Map;

public final class CardManager {

    /**
     * Each inner array names one tech class, so a tag matches when it supports any one of IsoDep,
     * NfcV or NfcF.
     */
    public static String[][] TECHLISTS;
    public static IntentFilter[] FILTERS;
    private static final String HTML_SEPARATOR = "<br />------------------------------<br /><br />";

    static {

        // The IntentFilter constructor that takes a MIME type declares the checked
        // MalformedMimeTypeException, hence the try; if anything throws, the fields stay null.
        try {

            TECHLISTS = new String[][]{

                    new String[]{IsoDep.class.getName()},
                    new String[]{NfcV.class.getName()},
                    new String[]{NfcF.class.getName()},
            };

            FILTERS = new IntentFilter[]{

                    new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED, "*/*"),

            };

        } catch (Exception e) {
            // ignored
        }

    }

    /**
     * Returns null when uid is null; otherwise uid is shown in bold and each non-null section
     * follows a separator, so buildResult("U", null, "S", null) yields the bold U, one separator,
     * then S.
     */
    public static String buildResult(final String uid, final String blocks, final String sectors, final String info) {

        if (uid == null) return null;

        final StringBuilder sb = new StringBuilder();
        sb.append("<br/><b>").append(uid).append("</b>"); // uid is mandatory

        if (blocks != null) sb.append(HTML_SEPARATOR).append(blocks);
        if (sectors != null) sb.append(HTML_SEPARATOR).append(sectors);
        if (info != null) sb.append(HTML_SEPARATOR).append(info);

        return sb.toString();

    }

    public static String initLoad(final Parcelable tag, final Resources resources,String onlineInitReturn) {

        // IsoDep.get returns null for a tag without that technology, which leads to the null
        // return below; a Parcelable that is not a Tag fails the cast.
        final IsoDep isoDep = IsoDep.get((Tag) tag);
        if (isoDep != null) {
            String authMac =IsoDepCommands.initLoad(isoDep, resources, onlineInitReturn);
            Log.v("authMac",authMac);
            return authMac;
        }
        return null;
    }

    public static String initPay(final Parcelable tag, final Resources resources,String initOfflinePayStrJson) {

        final IsoDep isoDep = IsoDep.get((Tag) tag);
        if (isoDep != null) {
            String initPayStr =IsoDepCommands.initPay(isoDep, resources, initOfflinePayStrJson);
            Log.v("authMac",initPayStr);

            return initPayStr;
        }
        return null;
    }

    public static String internalAuthMac(Parcelable tag, Resources resources,String mac2) {
        final IsoDep isoDep = IsoDep.get((Tag) tag);
        if (isoDep != null) {
            String authMac =IsoDepCommands.internalAuthMac(isoDep, resources, mac2);
            Log.v("authMac",authMac);

            return authMac;
        }
        return null;
    }

    public static String load(final Parcelable tag, final Resources resources) {

        // The order of checks picks the reader: a tag offering IsoDep never reaches the NfcV or
        // NfcF checks.
        final IsoDep isoDep = IsoDep.get((Tag) tag);
        if (isoDep != null)
            return IsoDepCommands.load(isoDep, resources);

        final NfcV nfcV = NfcV.get((Tag) tag);
        if (nfcV != null)
            return NfcVReader.load(nfcV, resources);

        final NfcF nfcF = NfcF.get((Tag) tag);
        if (nfcF != null)
            return NfcFReader.load(nfcF, resources);

        return null;

    }

    public static String moneyLoad(Parcelable tag, Resources resources, String onlineLoadReturn) {
        final IsoDep isoDep = IsoDep.get((Tag) tag);
        if (isoDep != null){
            String authMac =IsoDepCommands.moneyLoad(isoDep, resources, onlineLoadReturn);
            Log.v("authMac",authMac);

            return authMac;
        }
        return null;
    }

    public static String moneyPay(Parcelable tag, Resources resources, String onlineLoadReturn) {
        final IsoDep isoDep = IsoDep.get((Tag) tag);
        if (isoDep != null){
            String authMac =IsoDepCommands.moneyPay(isoDep, resources, onlineLoadReturn);
            Log.v("authMac",authMac);
            return authMac;
        }
        return null;
    }

    /**
     * A failed check returns a map holding only an errorCode message, while a tag without IsoDep
     * returns null instead of a map.
     */
    public static Map qPbocOnline(Parcelable tag, Resources resources, String transAmount) {
        Map onlineDataMap = new HashMap();
        if (transAmount == null) {
            onlineDataMap.put("errorCode", "\u91d1\u989d\u4e0d\u80fd\u4e3a\u7a7a");
            return onlineDataMap;
        }
        if (!transAmount.contains(".")) {
            onlineDataMap.put("errorCode", "\u91d1\u989d\u4e0d\u542b\u5c0f\u6570\u70b9,\u4e0d\u5408\u6cd5");
            return onlineDataMap;
        }

        String[] params = transAmount.split(".");
        System.out.println("amount:" + transAmount);
        System.out.println("params:" + params.length);

        // Every dot is removed, so "12.50" becomes "1250".
        transAmount = transAmount.replace(".", "");

        final IsoDep isoDep = IsoDep.get((Tag) tag);
        if (isoDep != null){
            return IsoDepCommands.qPbocOnline(isoDep, resources, transAmount);
        }
        return null;
    }

    public static Map qPbocOnline(Parcelable tag, Resources resources, Map params) {
        Map onlineDataMap = new HashMap();
        String transAmount = (String) params.get("transAmount");
        if (transAmount == null) {
            onlineDataMap.put("errorCode", "\u91d1\u989d\u4e0d\u80fd\u4e3a\u7a7a");
            return onlineDataMap;
        }
        if (!transAmount.contains(".")) {
            onlineDataMap.put("errorCode", "\u91d1\u989d\u4e0d\u542b\u5c0f\u6570\u70b9,\u4e0d\u5408\u6cd5");
            return onlineDataMap;
        }

        String[] paramsArr = transAmount.split(".");
        System.out.println("amount:" + transAmount);
        System.out.println("params:" + paramsArr.length);

        transAmount = transAmount.replace(".", "");
        // Copies the map before replacing transAmount, so the caller's map keeps the amount with
        // its dot.
        params = new HashMap(params);
        params.put("transAmount", transAmount);

        final IsoDep isoDep = IsoDep.get((Tag) tag);
        if (isoDep != null){
            return IsoDepCommands.qPbocOnline(isoDep, resources, params);
        }
        return null;
    }
}
