/*
 * Parses BER-TLV data from a region of a byte array into a map from uppercase hex tag to uppercase
 * hex value, and builds BER length prefixes for outgoing data. parseTlv walks the region item by
 * item: it stores primitive items, and for items whose first tag byte has bit 0x20 set it recurses
 * into the value with the same map and stores nothing for the item itself. A tag is taken as one
 * byte, or as two when the low five bits of its first byte are all set. A length that runs past
 * the region stops the walk with 0 and keeps the entries already stored; a repeated tag overwrites
 * the earlier value.
 */
package com.jc.xnfc.card;

import java.util.Map;

public class TlvParser {

    public TlvParser() {

    }

    /**
     * 解析指定的tlv字节数组
     *
     * @param bytes     字节数组
     * @param offset    偏移值
     * @param len       待解析长度 (欲解析的字节数)
     * @param resultMap 存放解析结果
     * @return 解析完成返回 1，数据长度越界返回 0
     */
    public static int parseTlv(byte[] bytes, int offset, int len, Map resultMap) {

        // Comparing offset with bytes.length - len avoids overflowing offset + len; null input or
        // a negative argument also gives 0.
        if (bytes == null || offset < 0 || len < 0 || offset > bytes.length - len) {
            DebugLog.log("parseTLVStr error: length out of range");
            return 0;
        }

        DebugLog.log("parseTLVStr bytes:" + HexUtil.toHex(bytes));
        DebugLog.log("parseTLVStr offset:" + offset);
        DebugLog.log("parseTLVStr len:" + len);

        int nByte = 0; // tag 所占字节数
        int pos = offset; // 标记当前游标位置
        // end is exclusive, and a zero len skips the loop and returns 1 with nothing added.
        final int end = offset + len;

        while (pos < end) {

            String key = "";
            String value = "";
            // Bit 0x20 of the first tag byte marks a constructed tag. Its value is parsed
            // recursively; a failed nested parse fails this call, else its siblings follow.
            if ((bytes[pos] & 0x20) == 0x20) {

                // 结构化 tag：递归解析其值
                if (isMultiByteTag(bytes[pos])) {// 低5位全1，表示多字节tag
                    nByte = 2;
                } else {
                    nByte = 1;
                }
                int tl_len = nByte;    // 记录 tag 和 len 所占字节之和
                int val_len = 0;        // 记录 val 所占字节数
                // The length byte must lie inside the region before it is read.
                if (!isInRange(pos + nByte, end)) {
                    DebugLog.log("parseTLVStr error: length out of range");
                    return 0;
                }
                // (b + 256) % 256 reads a signed byte as 0..255, so 0x81, stored as -127, compares
                // as 129.
                if ((bytes[pos + nByte] + 256) % 256 == 0x81) {
                    // 后取一个字节
                    if (!isInRange(pos + nByte + 1, end)) {
                        DebugLog.log("parseTLVStr error: length out of range");
                        return 0;
                    }
                    val_len = byteToInt(bytes[pos + nByte + 1]);
                    tl_len = nByte + 2;
                } else if ((bytes[pos + nByte] + 256) % 256 == 0x82) {
                    // 后取两个字节
                    if (!isInRange(pos + nByte + 2, end)) {
                        DebugLog.log("parseTLVStr error: length out of range");
                        return 0;
                    }
                    // Two-byte lengths are big-endian: 0x01 0x02 gives 258.
                    val_len = byteToInt(bytes[pos + nByte + 1]) * 256 + byteToInt(bytes[pos + nByte + 2]);
                    tl_len = nByte + 3;
                } else if ((bytes[pos + nByte] + 256) % 256 <= 0x80 && (bytes[pos + nByte] + 256) % 256 >= 0) {
                    // 长度只占一个字节
                    val_len = bytes[pos + nByte];
                    tl_len = nByte + 1;
                } else {
                    // Any other first length byte is only logged: val_len stays 0 and tl_len stays
                    // at the tag width, so the walk resumes at the length byte.
                    DebugLog.log("parseTLVStr error1");
                }

                // Subtracting rather than adding keeps the test from overflowing; the value must
                // end within the region.
                if (val_len < 0 || val_len > end - pos - tl_len) {
                    DebugLog.log("parseTLVStr error: length out of range");
                    return 0;
                }

                // A nested failure returns 0 at once, leaving the later siblings unparsed but
                // keeping nested entries already in the map.
                int result = parseTlv(bytes, pos + tl_len, val_len, resultMap);
                if (result == 0) return result;
                pos = pos + tl_len + val_len;
            } else {
                if (isMultiByteTag(bytes[pos])) {// 低5位全1，表示多字节tag
                    nByte = 2;
                } else {
                    nByte = 1;
                }
                if (!isInRange(pos + nByte, end)) {
                    DebugLog.log("parseTLVStr error: length out of range");
                    return 0;
                }
                // The tag bytes become the key, so 9F 36 gives "9f36", which is uppercased before
                // it is stored.
                key = HexUtil.toHex(bytes, pos, nByte);
                int tl_len = nByte;    // 记录 tag 和 len 所占字节之和
                int val_len = 0;        // 记录 val 所占字节数
                // For two-byte tags the length byte is matched exactly against 0x81 and 0x82, and
                // any value from 0x00 to 0x80 is taken as the length itself.
                if (nByte == 2) {
                    // 多字节 tag：按长度首字节的值判断
                    if ((bytes[pos + nByte] + 256) % 256 == 0x81) {
                        if (!isInRange(pos + nByte + 1, end)) {
                            DebugLog.log("parseTLVStr error: length out of range");
                            return 0;
                        }
                        val_len = byteToInt(bytes[pos + nByte + 1]);
                        tl_len = nByte + 2;
                    } else if ((bytes[pos + nByte] + 256) % 256 == 0x82) {
                        if (!isInRange(pos + nByte + 2, end)) {
                            DebugLog.log("parseTLVStr error: length out of range");
                            return 0;
                        }
                        val_len = byteToInt(bytes[pos + nByte + 1]) * 256 + byteToInt(bytes[pos + nByte + 2]);
                        tl_len = nByte + 3;
                    } else if ((bytes[pos + nByte] + 256) % 256 <= 0x80 && (bytes[pos + nByte] + 256) % 256 >= 0) {
                        val_len = bytes[pos + nByte];
                        tl_len = nByte + 1;
                    } else {
                        DebugLog.log("parseTLVStr error2");
                    }
                } else if ((bytes[pos + nByte] & 0x81) == 0x81) {
                    // 后取一个字节
                    if (!isInRange(pos + nByte + 1, end)) {
                        DebugLog.log("parseTLVStr error: length out of range");
                        return 0;
                    }
                    val_len = byteToInt(bytes[pos + nByte + 1]);
                    tl_len = nByte + 2;
                } else if ((bytes[pos + nByte] & 0x82) == 0x82) {
                    // 后取两个字节
                    if (!isInRange(pos + nByte + 2, end)) {
                        DebugLog.log("parseTLVStr error: length out of range");
                        return 0;
                    }
                    val_len = byteToInt(bytes[pos + nByte + 1]) * 256 + byteToInt(bytes[pos + nByte + 2]);
                    tl_len = nByte + 3;
                } else if ((bytes[pos + nByte] + 256) % 256 <= 0x7F && (bytes[pos + nByte] + 256) % 256 >= 0) {
                    // 长度只占一个字节
                    val_len = (bytes[pos + nByte] + 256) % 256;
                    // In short form, a byte from 0x00 to 0x7F is the value length itself.
                    tl_len = nByte + 1;
                } else {
                    DebugLog.log("parseTLVStr error33");
                }
                if (val_len < 0 || val_len > end - pos - tl_len) {
                    DebugLog.log("parseTLVStr error: length out of range");
                    return 0;
                }
                // Worked case: 5F 2A 02 01 56 has a two-byte primitive tag with length 2, so it
                // stores "5F2A" → "0156" and moves pos on by five.
                value = HexUtil.toHex(bytes, pos + tl_len, val_len).toUpperCase();
                key = key.toUpperCase();
                resultMap.put(key, value);
                DebugLog.log("key:" + key);
                DebugLog.log("value:" + value);
                pos = pos + tl_len + val_len;    // 更新 pos

            }

        }

        // The range checks keep every item inside the region, so the loop ends with pos exactly at
        // end.
        return 1;

    }

    private static boolean isInRange(int index, int end) {
        return index < end;
    }

    private static boolean isMultiByteTag(byte b0) {

        return ((b0 & 0x1F) == 0x1F);

    }

    /**
     * Reads a byte as unsigned: 0x9F, stored as -97, gives 31 + 128 = 159.
     */
    public static int byteToInt(byte b) {
        int n = b;
        if ((n & 128) == 128) {
            n = (n & 0x7F) + 128;
        }
        return n;
    }

    // 在数据前加上 BER-TLV 长度字段（数据总是从下标 0 复制）
    public static byte[] wrapWithLength(byte[] tmp, int start, int length) {
        // The short form covers up to 127 bytes; 128 to 255 use 0x81 plus one length byte, and
        // larger lengths use 0x82 plus two big-endian bytes, so 200 gives 81 C8 and 300 gives 82
        // 01 2C.
        byte[] result = null;
        if (length <= 127) {
            result = new byte[length + 1];
            result[0] = (byte) length;
            System.arraycopy(tmp, 0, result, 1, length);
        } else if (length <= 255) {
            result = new byte[length + 2];
            result[0] = (byte) 0x81;
            result[1] = (byte) length;
            System.arraycopy(tmp, 0, result, 2, length);
        } else {
            result = new byte[length + 3];
            result[0] = (byte) 0x82;
            result[1] = (byte) (length >> 8);
            result[2] = (byte) (length & 0x00FF);
            System.arraycopy(tmp, 0, result, 3, length);
        }
        return result;
    }

}
