package com.zenbefen.android.factory.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Plain HTTP GET requests: the request runs off the UI thread, the answer comes on the UI thread.
 */
public class DataRequestUtil {

    public interface SuccessResponseListener {
        void successResponse(String response);
    }

    public interface ErrorResponseListener {
        void errorResponse(String error);
    }

    private static DataRequestUtil instance;

    // Daemon threads, so a pending request never keeps the process alive.
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "data-request");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static synchronized DataRequestUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DataRequestUtil();
        }
        return instance;
    }

    /**
     * GETs url. A 2xx answer's body goes to success; any other status (with its body) or a
     * failed request goes to error.
     */
    public void request(final String url, final SuccessResponseListener success, final ErrorResponseListener error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                String text;
                try {
                    // toASCIIString percent-encodes non-ASCII text such as a city name.
                    HttpURLConnection conn = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    int code = conn.getResponseCode();
                    ok = code >= 200 && code < 300;
                    InputStream in = ok ? conn.getInputStream() : conn.getErrorStream();
                    text = in == null ? "HTTP " + code : new String(read(in), "UTF-8");
                    conn.disconnect();
                } catch (Exception e) {
                    text = String.valueOf(e);
                }
                final boolean answerOk = ok;
                final String answer = text;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (answerOk) {
                            success.successResponse(answer);
                        } else {
                            error.errorResponse(answer);
                        }
                    }
                });
            }
        });
    }

    /**
     * All bytes of in; closes it.
     */
    public static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
