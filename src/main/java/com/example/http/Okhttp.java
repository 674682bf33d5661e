package com.example.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends requests with OkHttp and calls back on the main thread: onsuccess with the body of a 2xx
 * answer, onFalia with the code and message of any other answer, or with -1 on an I/O failure.
 */
public class Okhttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface Objectcallback {
        void onsuccess(String data);

        void onFalia(int code, String message);
    }

    /**
     * The params, when given, are added to the query of the URL.
     */
    public static void get(String url, Map<String, String> params, Objectcallback callback) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callback);
    }

    /**
     * The params are sent as a form; null sends an empty one.
     */
    public static void post(String url, Map<String, String> params, Objectcallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(url).post(form.build()).build(), callback);
    }

    private static void enqueue(Request request, Objectcallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onFalia(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    String body = r.body().string();
                    if (r.isSuccessful()) {
                        handler.post(() -> callback.onsuccess(body));
                    } else {
                        handler.post(() -> callback.onFalia(r.code(), r.message()));
                    }
                }
            }
        });
    }
}
