/*
 * Starts a new thread for each GET request, reads the whole response body as UTF-8, and passes the
 * status and body to the caller's callback. That callback runs on the background thread, not the
 * main thread. When connecting or reading throws, the body stays empty, and the status stays 0
 * unless it had already been read.
 */
package com.prisanex.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs HTTP requests off the main thread and hands the status and body to a callback. A request
 * that fails still calls back, with an empty body.
 */
public class APIHandler {
	private static APIHandler instance;

	public interface RequestComplete {
		void onRequestComplete(int code, String response);
	}

	public static synchronized APIHandler Instance() {
		if (instance == null) {
			instance = new APIHandler();
		}
		return instance;
	}

	public void GET(final String url, final RequestComplete callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				int code = 0;
				String response = "";
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					// For an error status, HttpURLConnection throws from getInputStream, so the
					// callback receives that status with an empty body.
					code = connection.getResponseCode();
					response = read(connection.getInputStream());
					connection.disconnect();
				} catch (IOException e) {
					Log.w("APIHandler", "GET " + url + " failed: " + e);
				}
				callback.onRequestComplete(code, response);
			}
		}).start();
	}

	private static String read(InputStream input) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		while ((count = input.read(buffer)) != -1) {
			body.write(buffer, 0, count);
		}
		input.close();
		return body.toString("UTF-8");
	}
}
