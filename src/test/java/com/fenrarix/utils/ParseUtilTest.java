/*
 * Feeds JSON strings to ParseUtil, either bare or as the obj of a Message. It checks which fields
 * land in WalletInfo objects and maps, and what comes back for non-JSON, missing parts or a
 * failing respCode.
 */
package com.fenrarix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.fenrarix.newybb.db.WalletInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ParseUtilTest {

    /**
     * The parsers read the answer from msg.obj as a string.
     */
    private static Message answer(String json) {
        Message msg = Message.obtain();
        msg.obj = json;
        return msg;
    }

    @Test
    public void walletBalanceFromHeadAndBody() {
        WalletInfo info = ParseUtil.getWalletMsgParse(answer(
                "{\"head\":{\"status_code\":\"0000\",\"status_desc\":\"ok\"},\"body\":{\"m_avilable\":\"88.50\",\"m_t0\":\"10\"}}"));
        assertEquals("0000", info.getStatus_code());
        assertEquals("88.50", info.getM_avilable());
        assertEquals("10", info.getM_t0());
        // A field absent from body reads as "", not null.
        assertEquals("", info.getM_freeze());
    }

    @Test
    public void tradeRecordsList() {
        List<WalletInfo> records = ParseUtil.getWalletTradeRecordsMsg(answer("{\"head\":{},\"body\":{\"merchant_mny_record\":["
                + "{\"business_type\":\"1\",\"mny_amount\":\"5.00\",\"create_time\":\"2026-12-01\"},"
                + "{\"business_type\":\"2\",\"mny_amount\":\"7.00\"}]}}"));
        assertEquals(2, records.size());
        assertEquals("5.00", records.get(0).getMny_amoun());
        assertEquals("2", records.get(1).getBusiness_type());
        // An empty record array gives an empty list, but a body without merchant_mny_record gives
        // null.
        assertTrue(ParseUtil.getWalletTradeRecordsMsg(answer("{\"head\":{},\"body\":{\"merchant_mny_record\":[]}}")).isEmpty());
        assertNull(ParseUtil.getWalletTradeRecordsMsg(answer("{\"head\":{},\"body\":{}}")));
    }

    @Test
    public void nonJsonOrMissingHeadGivesNull() {
        assertNull(ParseUtil.getWalletMsgParse(answer("not json")));
        // A message without head also gives null.
        assertNull(ParseUtil.getWalletMsgParse(answer("{\"body\":{}}")));
        assertNull(ParseUtil.getHttpCallBackMsg(answer(null)));
        // Unparsable text becomes an object whose respCode is 99, so callers always get an object.
        assertEquals("99", ParseUtil.getJSONObject("not json").optString("respCode"));
    }

    @Test
    public void respCodeMaps() {
        Map<String, String> ok = ParseUtil.getWeChatOrderFormMsg(
                "{\"respCode\":\"00\",\"msg\":\"ok\",\"userId\":\"u1\",\"rmoney\":\"1.00\",\"md5Key\":\"k\"}");
        assertEquals("u1", ok.get("userId"));
        assertEquals("k", ok.get("md5Key"));

        Map<String, String> failed = ParseUtil.getWeChatOrderFormMsg("{\"respCode\":\"01\",\"msg\":\"no\",\"userId\":\"u1\"}");
        // Any respCode other than 00 leaves just two entries, msg among them, with the success
        // fields left out.
        assertEquals(2, failed.size());
        assertEquals("no", failed.get("msg"));
        assertFalse(failed.containsKey("userId"));

        assertEquals("checked", ParseUtil.checkbankcardtype("{\"respCode\":\"00\",\"checkData\":\"checked\"}").get("checkData"));
        // Null input gives null.
        assertNull(ParseUtil.checkbankcardtype(null));
        // Garbage gives a map with respCode 99 rather than null.
        assertEquals("99", ParseUtil.getCarryMoneyWalletfee("garbage").get("respCode"));
    }
}
