// Stand-in for the shop, mall, car news, digital goods, yesky news and topic article web APIs the app calls.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app reaches this server as its HTTP proxy, so each request URI is the whole URL; routing
 * looks at the path only. Records come from the JSON files in stubs/data/ (relative to the working
 * directory) and are filtered, searched and paged per request.
 */
public final class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern BLOCK = Pattern.compile("blockcode(\\d+)(?:_(\\d+)_)?");
    private static final Pattern GOODS_ID = Pattern.compile("/api/v1/goods/(\\d+)");
    private static HttpServer server;
    private static JsonArray products, mallGoods, carNews, articles, topics;
    private static JsonObject digital;

    private StubServer() {
    }

    /** Starts the server once per JVM on 127.0.0.1 and the port of -Dhttp.proxyPort (default 18089). */
    public static synchronized void start() {
        if (server != null) return;
        try {
            Path dir = Paths.get("stubs", "data");
            products = read(dir, "products.json").getAsJsonArray();
            mallGoods = read(dir, "mall_goods.json").getAsJsonArray();
            carNews = read(dir, "car_news.json").getAsJsonArray();
            articles = read(dir, "articles.json").getAsJsonArray();
            topics = read(dir, "topics.json").getAsJsonArray();
            digital = read(dir, "digital.json").getAsJsonObject();
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort", 18089)), 0);
            s.setExecutor(Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            s.createContext("/", StubServer::handle);
            // The dispatcher thread inherits the daemon flag of the thread that starts it.
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    private static JsonElement read(Path dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8));
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        try {
            URI uri = ex.getRequestURI();
            Map<String, List<String>> q = parse(uri.getRawQuery());
            q.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            JsonElement answer = route(uri.getPath() == null ? "" : uri.getPath(), q);
            if (answer == null) {
                status = 404;
                answer = obj("error", "not found");
            }
            body = GSON.toJson(answer);
        } catch (RuntimeException e) {
            status = 500;
            body = GSON.toJson(obj("error", String.valueOf(e)));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // No connection is kept: a client may be pointed at another proxy between requests.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Returns the answer for a path and its parameters, or null for 404. */
    private static JsonElement route(String path, Map<String, List<String>> q) {
        switch (path) {
            case "/product/queryProductList.do": {
                String rec = one(q, "isRecommend"), key = one(q, "queryKey"), cats = one(q, "prdcategoryid");
                List<String> catList = cats == null ? null : Arrays.asList(cats.split(","));
                JsonArray found = filter(products, p -> (!"1".equals(rec) || p.has("rec") && p.get("rec").getAsBoolean())
                        && (catList == null || catList.contains(str(p, "cat")))
                        && (key == null || str(p, "productName").contains(key)));
                return productAnswer(page(found, num(q, "currentPage", 1), num(q, "pagesize", 5)));
            }
            case "/product/queryProductDetail.do": {
                JsonArray found = filter(products, p -> str(p, "productId").equals(one(q, "productId")));
                if (found.size() > 0) return productAnswer(found);
                JsonObject o = obj("code", "100001");
                o.add("data", null);
                return o;
            }
            case "/app/public/mallGoods/searchMallGoods.htm": {
                String cat = one(q, "mallGoodsCategory_id");
                return wrap("result", wrap("source", page(filter(mallGoods, g -> str(g, "cat").equals(cat)), num(q, "page", 1), num(q, "pageSize", 5))));
            }
            case "/Api/News_6/index":
                return wrap("data", page(filter(carNews, n -> str(n, "cat_id").equals(one(q, "cat_id"))), num(q, "pn", 1), 5));
            case "/Api/News_6/detail":
                return byId(carNews, "id", one(q, "id"), n -> wrap("data", one(n)));
            case "/api/v1/goodsCategory":
                return digital.getAsJsonArray("categories");
            case "/api/v1/brand":
                return without(filter(digital.getAsJsonArray("brands"), b -> str(b, "cat").equals(one(q, "goods_category_id"))), "cat");
            case "/api/v1/goods": {
                List<String> cats = q.get("goods_category_id[]"), brands = q.get("brand_id[]");
                String key = one(q, "keyword");
                JsonArray out = new JsonArray();
                for (JsonElement e : page(filter(digital.getAsJsonArray("goods"), g -> (cats == null || cats.contains(str(g, "cat")))
                        && (brands == null || brands.contains(str(g, "brand")))
                        && (key == null || str(g, "name").contains(key))), num(q, "page", 1), 5)) {
                    JsonObject g = e.getAsJsonObject(), o = new JsonObject();
                    o.add("id", g.get("id"));
                    o.add("name", g.get("name"));
                    o.add("description", g.get("description"));
                    o.add("cover_image", obj("image_url", str(g, "cover")));
                    out.add(o);
                }
                return wrap("data", out);
            }
            case "/api/article/list":
                return wrap("records", without(page(filter(topics, t -> str(t, "cat").equals(one(q, "category_id"))),
                        num(q, "page", 1), num(q, "page_size", 5)), "cat", "content_list"));
            case "/api/article/detail":
                return byId(topics, "id", one(q, "id"), t -> {
                    JsonObject item = obj("title", str(t, "title"));
                    item.add("content_list", t.get("content_list"));
                    return wrap("note_new_item", item);
                });
            default:
                return routePrefixed(path);
        }
    }

    /** Paths that carry their parameters in the path: goods detail and the yesky article blocks. */
    private static JsonElement routePrefixed(String path) {
        Matcher m = GOODS_ID.matcher(path);
        if (m.matches()) {
            JsonElement d = byId(digital.getAsJsonArray("goods"), "id", m.group(1), g -> detail(g, "name", "description", g.get("banners"), g.get("longs")));
            if (d != null) return d;
            return byId(mallGoods, "mgooId", m.group(1), g -> {
                JsonArray pic = new JsonArray();
                pic.add(g.get("mgooPic"));
                return detail(g, "mgooName", "desc", pic, pic);
            });
        }
        String file = path.substring(path.lastIndexOf('/') + 1);
        m = BLOCK.matcher(file);
        if (!m.find()) return null;
        String type = m.group(1);
        JsonArray all = filter(articles, a -> str(a, "type").equals(type));
        if (path.startsWith("/appinterface/")) return wrap("articles", all);
        if (!path.startsWith("/more/") || m.group(2) == null) return null;
        JsonObject o = wrap("articles", page(all, Integer.parseInt(m.group(2)), 5));
        o.addProperty("totleSize", all.size());
        return o;
    }

    private static JsonObject productAnswer(JsonArray list) {
        JsonObject o = obj("code", "000000");
        o.add("data", wrap("data", list));
        return o;
    }

    private static JsonObject detail(JsonObject g, String nameKey, String descKey, JsonElement banners, JsonElement longs) {
        JsonObject o = obj("name", str(g, nameKey));
        o.addProperty("description", str(g, descKey));
        o.add("detail_banner_images", images(banners.getAsJsonArray()));
        o.add("detail_long_images", images(longs.getAsJsonArray()));
        return o;
    }

    private static JsonArray images(JsonArray urls) {
        JsonArray out = new JsonArray();
        for (JsonElement u : urls) out.add(obj("image_url", u.getAsString()));
        return out;
    }

    private static JsonElement byId(JsonArray all, String key, String id, Function<JsonObject, JsonElement> f) {
        JsonArray found = filter(all, o -> str(o, key).equals(id));
        return found.size() == 0 ? null : f.apply(found.get(0).getAsJsonObject());
    }

    /** Copies of the records without the keys that only this server uses. */
    private static JsonArray without(JsonArray all, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (String key : keys) o.remove(key);
            out.add(o);
        }
        return out;
    }

    private static JsonArray filter(JsonArray all, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) if (keep.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    /** Page counts from 1; a page past the end, or below 1, is empty. */
    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); page >= 1 && size > 0 && i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return out;
    }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String one(Map<String, List<String>> q, String key) {
        List<String> v = q.get(key);
        return v == null ? null : v.get(0);
    }

    private static int num(Map<String, List<String>> q, String key, int fallback) {
        try {
            return Integer.parseInt(one(q, key).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Parses a query string or form body; keys and values are percent-decoded as UTF-8. */
    private static Map<String, List<String>> parse(String raw) {
        Map<String, List<String>> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }
}
