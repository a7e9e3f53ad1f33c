/*
 * Sends a URL-encoded POST on a new thread and reports the outcome through MyHttpCallBack on the
 * main looper. The worker builds the form body, writes it, reads the body only on status 200, and
 * keeps either a result or an error string. The main-thread runnable then calls onResponse or
 * onFailure, plus onFailure after an onResponse that threw JSONException, and always ends with
 * onFinish.
 */
package com.example.myapplication.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Posts a form on a background thread. Status 200 goes to onResponse, anything else, an
 * IOException or a JSONException from onResponse to onFailure; onFinish follows either.
 */
public class MyHttpUtils {

    /**
     * Bound to the main looper once, so callbacks run on the UI thread whichever thread calls
     * post.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Context context, final String url, final HashMap<String, String> map, final MyHttpCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                String error = null;
                try {
                    StringBuilder form = new StringBuilder();
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        // Keys and values are encoded as UTF-8 and joined with & only after the
                        // first pair, so a=1 and b=x y give a=1&b=x+y in the map's iteration
                        // order. An empty map sends an empty body.
                        form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                                .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    // Both timeouts are 10 seconds, so a silent server ends in an IOException and
                    // onFailure.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setDoOutput(true);
                    OutputStream out = connection.getOutputStream();
                    out.write(form.toString().getBytes("UTF-8"));
                    out.close();
                    if (connection.getResponseCode() == 200) {
                        result = read(connection.getInputStream());
                    } else {
                        // A non-200 reply becomes a message such as HTTP 404, which HomeTest
                        // expects as the failure text.
                        error = "HTTP " + connection.getResponseCode();
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    error = e.toString();
                }
                // Copied into finals for the anonymous runnable; result stays null on any failure,
                // and that null is how the main-thread side picks onFailure.
                final String response = result;
                final String message = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (response != null) {
                                callBack.onResponse(response);
                            } else {
                                callBack.onFailure(message);
                            }
                        } catch (JSONException e) {
                            callBack.onFailure(e.toString());
                        }
                        callBack.onFinish();
                    }
                });
            }
        }).start();
    }

    /**
     * Reads in 4 KB chunks until end of stream, then decodes the whole body as UTF-8 at once, so
     * multibyte characters split across chunks still decode correctly.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
