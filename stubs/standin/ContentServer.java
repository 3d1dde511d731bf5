package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the content backend (api.feedhost.example), the recommendations service
 * (api.taboola.com) and the pictures they name (feedhost.example), which can't be had here. One
 * HTTPS server answers all three names from what each request carries; the build maps the names
 * to this machine and makes the certificate the app's JVM trusts.
 *
 * Usage: ContentServer keystore password port
 */
public final class ContentServer {
    private static final String API = "https://api.taboola.com/2.0/json/";
    private static final String SITE = "https://feedhost.example/";

    private final Gson gson = new Gson();
    /** Placement ids handed out by /v3/wallpaper, with their API keys. */
    private final Map<String, String> placements = new ConcurrentHashMap<>();
    /** Items served so far in each session the service made. */
    private final Map<String, AtomicInteger> sessions = new ConcurrentHashMap<>();
    private final AtomicInteger items = new AtomicInteger();
    private final List<String> events = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws Exception {
        char[] password = args[1].toCharArray();
        KeyStore keys = KeyStore.getInstance("JKS");
        try (FileInputStream in = new FileInputStream(args[0])) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        // Listens on the loopback interface only, with the one key pair loaded from the keystore
        // argument, so a single certificate has to cover every name the build points here; the
        // real services are reached over the public network, each with its own certificate.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[2])), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        new ContentServer().route(server);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("stand-in content server on https://127.0.0.1:" + args[2]);
    }

    void route(HttpsServer server) {
        server.createContext("/v1/ads_config", json(this::adsConfig));
        server.createContext("/v1/settings", json(this::settings));
        server.createContext("/v3/wallpaper", json(this::wallpaper));
        server.createContext("/2.0/json/", this::recommendations);
        server.createContext("/img/", this::picture);
        server.createContext("/standin/events", exchange -> send(exchange, 200, "text/plain",
                String.join("\n", events).getBytes(StandardCharsets.UTF_8)));
    }

    private interface JsonAnswer {
        Object answer(Map<String, String> query, HttpExchange exchange);
    }

    private HttpHandler json(JsonAnswer answer) {
        return exchange -> send(exchange, 200, "application/json",
                gson.toJson(answer.answer(query(exchange.getRequestURI().getRawQuery()), exchange)).getBytes(StandardCharsets.UTF_8));
    }

    /** Ads slots at every fifth page of the pages asked for, each with a picture of the screen's size. */
    private Object adsConfig(Map<String, String> query, HttpExchange exchange) {
        int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        for (int position = 4; position < limit; position += 5) {
            String id = "ad-" + query.get("package_id") + "-" + position;
            JsonObject item = article(id, id, "Sponsored story " + position, "Sponsored",
                    SITE + "article/" + id + "?language=" + query.get("language"), query.get("w"), query.get("h"));
            item.addProperty("date", String.valueOf(now));
            item.addProperty("position", position);
            item.addProperty("raw_id", id);
            item.add("events", eventUrls(placement(query), "ad-" + position, position));
            list.add(item);
        }
        JsonObject config = new JsonObject();
        config.addProperty("config_id", Math.abs(query.getOrDefault("package_id", "").hashCode()));
        config.addProperty("timestamp", now);
        config.addProperty("updated_at", now);
        config.add("list", list);
        return config;
    }

    private Object settings(Map<String, String> query, HttpExchange exchange) {
        Map<String, Object> settings = new HashMap<>();
        settings.put("privacyUrl", SITE + "privacy?language=" + query.get("language"));
        // Mobile data is allowed by default only for a phone that is on Wi-Fi when it asks.
        settings.put("wifiState", "wifi".equalsIgnoreCase(query.get("network")));
        return settings;
    }

    /** The placement of an app in a country; its API key is made when it is first asked for. */
    private String placement(Map<String, String> query) {
        String pid = ("wallpaper-" + query.get("package_id") + "-" + query.get("country")).replaceAll("[^A-Za-z0-9.-]", "-");
        placements.computeIfAbsent(pid, p -> UUID.randomUUID().toString());
        return pid;
    }

    /** Hands out the placement and API key for the app and country, and the caller's address. */
    private Object wallpaper(Map<String, String> query, HttpExchange exchange) {
        String pid = placement(query);
        Map<String, Object> answer = new HashMap<>();
        answer.put("pid", pid);
        answer.put("key", placements.get(pid));
        answer.put("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
        return answer;
    }

    /** POST {pid}/recommendations.get answers; GET {pid}/recommendations.notify-* records an event. */
    private void recommendations(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/2.0/json/".length()).split("/");
        String pid = path[0];
        String key = placements.get(pid);
        if (key == null || path.length != 2) {
            send(exchange, 404, "text/plain", "unknown placement".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path[1].startsWith("recommendations.notify-")) {
            // A notify call is only appended to an in-memory list, as one line with the event kind
            // and the raw query, and /standin/events prints that list back. Nothing is counted or
            // reported, as the real recommendations service does with these events, and a restart
            // loses the list.
            events.add(path[1].substring("recommendations.notify-".length()) + " " + exchange.getRequestURI().getRawQuery());
            send(exchange, 200, "text/plain", new byte[0]);
            return;
        }
        JsonObject request;
        try {
            request = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (RuntimeException e) {
            request = null;
        }
        if (request == null || !key.equals(text(request.getAsJsonObject("app"), "apiKey"))) {
            send(exchange, 403, "text/plain", "bad request or key".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String session = text(request.getAsJsonObject("user"), "session");
        if (session == null || !sessions.containsKey(session)) {
            session = UUID.randomUUID().toString();
            sessions.put(session, new AtomicInteger());
        }
        AtomicInteger served = sessions.get(session);
        String view = text(request.getAsJsonObject("view"), "id");
        String language = text(request.getAsJsonObject("app").getAsJsonObject("mobileData").getAsJsonObject("device"), "ui");
        JsonArray answered = new JsonArray();
        JsonArray asked = request.getAsJsonArray("placements");
        for (int p = 0; p < asked.size(); p++) {
            JsonObject placement = asked.get(p).getAsJsonObject();
            JsonObject thumbnail = placement.getAsJsonObject("thumbnail");
            JsonArray list = new JsonArray();
            for (int n = 0; n < placement.get("recCount").getAsInt(); n++) {
                // An article is the n-th one a view was shown in its session, in the language
                // asked for: asking again in a new session brings the same articles back, and
                // another language brings other ones.
                int number = served.getAndIncrement();
                String rawId = pid + "-" + language + "-" + view + "-" + number;
                // Items are made up from the request rather than chosen from real content. Each is
                // titled by its number in the session plus one, so the first is Story 1, and is
                // branded with the asked language; the real service returns recommended articles.
                JsonObject item = article("item-" + items.incrementAndGet(), rawId, "Story " + (number + 1),
                        "Feedhost " + language, SITE + "article/" + rawId + "?language=" + language,
                        text(thumbnail, "width"), text(thumbnail, "height"));
                item.addProperty("created", String.valueOf(System.currentTimeMillis() / 1000));
                item.addProperty("raw-id", rawId);
                JsonArray thumbnails = new JsonArray();
                thumbnails.add(item.remove("thumbnail"));
                item.add("thumbnail", thumbnails);
                list.add(item);
            }
            JsonObject out = new JsonObject();
            out.addProperty("name", text(placement, "name"));
            out.add("list", list);
            out.add("events", eventUrls(pid, session, p));
            answered.add(out);
        }
        JsonObject user = new JsonObject();
        user.addProperty("session", session);
        JsonObject answer = new JsonObject();
        answer.add("user", user);
        answer.add("placements", answered);
        send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject article(String id, String rawId, String name, String branding, String url, String width, String height) {
        JsonObject thumbnail = new JsonObject();
        thumbnail.addProperty("url", SITE + "img/" + rawId + ".png?w=" + width + "&h=" + height);
        thumbnail.addProperty("width", Integer.parseInt(width));
        thumbnail.addProperty("height", Integer.parseInt(height));
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        item.addProperty("branding", branding);
        item.addProperty("url", url);
        item.addProperty("description", name + ", from " + branding);
        item.add("thumbnail", thumbnail);
        return item;
    }

    private JsonObject eventUrls(String pid, String response, int placement) {
        JsonObject events = new JsonObject();
        for (String kind : new String[] {"available", "visible", "click"}) {
            events.addProperty(kind, API + pid + "/recommendations.notify-" + kind + "?response=" + response + "&placement=" + placement);
        }
        return events;
    }

    /** A PNG of the size asked for, in one colour made from its name. */
    private void picture(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        int width = Math.max(1, Math.min(4096, Integer.parseInt(query.getOrDefault("w", "1"))));
        int height = Math.max(1, Math.min(4096, Integer.parseInt(query.getOrDefault("h", "1"))));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        float hue = (exchange.getRequestURI().getPath().hashCode() & 0xFFFF) / 65536f;
        int colour = Color.HSBtoRGB(hue, 0.6f, 0.8f);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
