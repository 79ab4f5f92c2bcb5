/*
 * Runs CardManager against a scripted card. ShadowCard answers each IsoDep APDU from the answers
 * map and records it in sent, while ShadowNfcVTag acts as a two-block ISO 15693 tag. setUpCard
 * scripts a PPSE select, an application select with a PDOL, a GET DATA, a GPO and three record
 * reads, which load and qPbocOnline walk through. Tests add or replace answers before a call and
 * read sent to check the exact command bytes, and the last test checks TlvParser, HexUtil and
 * ByteBuilder directly.
 */
package com.jc.xnfc.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcV;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBasicTagTechnology;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CardManagerTest.ShadowCard.class, CardManagerTest.ShadowNfcVTag.class})
public class CardManagerTest {
    /** The card's answers by the start of the command; a command matching none answers 6D00. */
    static final Map<String, String> answers = new LinkedHashMap<>();
    // Every APDU the card received, as uppercase hex, in order. It is static, like answers,
    // because Robolectric creates the shadow instances itself, so shared state is the only way the
    // test can reach them.
    static final List<String> sent = new ArrayList<>();

    /** A contactless card: each APDU gets the answer set for it. */
    @Implements(IsoDep.class)
    public static class ShadowCard extends ShadowBasicTagTechnology {
        @Implementation
        protected byte[] transceive(byte[] apdu) {
            // Keys are matched against uppercase hex, so answers must be written in uppercase.
            String hex = HexUtil.toHex(apdu).toUpperCase();
            sent.add(hex);
            // Entries are tried in insertion order and the first prefix match wins, so a short key
            // such as 00A40400 answers every SELECT. put on an existing key keeps that key's
            // place.
            for (Map.Entry<String, String> answer : answers.entrySet()) {
                if (hex.startsWith(answer.getKey())) return HexUtil.hexToBytes(answer.getValue());
            }
            return HexUtil.hexToBytes("6D00");
        }
    }

    /** An ISO 15693 tag of two blocks: READ SINGLE BLOCK past them answers the error flag. */
    @Implements(NfcV.class)
    public static class ShadowNfcVTag extends ShadowBasicTagTechnology {
        @Implementation
        protected byte[] transceive(byte[] command) {
            // command[2] is read as the block number. Block 0 gives 00A0B0C0D0, a success flag
            // byte followed by the data A0B0C0D0, while block 2 or above gives error flag 01 with
            // code 10.
            return HexUtil.hexToBytes(command[2] < 2 ? "00A0B0C0D" + command[2] : "0110");
        }
    }

    private static final String PPSE = "325041592E5359532E4444463031";
    private static final String AID = "A000000333010101";
    private static final byte[] UID = {1, 2, 3, 4, 5, 6, 7, 8};
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    static String tlv(String tag, String value) {
        // Builds a tag, a one-byte length and the value, with the length taken as half the hex
        // length. For example, tlv("84", PPSE) gives 840E followed by PPSE, matching the Lc 0E of
        // the select command. Only values of up to 127 bytes get a valid short-form length.
        return tag + String.format("%02X", value.length() / 2) + value;
    }

    /** tech 3 is IsoDep, 4 NfcF, 5 NfcV. */
    static Tag tag(int tech, Bundle extras) {
        return Tag.createMockTag(UID, new int[]{tech}, new Bundle[]{extras}, 1);
    }

    private String gpoCommand() {
        // Returns the first GPO command sent, or the empty string when none was sent, so the
        // assertion messages and startsWith still work.
        for (String command : sent) if (command.startsWith("80A80000")) return command;
        return "";
    }

    @Before
    public void setUpCard() {
        answers.clear();
        sent.clear();
        answers.put("00A404000E" + PPSE, tlv("6F", tlv("84", PPSE) + tlv("A5", tlv("BF0C",
                tlv("61", tlv("4F", AID) + tlv("50", "50424F43"))))) + "9000");
        answers.put("00A4040008" + AID, tlv("6F", tlv("84", AID) + tlv("A5", tlv("50", "50424F43")
                + tlv("9F38", "9F66049F02069F03069F1A0295055F2A029A039C019F3704"))) + "9000");
        answers.put("80CA9F79", tlv("9F79", "000000001250") + "9000");
        // The 94 value 0801010010010200 names SFI 1 record 1 and SFI 2 records 1 to 2. READ RECORD
        // puts the SFI in P2 as SFI×8+4, which gives the 0C and 14 keys below.
        answers.put("80A80000", tlv("77", tlv("82", "7C00") + tlv("94", "0801010010010200")
                + tlv("9F26", "1122334455667788")) + "9000");
        answers.put("00B2010C", tlv("70", tlv("57", "6225880112345678D3012101")) + "9000");
        answers.put("00B20114", tlv("70", tlv("5A", "6225880112345678")) + "9000");
        answers.put("00B20214", tlv("70", tlv("5F24", "301231")) + "9000");
    }

    @Test
    public void loadReadsEachKindOfTag() {
        String card = CardManager.load(tag(3, new Bundle()), res);
        // The IsoDep and NfcF ids are expected as given, while the NfcV id is expected
        // byte-reversed.
        assertTrue(card, card.startsWith("<br/><b>0102030405060708</b>"));
        assertTrue(card, card.contains("AID: " + AID) && card.contains("PBOC") && card.contains("Balance: 12.50"));

        String nfcV = CardManager.load(tag(5, new Bundle()), res);
        assertTrue(nfcV, nfcV.startsWith("<br/><b>0807060504030201</b>"));
        // Blocks 0 and 1 are listed, and the error answer for block 2 ends the list.
        assertTrue(nfcV, nfcV.endsWith("00: A0B0C0D0<br />01: A0B0C0D1<br />"));

        Bundle felica = new Bundle();
        felica.putByteArray("systemcode", new byte[]{(byte) 0x88, (byte) 0xB4});
        felica.putByteArray("pmm", new byte[]{0x01, 0x20, 0x22, 0x04, 0x27, 0x67, 0x4E, (byte) 0xFF});
        String nfcF = CardManager.load(tag(4, felica), res);
        assertTrue(nfcF, nfcF.startsWith("<br/><b>0102030405060708</b>"));
        assertTrue(nfcF, nfcF.contains("88B4") && nfcF.contains("0120220427674EFF"));
    }

    @Test
    public void qPbocOnlineSendsTheAmountAndReturnsTheRecords() {
        Map result = CardManager.qPbocOnline(tag(3, new Bundle()), res, "12.50");
        // The amount 12.50 becomes 000000001250 in 9F02, right after the 4-byte 9F66 value, and
        // 9F03 follows as zeros.
        assertTrue(gpoCommand(), gpoCommand().startsWith("80A800002383212680000000000000125000000000000001"));
        assertEquals("6225880112345678", result.get("5A"));
        assertEquals("6225880112345678D3012101", result.get("57"));
        assertEquals("1122334455667788", result.get("9F26"));
        assertEquals("301231", result.get("5F24"));

        Map<String, String> params = new HashMap<>();
        params.put("transAmount", "0.99");
        params.put("9F1A", "0840");
        // The call runs twice with the same map: it must leave transAmount as given, and the
        // second run must send the same GPO.
        for (int attempt = 0; attempt < 2; attempt++) {
            sent.clear();
            result = CardManager.qPbocOnline(tag(3, new Bundle()), res, params);
            // Values in params are placed by tag, so 9F1A 0840 is expected right after the zero
            // 9F03.
            assertTrue(gpoCommand(), gpoCommand().contains("000000000099000000000000" + "0840"));
            assertEquals("1122334455667788", result.get("9F26"));
            assertEquals("0.99", params.get("transAmount"));
        }
    }

    @Test
    public void qPbocOnlineErrors() {
        assertEquals("金额不能为空", CardManager.qPbocOnline(tag(3, new Bundle()), res, (String) null).get("errorCode"));
        assertTrue(CardManager.qPbocOnline(tag(3, new Bundle()), res, "1250").get("errorCode").toString().startsWith("金额不含小数点"));
        answers.put("80A80000", "6985");
        // A GPO status other than 9000 ends the run with a map holding only errorCode, built from
        // the step's name and the status word.
        assertEquals(Map.of("errorCode", "GPO 6985"), CardManager.qPbocOnline(tag(3, new Bundle()), res, "1.00"));
        answers.clear();
        answers.put("00A40400", "6A82");
        assertEquals(Map.of("errorCode", "SELECT PPSE 6A82"), CardManager.qPbocOnline(tag(3, new Bundle()), res, "1.00"));
        // With the PPSE select failing, load is expected to return null.
        assertNull(CardManager.load(tag(3, new Bundle()), res));
    }

    @Test
    public void loadAndPurchaseCommands() {
        answers.put("805000020B", "0000100000000000010203040506070811223344" + "9000");
        answers.put("805200000B", "AABBCCDD9000");
        answers.put("805001020B", "00001000000000000102030405060708" + "9000");
        answers.put("805401000F", "0102030455667788" + "9000");
        answers.put("0088000004", "6300");
        Tag card = tag(3, new Bundle());

        assertEquals("0000100000000000010203040506070811223344" + "9000", CardManager.initLoad(card, res, "01000004B0112233445566"));
        // initLoad sends 805000020B, the 11 data bytes and Le 10, and returns the card's whole
        // answer, status word included.
        assertEquals("805000020B01000004B011223344556610", sent.get(sent.size() - 1));
        assertEquals("AABBCCDD9000", CardManager.moneyLoad(card, res, "20261215184500A1B2C3D4"));
        assertEquals("805200000B20261215184500A1B2C3D404", sent.get(sent.size() - 1));

        assertEquals("00001000000000000102030405060708" + "9000", CardManager.initPay(card, res,
                "{\"keyIndex\":\"01\",\"amount\":\"000004B0\",\"terminalNo\":\"112233445566\"}"));
        // initPay builds its data from the JSON fields in the order keyIndex, amount, terminalNo.
        // P1 is 01 here, against 00 for initLoad.
        assertEquals("805001020B01000004B01122334455660F", sent.get(sent.size() - 1));
        assertEquals("0102030455667788" + "9000", CardManager.moneyPay(card, res, "0000000120261215184500A1B2C3D4"));
        // moneyPay sends 15 data bytes (Lc 0F) and Le 08.
        assertEquals("805401000F0000000120261215184500A1B2C3D408", sent.get(sent.size() - 1));

        // A status other than 9000 is expected back as it stands, not turned into an error.
        assertEquals("6300", CardManager.internalAuthMac(card, res, "A1B2C3D4"));
        // Text that does not parse as JSON gives the empty string.
        assertEquals("", CardManager.initPay(card, res, "not json"));
    }

    @Test
    public void parsingRules() {
        Map<String, String> tlv = new HashMap<>();
        String long128 = "AB".repeat(128);
        String long256 = "CD".repeat(256);
        // 9F36 has a short-form length. 81 has length 81 80, one following byte giving 128. C2 has
        // length 82 01 00, two following bytes giving 256.
        byte[] data = HexUtil.hexToBytes("9F360200018181" + "80" + long128 + "C28201" + "00" + long256);
        assertEquals(1, TlvParser.parseTlv(data, 0, data.length, tlv));
        assertEquals("0001", tlv.get("9F36"));
        assertEquals(long128, tlv.get("81"));
        assertEquals(long256, tlv.get("C2"));
        // A length of 5 with only 2 bytes left is expected to fail with 0 instead of reading past
        // the end.
        assertEquals(0, TlvParser.parseTlv(HexUtil.hexToBytes("9F36050001"), 0, 5, new HashMap()));
        // Tags after a template are parsed too.
        assertEquals(1, TlvParser.parseTlv(HexUtil.hexToBytes("70059F3602000277045A021234"), 0, 13, tlv));
        // Template 70 holds 9F36 and the following template 77 holds 5A, and both are expected to
        // be entered. The new 9F36 replaces the earlier value in the same map.
        assertEquals("0002", tlv.get("9F36"));
        assertEquals("1234", tlv.get("5A"));

        // The result carries no tag. 127 bytes need one short-form length byte, giving 128 bytes
        // in all.
        assertEquals(128, TlvParser.wrapWithLength(new byte[127], 0, 127).length);
        // 255 needs the 81 form, and 300 = 0x12C needs the 82 form.
        assertEquals("81FF", HexUtil.toHex(TlvParser.wrapWithLength(new byte[255], 0, 255), 0, 2).toUpperCase());
        assertEquals("82012C", HexUtil.toHex(TlvParser.wrapWithLength(new byte[300], 0, 300), 0, 3).toUpperCase());

        // An odd-length hex string is read as if a leading 0 were added.
        assertEquals("0abc", HexUtil.toHex(HexUtil.hexToBytes("abc")));
        assertEquals("0201", HexUtil.toHexReversed(new byte[]{1, 2}, 0, 2));
        assertEquals("0201", HexUtil.toHex(HexUtil.hexToBytesReversed("0102")));

        ByteBuilder bytes = new ByteBuilder(null);
        // Each short is expected to be appended high byte first, even with a builder started from
        // null.
        bytes.add((short) 0x9001);
        bytes.add((short) 0xFFFE);
        assertEquals("9001FFFE", HexUtil.toHex(bytes.getBuffer()).toUpperCase());
    }
}
