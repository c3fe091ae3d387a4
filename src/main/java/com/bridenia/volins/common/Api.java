package com.bridenia.volins.common;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Every server call: posts the parameters as a form off the main thread, one call at a time so that
 * answers come back in the order asked, and hands the parsed answer to the callback on the main
 * thread. A failed connection comes back as code -1 with its reason.
 */
public final class Api {
    private static final Gson GSON = new Gson();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static <T> void post(String path, Map<String, Object> params, Class<T> type, Consumer<T> callback) {
        EXECUTOR.execute(() -> {
            T result;
            try {
                result = GSON.fromJson(request(path, params), type);
            } catch (IOException | RuntimeException e) {
                JsonObject failure = new JsonObject();
                failure.addProperty("code", -1);
                failure.addProperty("message", "网络错误：" + e.getMessage());
                result = GSON.fromJson(failure, type);
            }
            T answer = result;
            new Handler(Looper.getMainLooper()).post(() -> callback.accept(answer));
        });
    }

    private static String request(String path, Map<String, Object> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (form.length() > 0)
                form.append('&');
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConstants.SERVER_URL + path).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
