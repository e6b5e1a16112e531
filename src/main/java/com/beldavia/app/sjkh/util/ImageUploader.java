package com.beldavia.app.sjkh.util;

import android.webkit.CookieManager;

import com.beldavia.app.sjkh.SjkhMainActivity;
import com.beldavia.app.sjkh.common.Logger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads a compressed photo to the account-opening server as multipart/form-data (fields picType,
 * picNo and the file "file") with the web page's session cookie, then hands the server's answer
 * to the page: callback('picType','answer'), or callback('picType','-1') when the upload fails.
 */
public class ImageUploader {
	static final String UPLOAD_PATH = "/uploadImage";
	private static final String BOUNDARY = "----SjkhImageBoundary";

	private final SjkhMainActivity activity;
	private final String baseUrl;

	public ImageUploader(SjkhMainActivity activity, String baseUrl) {
		this.activity = activity;
		this.baseUrl = baseUrl;
	}

	public void upload(final File file, final String picType, final String callback, final String picNo) {
		// The dialog is shown on the UI thread, and the upload runs on its own thread. The dialog
		// is dismissed only after the upload ends.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.showProgressDialog("照片上传中...");
			}
		});
		new Thread(new Runnable() {
			public void run() {
				String answer;
				try {
					answer = post(file, picType, picNo);
				} catch (IOException e) {
					Logger.log("照片上传失败：" + e.getMessage());
					// Any I/O failure, including a status other than 200, reaches the page as
					// "-1".
					answer = "-1";
				}
				// Makes the answer fit a single-quoted JS string. Backslashes go first so those
				// added before quotes are not doubled again, and newlines are removed. it's
				// becomes it\'s.
				final String result = answer.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "");
				activity.runOnUiThread(new Runnable() {
					public void run() {
						activity.dismissProgressDialog();
						activity.callJSFunc(callback + "('" + picType + "','" + result + "')");
					}
				});
			}
		}).start();
	}

	String post(File file, String picType, String picNo) throws IOException {
		String url = baseUrl + UPLOAD_PATH;
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
		// Sends the WebView's cookies for the upload URL, so the server sees the page's session.
		String cookie = CookieManager.getInstance().getCookie(url);
		if (cookie != null) {
			conn.setRequestProperty("Cookie", cookie);
		}
		DataOutputStream out = new DataOutputStream(conn.getOutputStream());
		writeField(out, "picType", picType);
		// picNo is optional, and its part is left out when it is null.
		if (picNo != null) {
			writeField(out, "picNo", picNo);
		}
		out.writeBytes("--" + BOUNDARY + "\r\n");
		out.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n");
		out.writeBytes("Content-Type: image/jpeg\r\n\r\n");
		InputStream in = new FileInputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		// The closing boundary ends with two dashes and must come after the last part.
		out.writeBytes("\r\n--" + BOUNDARY + "--\r\n");
		out.close();
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + conn.getResponseCode());
		}
		InputStream body = conn.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = body.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		body.close();
		return bytes.toString("UTF-8");
	}

	/**
	 * Names and headers go through writeBytes, which keeps only the low byte of each char, so they
	 * must be ASCII. Values are written as UTF-8.
	 */
	private static void writeField(DataOutputStream out, String name, String value) throws IOException {
		out.writeBytes("--" + BOUNDARY + "\r\n");
		out.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n");
		out.write(value.getBytes("UTF-8"));
		out.writeBytes("\r\n");
	}
}
