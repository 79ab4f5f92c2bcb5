/*
 * Accumulates bytes for card data: a single byte, a big-endian short, a raw array or another
 * builder can be appended, and the result sliced, compared or rendered as hex or text through
 * DebugLog. Each append allocates an array of the combined length, copies the old and new data
 * into it and replaces the field. A null buffer reads as length 0 and becomes an empty array on
 * the first append.
 */
package com.jc.xnfc.card;

import java.util.Arrays;

public class ByteBuilder {
    private byte[] buffer = null;

    /**
     * Keeps the caller's array itself rather than a copy, so outside writes to it show up here
     * until an append replaces the field.
     */
    public ByteBuilder(final byte[] buffer) {
        this.buffer = buffer;
    }

    public ByteBuilder(final byte[] buffer, final int length) {

        this.buffer = new byte[length];

        System.arraycopy(buffer, 0, this.buffer, 0, length);

    }

    /**
     * Keeps the first length chars and encodes them with the platform default charset, so the byte
     * count can exceed length when the chars are not ASCII.
     */
    public ByteBuilder(final char[] buffer, final int length) {

        this.buffer = new String(buffer).substring(0, length).getBytes();

    }

    /**
     * Returns an independent builder over a copy; an offset plus length past the end makes
     * arraycopy throw.
     */
    public ByteBuilder slice(final int offset, final int length) {

        final byte[] buffer = new byte[length];

        System.arraycopy(this.buffer, offset, buffer, 0, length);

        return new ByteBuilder(buffer);

    }

    public void append(final ByteBuilder other) {

        if ((other == null) || (other.getLength() == 0)) return;
        if (buffer == null) buffer = new byte[0];

        final byte[] b = new byte[this.buffer.length];
        System.arraycopy(buffer, 0, b, 0, buffer.length);

        this.buffer = new byte[b.length + other.getLength()];

        System.arraycopy(b, 0, this.buffer, 0, b.length);
        System.arraycopy(other.getBuffer(), 0, this.buffer, b.length, other.getLength());

    }

    public void add(final byte b) {

        if (buffer == null) buffer = new byte[0];

        final byte[] a = new byte[buffer.length];
        System.arraycopy(buffer, 0, a, 0, buffer.length);

        buffer = new byte[a.length + 1];
        System.arraycopy(a, 0, buffer, 0, a.length);

        buffer[buffer.length - 1] = b;

    }

    public void add(final short b) {

        if (buffer == null) buffer = new byte[0];

        final byte[] a = new byte[buffer.length];
        System.arraycopy(buffer, 0, a, 0, buffer.length);

        buffer = new byte[a.length + 2];
        System.arraycopy(a, 0, buffer, 0, a.length);

        // Writes the short big-endian, so 0x1234 appends 0x12 then 0x34; for a negative value the
        // remainder is negative, but the byte cast still keeps the low eight bits.
        buffer[buffer.length - 2] = (byte) (b >> 8);
        buffer[buffer.length - 1] = (byte) (b % 256);

    }

    public void appendBytes(final byte[] bytes) {

        if ((bytes == null) || (bytes.length == 0)) return;
        if (buffer == null) buffer = new byte[0];

        final byte[] b = new byte[this.buffer.length];
        System.arraycopy(buffer, 0, b, 0, buffer.length);

        this.buffer = new byte[b.length + bytes.length];

        System.arraycopy(b, 0, this.buffer, 0, b.length);
        System.arraycopy(bytes, 0, this.buffer, b.length, bytes.length);

    }

    public boolean contentEquals(final byte[] other) {
        return Arrays.equals(this.buffer, other);
    }


    /**
     * Returns the live internal array, which may be null.
     */
    public byte[] getBuffer() {
        return buffer;
    }

    public int getLength() {
        return (buffer != null) ? buffer.length : 0;
    }

    public String toHexString() {
        return (buffer == null) ? "" : DebugLog.toHexString(buffer);
    }

    @Override
    public String toString() {
        return (buffer == null) ? "" : DebugLog.bytesToString(buffer);
    }

}
