/*
 * Connects once, reads blocks in order and formats each as a numbered hex line for
 * CardManager.buildResult, closing the tag whatever happens.
 */
package com.jc.xnfc.card;

import android.content.res.Resources;
import android.nfc.tech.NfcV;

import java.io.IOException;

/**
 * Reads an ISO 15693 tag block by block, from block 0 until the tag answers with its error flag
 * or the exchange fails.
 */
public final class NfcVReader {
    private static final byte FLAG_ERROR = 0x01;

    public static String load(NfcV nfcV, Resources res) {
        final byte[] id = nfcV.getTag().getId();
        // The ID is shown with its bytes in reverse order.
        final String uid = HexUtil.toHexReversed(id, 0, id.length);
        final StringBuilder blocks = new StringBuilder();
        try {
            nfcV.connect();
            // READ SINGLE BLOCK: flags 02 (high data rate), command 20, block number.
            for (int block = 0; block < 256; block++) {
                final byte[] answer = nfcV.transceive(new byte[]{0x02, 0x20, (byte) block});
                DebugLog.log("NfcV block " + block + ": " + DebugLog.toHexString(answer));
                // The first answer byte holds the flags. A null, too short or error-flagged answer
                // ends the read, so blocks past the tag's last one are never listed.
                if (answer == null || answer.length < 2 || (answer[0] & FLAG_ERROR) != 0) break;
                // Example: block 5 answering 00 11 22 33 44 adds "05: 11223344<br />".
                blocks.append(String.format("%02X: ", block))
                        .append(HexUtil.toHex(answer, 1, answer.length - 1).toUpperCase())
                        .append("<br />");
            }
        } catch (IOException e) {
            // A failed exchange keeps the blocks already read.
            DebugLog.log("NfcV read stopped: " + e.getMessage());
        } finally {
            try {
                nfcV.close();
            } catch (IOException e) {
                // ignored
            }
        }
        return CardManager.buildResult(uid.toUpperCase(), blocks.toString(), null, null);
    }
}
