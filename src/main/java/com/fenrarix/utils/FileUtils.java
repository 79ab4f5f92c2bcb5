package com.fenrarix.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
	/**
	 * Reads the whole stream as UTF-8 text and closes it.
	 */
	public static String readFile(InputStream stream) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[4096];
			int n;
			while ((n = stream.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			stream.close();
		}
		return out.toString("UTF-8");
	}
}
