/*
 * Blocking HTTP for the Weibo calls. GET sends the parameters in the query; POST sends them as a
 * form, or as multipart/form-data with the bitmap as a PNG "pic" part when one is given. The
 * response body is returned for a 2xx status; any other status, or an I/O failure, throws
 * WeiboException carrying the response body (the server's JSON error) or the cause. When the
 * gtshare.weibo_host setting is set, it replaces the scheme and host of weibo.com URLs.
 */
package com.belvatro.android.gt.sdk.share.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.belvatro.android.gt.sdk.push.util.EncoderUtil;
import com.sina.weibo.sdk.auth.WeiboParameters;
import com.sina.weibo.sdk.exception.WeiboException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * All methods are static. openUrl blocks, so it must run off the main thread, where Android
 * forbids network I/O.
 */
public class HttpUtil {

    /**
     * Same rules as the push side: UTF-8 form encoding, with null becoming empty.
     */
    public static String encode(String s) {
        return EncoderUtil.encode(s);
    }

    /**
     * Joins params in keySet order as key=value pairs separated by '&', with both sides encoded.
     * Null or empty params give "", and a="x y" with b=null gives "a=x+y&b=".
     */
    private static String form(WeiboParameters params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (String key : params.keySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(encode(key)).append('=').append(encode(params.getValue(key)));
            }
        }
        return sb.toString();
    }

    private static String resolve(String url) {
        String host = System.getProperty("gtshare.weibo_host");
        if (host != null && host.length() > 0) {
            int start = url.indexOf("://") + 3;
            int end = url.indexOf('/', start);
            // With no '/' after the host, the whole rest is the authority, and nothing follows the
            // replacement host.
            String authority = end < 0 ? url.substring(start) : url.substring(start, end);
            if (authority.endsWith("weibo.com")) {
                return host + (end < 0 ? "" : url.substring(end));
            }
        }
        return url;
    }

    public static String openUrl(Context ctx, String url, String method, WeiboParameters params, Bitmap bitmap) throws WeiboException {
        HttpURLConnection conn = null;
        try {
            String target = resolve(url);
            // Any method other than GET, in any letter case, is sent as POST.
            boolean get = "GET".equalsIgnoreCase(method);
            if (get) {
                String query = form(params);
                if (query.length() > 0) {
                    // Appends with '&' when the URL already has a query, and with '?' otherwise.
                    target += (target.indexOf('?') >= 0 ? "&" : "?") + query;
                }
            }
            conn = (HttpURLConnection) new URL(target).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod(get ? "GET" : "POST");
            if (!get) {
                byte[] body;
                if (bitmap != null) {
                    // Parts are separated by this time-based boundary. Text parts are written as
                    // raw UTF-8, not URL-encoded as in the form branch.
                    String boundary = "----gtshare" + System.currentTimeMillis();
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    if (params != null) {
                        for (String key : params.keySet()) {
                            String v = params.getValue(key);
                            bos.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key + "\"\r\n\r\n"
                                    + (v == null ? "" : v) + "\r\n").getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    bos.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"pic\"; filename=\"pic.png\"\r\n"
                            + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    // The quality argument is ignored for lossless PNG. The whole image is
                    // compressed into memory before anything is sent.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    // The closing delimiter ends with "--", which marks the last part.
                    bos.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
                    body = bos.toByteArray();
                } else {
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    body = form(params).getBytes(StandardCharsets.UTF_8);
                }
                // setDoOutput must come before getOutputStream. try-with-resources closes the
                // stream, so the body is complete before the response is read.
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = conn.getResponseCode();
            // Error statuses are read from getErrorStream, which can be null when the server sent
            // no body; resp is then "".
            InputStream in = code >= 200 && code < 300 ? conn.getInputStream() : conn.getErrorStream();
            String resp = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (in != null) {
                in.close();
            }
            if (code < 200 || code >= 300) {
                // The message is the server's body, or text such as "HTTP 503" when the body was
                // empty.
                throw new WeiboException(resp.length() > 0 ? resp : "HTTP " + code);
            }
            return resp;
        } catch (WeiboException e) {
            // Rethrown as is, so the exception above is not wrapped again by the general catch
            // below.
            throw e;
        } catch (Exception e) {
            // The cause is attached, and a null cause message becomes the text "null".
            throw new WeiboException(String.valueOf(e.getMessage()), e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
