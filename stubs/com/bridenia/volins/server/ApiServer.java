package com.bridenia.volins.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the app's API server, which is not part of this project: answers the app's form
 * POSTs on localhost with {code, message, data} JSON, code -1 with a message for a refusal. The
 * products and versions come from products.tsv and versions.tsv beside this file; users, feedback
 * and taps on products are kept in memory. Run: see README.
 */
public class ApiServer {
    private static final Gson GSON = new Gson();
    private static final Map<String, Comparator<Product>> SORTS = Map.of(
            "0", Comparator.comparingInt(p -> -p.passrate),
            "1", Comparator.comparingInt(p -> -p.id),
            "2", Comparator.comparingInt(p -> p.speed),
            "3", Comparator.comparingInt(p -> -p.gamount),
            "4", Comparator.comparingDouble(p -> p.rate));

    /** Amounts in yuan, terms in days, rate in percent a day, speed in minutes. */
    static class Product {
        int id, lamount, gamount, lterm, gterm, passrate, speed;
        double rate;
        String name, link;
    }

    static class Version {
        int versionCode;
        String versionName, content, url;
    }

    private final HttpServer http;
    private final List<Product> products = load("products.tsv", Product.class);
    private final List<Version> versions = load("versions.tsv", Version.class);
    private final Map<String, String> uids = new HashMap<>();
    private int nextUid = 10001;
    /** uid and content of each feedback sent. */
    public final List<Map.Entry<String, String>> feedback = new ArrayList<>();
    /** Taps reported for each product id. */
    public final Map<Integer, Integer> taps = new HashMap<>();

    public ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server on http://localhost:" + server.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Rows of a tab-separated file whose first line names the fields. */
    private static <T> List<T> load(String file, Class<T> type) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                ApiServer.class.getResourceAsStream(file), StandardCharsets.UTF_8))) {
            String[] names = in.readLine().split("\t");
            return in.lines().map(line -> {
                String[] values = line.split("\t");
                JsonObject row = new JsonObject();
                for (int i = 0; i < names.length; i++)
                    row.addProperty(names[i], values[i]);
                return GSON.fromJson(row, type);
            }).collect(Collectors.toList());
        } catch (IOException e) {
            throw new IllegalStateException(file, e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2)
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        try {
            body.put("data", answer(exchange.getRequestURI().getPath(), params));
            body.put("code", 0);
        } catch (IllegalArgumentException e) {
            body.put("code", -1);
            body.put("message", e.getMessage());
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private synchronized Object answer(String path, Map<String, String> p) {
        switch (path) {
            case "/loan/list":
                return loans(p);
            case "/loan/click": {
                Integer id = number(p, "id");
                if (products.stream().noneMatch(product -> id != null && product.id == id))
                    throw new IllegalArgumentException("产品不存在");
                taps.merge(id, 1, Integer::sum);
                return null;
            }
            case "/user/login": {
                String phone = p.getOrDefault("phone", "");
                if (!phone.matches("1\\d{10}"))
                    throw new IllegalArgumentException("手机号格式不正确");
                return Map.of("uid", uids.computeIfAbsent(phone, k -> String.valueOf(nextUid++)),
                        "phone", phone, "headimage", "");
            }
            case "/user/feedback": {
                String uid = user(p), content = p.getOrDefault("content", "").trim();
                if (content.isEmpty())
                    throw new IllegalArgumentException("反馈内容不能为空");
                feedback.add(Map.entry(uid, content));
                return null;
            }
            case "/user/unregister":
                uids.values().remove(user(p));
                return null;
            case "/app/version":
                required(p, "channel");
                required(p, "platform");
                return versions.stream().max(Comparator.comparingInt(v -> v.versionCode)).orElse(null);
            default:
                throw new IllegalArgumentException("未知接口 " + path);
        }
    }

    /** Products whose amount and term ranges meet the asked ones (an empty side is open), sorted and paged. */
    private List<Product> loans(Map<String, String> p) {
        required(p, "channel");
        required(p, "platform");
        Integer lamount = number(p, "lamount"), gamount = number(p, "gamount");
        Integer lterm = number(p, "lterm"), gterm = number(p, "gterm");
        Integer page = number(p, "page"), rows = number(p, "rows");
        String sort = p.getOrDefault("sort", "");
        if (page == null || page < 1 || rows == null || rows < 1 || !sort.isEmpty() && !SORTS.containsKey(sort))
            throw new IllegalArgumentException("分页或排序参数错误");
        Stream<Product> found = products.stream().filter(product ->
                meets(product.lamount, product.gamount, lamount, gamount) && meets(product.lterm, product.gterm, lterm, gterm));
        if (!sort.isEmpty())
            found = found.sorted(SORTS.get(sort));
        return found.skip((long) (page - 1) * rows).limit(rows).collect(Collectors.toList());
    }

    private static boolean meets(int low, int high, Integer askedLow, Integer askedHigh) {
        return (askedLow == null || high >= askedLow) && (askedHigh == null || low <= askedHigh);
    }

    private static Integer number(Map<String, String> p, String key) {
        String value = p.getOrDefault(key, "");
        try {
            return value.isEmpty() ? null : Integer.valueOf(value);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("参数错误：" + key);
        }
    }

    private static void required(Map<String, String> p, String key) {
        if (p.getOrDefault(key, "").isEmpty())
            throw new IllegalArgumentException("缺少参数：" + key);
    }

    /** The uid asked for, which must be registered. */
    private String user(Map<String, String> p) {
        String uid = p.getOrDefault("uid", "");
        if (!uids.containsValue(uid))
            throw new IllegalArgumentException("用户不存在");
        return uid;
    }
}
