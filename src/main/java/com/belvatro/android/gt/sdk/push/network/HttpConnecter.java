/*
 * Blocking HTTP over HttpURLConnection. request sets 10-second connect and read timeouts; download
 * sets none. Both disconnect in finally, even when the call fails.
 */
package com.belvatro.android.gt.sdk.push.network;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnecter {

	/** GET url, or POST the form when it is not null; returns the answer body. */
	public static String request(String url, String form) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (form != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// There is no status check here. For an error status, HttpURLConnection's
			// getInputStream throws, so the caller gets an IOException instead of the error body.
			copy(conn.getInputStream(), bos);
			return bos.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	public static boolean download(File file, String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// getResponseCode sends the request. Any other code, even another 2xx or a 304,
			// returns false and writes no file.
			if (conn.getResponseCode() != 200) {
				return false;
			}
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			try {
				copy(conn.getInputStream(), out);
			} finally {
				out.close();
			}
			return true;
		} finally {
			conn.disconnect();
		}
	}

	private static void copy(InputStream in, OutputStream out) throws Exception {
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
		// Only the input is closed; the output belongs to the caller.
		in.close();
	}
}
