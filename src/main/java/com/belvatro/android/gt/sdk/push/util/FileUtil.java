/*
 * Small file helpers. One scales a byte count to a number in bytes, KB, MB or GB; one reads a
 * whole file as UTF-8 text; one writes a string to a file, creating missing parent directories
 * first. Reading and writing catch I/O errors and report them through an empty string or false.
 */
package com.belvatro.android.gt.sdk.push.util;

import com.belvatro.android.gt.sdk.push.log.LogDebugger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;

import org.apache.http.util.EncodingUtils;

public class FileUtil {

	private static final String TAG = FileUtil.class.getName();

	public static String FormetFileSize(long fileS) {
		// The number is returned without a unit, so the caller must know which range applied.
		// "#.00" gives two decimals and no leading zero: 1536 gives "1.50", 512 gives "512.00" and
		// 0 gives ".00".
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		if (fileS < 1024) {
			fileSizeString = df.format((double) fileS) + "";
		} else if (fileS < 1048576) {
			fileSizeString = df.format((double) fileS / 1024) + "";
		} else if (fileS < 1073741824) {
			fileSizeString = df.format((double) fileS / 1048576) + "";
		} else {
			fileSizeString = df.format((double) fileS / 1073741824) + "";
		}
		return fileSizeString;
	}

	public static String readFile(String filePath) {
		FileInputStream istream = null;
		String str = "";
		File f = new File(filePath);
		// A missing file, or any error while reading, gives an empty string.
		if (f.exists()) {
			try {
				istream = new FileInputStream(filePath);
				// Reads in 1024-byte chunks into memory, so the whole file is held before
				// decoding.
				byte[] buffer = new byte[1024];
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				int count = -1;
				while ((count = istream.read(buffer)) != -1) {
					bos.write(buffer, 0, count);
				}
				str = EncodingUtils.getString(bos.toByteArray(), "UTF-8");
			} catch (Exception e) {
				str = "";
				e.printStackTrace();
			} finally {
				try {
					if (istream != null)
						istream.close();
				} catch (Exception ex) {
					LogDebugger.error(TAG, "get " + ex.toString());
				}
			}
		}
		return str;
	}

	public static boolean writerFile(String filePath, String data) {
		boolean result = true;
		// Null data writes nothing and still reports success.
		if (data == null) {
			return result;
		}
		FileWriter wr = null;
		try {
			File file = new File(filePath);
			file.getParentFile().mkdirs();
			// FileWriter replaces any existing content of the file.
			wr = new FileWriter(file);
			wr.write(data);
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		} finally {
			try {
				if (wr != null)
					wr.close();
			} catch (Exception ex) {
				LogDebugger.error(TAG, "put " + ex.toString());
				// A failed close also reports failure, because closing is what flushes the written
				// data.
				result = false;
			}
		}
		return result;
	}
}
