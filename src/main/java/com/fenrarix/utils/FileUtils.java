/*
 * Stream helpers: copy moves bytes in 8 KB chunks and closes both streams even on failure, and
 * readFile builds on it to return text.
 */
package com.fenrarix.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
	/**
	 * Reads the whole stream as UTF-8 text and closes it.
	 */
	public static String readFile(InputStream stream) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copy(stream, out);
		return out.toString("UTF-8");
	}

	/**
	 * Copies the whole stream into out, then closes both.
	 */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			int n;
			// read returns -1 only at the end of the stream; a short read writes just n bytes.
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
			out.close();
		}
	}
}
