/*
 * Converts between byte arrays and two-digit hex text, in forward or reversed byte order, and pads
 * or trims strings to a fixed width. The hex readers treat each character as one nibble and put a
 * zero in front of odd-length input.
 */
package com.jc.xnfc.card;

public class HexUtil {

    static final String HEX_FORMAT = "%02x";

    /**
     * Pads with padWith on the right when pushLeft is set, else on the left, so pad("7", 3, '0',
     * false) gives "007". A longer value keeps its first toLength bytes when pushLeft is set, else
     * its last, so "12345" becomes "123" or "345". Lengths are counted in default-charset bytes.
     */
    public static String pad(String value, int toLength, char padWith, boolean pushLeft) {

        if (value == null) value = "";

        final int length = value.getBytes().length;

        if (toLength == length) return value;

        if (toLength > length) {

            final char[] zeroes = new char[toLength - length];

            for (int i = 0; i < zeroes.length; i++)
                zeroes[i] = padWith;

            final StringBuffer sb = new StringBuffer(value);

            value = (pushLeft ? sb.append(zeroes) : sb.insert(0, zeroes)).toString();

        } else {

            if (pushLeft) value = new String(value.getBytes(), 0, toLength);
            else
                value = new String(value.getBytes(), length - toLength, toLength);

        }

        return value;

    }

    public static String pad(String source, int count, String padChar, boolean before) {

        return pad(source, count, padChar.charAt(0), before);

    }

    /**
     * An odd-length string gains a leading zero, so "abc" writes 0x0A then 0xBC from offset
     * onward.
     */
    public static void hexToBytesAt(String hex, byte[] buffer, int offset) {

        if (hex.length() % 2 != 0) hex = "0" + hex;

        hexToBuffer(hex, buffer, offset, hex.length() / 2);

    }

    public static void hexToBuffer(String hex, byte[] buffer, int offset, int length) {

        if (hex.length() % 2 != 0) hex = "0" + hex;

        // Stops at whichever comes first: the end of hex, length bytes written, or the end of
        // buffer, so nothing is written past buffer.
        for (int n = 0; (n < Math.min(hex.length(), length * 2)) && ((n / 2 + offset) < buffer.length); n += 2) {

            // Each character is parsed as one base-16 digit, so a non-hex character throws
            // NumberFormatException; high*16+low, at most 255, wraps into the signed range when
            // cast to byte.
            byte b = (byte) (Byte.parseByte(hex.substring(n, n + 1), 16) * 16 + Byte
                    .parseByte(hex.substring(n + 1, n + 2), 16));

            buffer[n / 2 + offset] = b;

        }

    }

    public static String toHex(byte[] bytes) {
        return toHex(bytes, 0, bytes.length);
    }

    public static String toHex(byte[] bytes, int start, int length) {

        final StringBuffer sb = new StringBuffer();

        // %02x formats a byte as its unsigned value in lowercase, so -1 prints "ff".
        for (int i = start; i < (start + length); i++)
            sb.append(String.format(HEX_FORMAT, bytes[i]));

        return sb.toString();

    }

    public static String toHexReversed(byte[] bytes, int start, int length) {

        final StringBuffer sb = new StringBuffer();

        for (int i = (start + length) - 1; i >= start; i--)
            sb.append(String.format(HEX_FORMAT, bytes[i]));

        return sb.toString();

    }

    public static byte[] hexToBytes(String hex) {

        if (hex.length() % 2 != 0) hex = "0" + hex;

        final byte[] buffer = new byte[hex.length() / 2];

        for (int n = 0; n < hex.length(); n += 2) {

            buffer[n / 2] = (byte) (Byte.parseByte(hex.substring(n, n + 1), 16) * 16 + Byte
                    .parseByte(hex.substring(n + 1, n + 2), 16));

        }

        return buffer;

    }

    public static byte[] hexToBytesReversed(String hex) {

        if (hex.length() % 2 != 0) hex = "0" + hex;

        final byte[] buffer = new byte[hex.length() / 2];

        for (int n = 0; n < hex.length(); n += 2) {

            // Fills from the back, so "0102" gives {0x02, 0x01}.
            buffer[buffer.length - 1 - (n / 2)] = (byte) (Byte.parseByte(hex.substring(n, n + 1), 16) * 16 + Byte
                    .parseByte(hex.substring(n + 1, n + 2), 16));

        }

        return buffer;

    }

}
