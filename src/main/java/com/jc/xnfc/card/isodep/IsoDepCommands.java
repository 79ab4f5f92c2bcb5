/*
 * Every card exchange goes through command, which sends a hex APDU, logs both directions and
 * throws CardException unless the answer ends in 9000. parse then adds the answer's tags to a
 * caller's map. load and qPbocOnline select the payment application and collect tags, while the
 * load and purchase methods send one command each and return the raw answer as hex. initLoad and
 * initPay select again before sending, and the steps that follow them rely on the same open
 * session.
 */
package com.jc.xnfc.card.isodep;

import android.content.res.Resources;
import android.nfc.tech.IsoDep;

import com.jc.xnfc.card.CardManager;
import com.jc.xnfc.card.DebugLog;
import com.jc.xnfc.card.HexUtil;
import com.jc.xnfc.card.TlvParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * PBOC commands over IsoDep. APDUs are written as hex, every exchange is logged, and answers are
 * parsed with TlvParser. The IsoDep is connected on first use and left connected, so that the
 * commands of one load or purchase reach the same card session.
 */
public class IsoDepCommands {
    /** 2PAY.SYS.DDF01, the contactless payment directory. */
    private static final String PPSE = "325041592E5359532E4444463031";
    /** qPBOC supported, online PIN and signature; online cryptogram required. */
    private static final String QPBOC_ONLINE_TTQ = "26800000";

    /** The card answered a command with a status word other than 9000. */
    private static class CardException extends IOException {
        /**
         * The full answer, kept so exchange can hand the card's own status word back to its
         * caller.
         */
        final byte[] answer;

        CardException(String command, byte[] answer) {
            // The message ends with the last two answer bytes, as in "GPO 6985". A one-byte answer
            // gives that byte, and an empty answer gives nothing after the name.
            super(command + " " + HexUtil.toHex(answer, Math.max(0, answer.length - 2),
                    Math.min(2, answer.length)).toUpperCase());
            this.answer = answer;
        }
    }

    /**
     * The AID, label and e-cash balance of the card's first application; null when the card has
     * no PPSE.
     */
    public static String load(IsoDep isoDep, Resources res) {
        final Map tlv = new HashMap();
        try {
            selectApplication(isoDep, tlv);
        } catch (IOException e) {
            DebugLog.log("load: " + e.getMessage());
            // Any failure of the two SELECTs, not only a missing PPSE, returns null.
            return null;
        }
        final StringBuilder info = new StringBuilder("AID: ").append(tlv.get("4F"));
        final String label = (String) tlv.get("50");
        if (label != null) info.append("<br />Label: ").append(DebugLog.bytesToString(HexUtil.hexToBytes(label)));
        try {
            // GET DATA 9F79: the e-cash balance, BCD in fen.
            final Map balanceTlv = new HashMap();
            parse(command(isoDep, "GET DATA", "80CA9F7900"), balanceTlv);
            final String fen = (String) balanceTlv.get("9F79");
            if (fen != null) {
                // The BCD digits are read as decimal: "000000012345" gives 12345 fen, shown as
                // 123.45.
                final long balance = Long.parseLong(fen);
                info.append(String.format("<br />Balance: %d.%02d", balance / 100, balance % 100));
            }
        } catch (IOException e) {
            // A card that refuses GET DATA still has its AID and label shown.
            DebugLog.log("load: " + e.getMessage());
        }
        final String uid = HexUtil.toHex(isoDep.getTag().getId()).toUpperCase();
        return CardManager.buildResult(uid, null, null, info.toString());
    }

    /**
     * transAmount is the amount in fen as digits.
     */
    public static Map qPbocOnline(IsoDep isoDep, Resources res, String transAmount) {
        final Map params = new HashMap();
        params.put("transAmount", transAmount);
        return qPbocOnline(isoDep, res, params);
    }

    /**
     * Selects the application, sends GET PROCESSING OPTIONS with the data its PDOL asks for and
     * reads every record the AFL names. Returns every tag and value of the answers, or a map
     * holding only "errorCode", naming the command that failed.
     */
    public static Map qPbocOnline(IsoDep isoDep, Resources res, Map params) {
        final Map tlv = new HashMap();
        try {
            selectApplication(isoDep, tlv);
            // 9F38 is the PDOL from the SELECT AID answer; without one the PDOL data is empty.
            final String pdolData = buildPdolData((String) tlv.get("9F38"), params);
            // The GPO data is tag 83 followed by the PDOL data as TlvParser.wrapWithLength frames
            // it, with the length in bytes taken as half the hex length.
            final String data = "83" + HexUtil.toHex(TlvParser.wrapWithLength(HexUtil.hexToBytes(pdolData), 0, pdolData.length() / 2));
            parse(command(isoDep, "GPO", "80A80000" + lc(data) + data + "00"), tlv);
            // The AFL is groups of four bytes: SFI (high five bits), first record, last record and
            // the number of records for offline authentication.
            final String afl = (String) tlv.get("94");
            for (int i = 0; afl != null && i + 8 <= afl.length(); i += 8) {
                // Example: AFL entry 08010100 gives SFI 1 (0x08 >> 3) and records 1 to 1.
                final int sfi = Integer.parseInt(afl.substring(i, i + 2), 16) >> 3;
                final int last = Integer.parseInt(afl.substring(i + 4, i + 6), 16);
                for (int record = Integer.parseInt(afl.substring(i + 2, i + 4), 16); record <= last; record++) {
                    /**
                     * P2 puts the SFI back in the top five bits with 4 in the low three bits, so
                     * SFI 1, record 1 sends 00B2010C00.
                     */
                    parse(command(isoDep, "READ RECORD", String.format("00B2%02X%02X00", record, (sfi << 3) | 4)), tlv);
                }
            }
        } catch (IOException e) {
            // The message names the failing step, for example "READ RECORD 6A83", so callers see
            // which command stopped the flow.
            final Map error = new HashMap();
            error.put("errorCode", e.getMessage());
            return error;
        }
        return tlv;
    }

    /** INITIALIZE FOR LOAD: key index, amount and terminal id come as hex. */
    public static String initLoad(IsoDep isoDep, Resources res, String onlineInitReturn) {
        // Lc 0B means onlineInitReturn must be exactly 11 bytes, 22 hex digits; Le 10 asks for 16
        // bytes back.
        return exchange(isoDep, true, "INITIALIZE FOR LOAD", "805000020B" + onlineInitReturn + "10");
    }

    /** CREDIT FOR LOAD: date, time and MAC2 come as hex. */
    public static String moneyLoad(IsoDep isoDep, Resources res, String onlineLoadReturn) {
        // This sends no SELECT, so it must follow initLoad on the session that is still open.
        return exchange(isoDep, false, "CREDIT FOR LOAD", "805200000B" + onlineLoadReturn + "04");
    }

    /** INITIALIZE FOR PURCHASE with the hex fields keyIndex, amount and terminalNo of the JSON object. */
    public static String initPay(IsoDep isoDep, Resources res, String initOfflinePayStrJson) {
        try {
            final JSONObject json = new JSONObject(initOfflinePayStrJson);
            return exchange(isoDep, true, "INITIALIZE FOR PURCHASE", "805001020B" + json.getString("keyIndex")
                    + json.getString("amount") + json.getString("terminalNo") + "0F");
        } catch (JSONException e) {
            DebugLog.log("initPay: " + e.getMessage());
            // Malformed JSON or a missing field yields "", the same result as a failed exchange,
            // and nothing is sent.
            return "";
        }
    }

    /** DEBIT FOR PURCHASE: terminal sequence, date, time and MAC1 come as hex. */
    public static String moneyPay(IsoDep isoDep, Resources res, String debitForPurchase) {
        // Lc 0F needs 15 bytes, 30 hex digits. Like moneyLoad, it relies on the session opened by
        // initPay.
        return exchange(isoDep, false, "DEBIT FOR PURCHASE", "805401000F" + debitForPurchase + "08");
    }

    public static String internalAuthMac(IsoDep isoDep, Resources res, String mac2) {
        return exchange(isoDep, false, "INTERNAL AUTHENTICATE", "00880000" + lc(mac2) + mac2 + "00");
    }

    /**
     * The card's whole answer (data, then status word) as upper-case hex; "" when the exchange
     * fails.
     */
    private static String exchange(IsoDep isoDep, boolean select, String name, String apdu) {
        try {
            // Only the INITIALIZE steps pass true, because they start a load or purchase on a
            // freshly selected application.
            if (select) selectApplication(isoDep, new HashMap());
            return HexUtil.toHex(command(isoDep, name, apdu)).toUpperCase();
        } catch (CardException e) {
            // A status other than 9000 is not an error for the caller: the full answer comes back,
            // so its status word can be inspected.
            return HexUtil.toHex(e.answer).toUpperCase();
        } catch (IOException e) {
            DebugLog.log(name + ": " + e.getMessage());
            return "";
        }
    }

    /** SELECT PPSE, then SELECT its first AID (4F); both answers join tlv. */
    private static void selectApplication(IsoDep isoDep, Map tlv) throws IOException {
        final byte[] answer = parse(command(isoDep, "SELECT PPSE", "00A40400" + lc(PPSE) + PPSE + "00"), tlv);
        final String aid = (String) tlv.get("4F");
        // A directory with no AID is treated like a refused command, with the PPSE answer
        // attached.
        if (aid == null) throw new CardException("SELECT PPSE (no AID)", answer);
        parse(command(isoDep, "SELECT AID", "00A40400" + lc(aid) + aid + "00"), tlv);
    }

    private static byte[] command(IsoDep isoDep, String name, String apdu) throws IOException {
        if (!isoDep.isConnected()) isoDep.connect();
        DebugLog.log(name + " >> " + apdu);
        final byte[] answer = isoDep.transceive(HexUtil.hexToBytes(apdu));
        DebugLog.log(name + " << " + DebugLog.toHexString(answer));
        final int n = answer.length;
        // Success needs at least two bytes ending in 90 00; anything else, including a shorter
        // answer, throws with the answer attached.
        if (n < 2 || answer[n - 2] != (byte) 0x90 || answer[n - 1] != 0) throw new CardException(name, answer);
        return answer;
    }

    /** Parses the data of an answer, its status word left out, into tlv. */
    private static byte[] parse(byte[] answer, Map tlv) {
        TlvParser.parseTlv(answer, 0, answer.length - 2, tlv);
        return answer;
    }

    /** The data object list's tags filled from params, then the terminal's own values, else zeros. */
    private static String buildPdolData(String pdol, Map params) {
        final Map values = new HashMap();
        // The amount goes under 9F02, padded with '0' to 12 digits, the six bytes of that tag.
        values.put("9F02", HexUtil.pad((String) params.get("transAmount"), 12, '0', false));
        final byte[] unpredictable = new byte[4];
        new SecureRandom().nextBytes(unpredictable);
        values.put("9F37", HexUtil.toHex(unpredictable).toUpperCase());
        // 9A is today's date as yyMMdd digits, 9C the transaction type, 5F2A and 9F1A the currency
        // and country codes, and 9F66 the TTQ.
        values.put("9A", new SimpleDateFormat("yyMMdd").format(new Date()));
        values.put("9C", "00");
        values.put("5F2A", "0156");
        values.put("9F1A", "0156");
        values.put("9F66", QPBOC_ONLINE_TTQ);
        // Caller params override these defaults. Their other keys, such as transAmount, match no
        // tag and are ignored.
        values.putAll(params);
        final StringBuilder data = new StringBuilder();
        final byte[] dol = HexUtil.hexToBytes(pdol == null ? "" : pdol);
        for (int pos = 0; pos < dol.length; ) {
            // A first byte with its low five bits all set starts a two-byte tag: 9F02 takes two
            // bytes, 9A takes one.
            final int tagLength = (dol[pos] & 0x1F) == 0x1F ? 2 : 1;
            if (pos + tagLength >= dol.length) break;
            final String tag = HexUtil.toHex(dol, pos, tagLength).toUpperCase();
            // Example: PDOL 9F66049F0206 asks for 4 and 6 bytes, so 8 and then 12 hex digits are
            // appended.
            final int length = TlvParser.byteToInt(dol[pos + tagLength]);
            pos += tagLength + 1;
            final Object value = values.get(tag);
            // A tag with no value here is filled entirely with '0'.
            data.append(HexUtil.pad(value == null ? "" : value.toString(), length * 2, '0', false));
        }
        return data.toString();
    }

    private static String lc(String hex) {
        // Gives the byte count as two hex digits, which holds up to 255 bytes; PPSE's 14 bytes
        // give 0E.
        return String.format("%02X", hex.length() / 2);
    }
}
