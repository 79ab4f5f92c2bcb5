/*
 * Builds the result only from values the NfcF object already holds from discovery, so it never
 * connects or transceives. The IDm is the tag id in upper-case hex.
 */
package com.jc.xnfc.card;

import android.content.res.Resources;
import android.nfc.tech.NfcF;

/**
 * A FeliCa tag: its IDm, system code and PMm, all known from discovery.
 */
public final class NfcFReader {

    public static String load(NfcF nfcF, Resources res) {
        final String idm = HexUtil.toHex(nfcF.getTag().getId()).toUpperCase();
        final String info = "System Code: " + HexUtil.toHex(nfcF.getSystemCode()).toUpperCase()
                + "<br />PMm: " + HexUtil.toHex(nfcF.getManufacturer()).toUpperCase();
        return CardManager.buildResult(idm, null, null, info);
    }
}
