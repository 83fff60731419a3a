/*
 * Stand-in for the app's REST API server (not reachable from here): a small HTTP server on
 * 127.0.0.1 that answers the four endpoints of retrofit/ApiInterface from the JSON files in
 * apiserver/data, paging their lists, and serves the placeholder images and videos of
 * apiserver/files that those lists point at. start() points ApiClient's base URL setting at it.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class ApiServer {

    /** The setting that ApiClient reads its base URL from. */
    public static final String URL_SETTING = "livewallpapers.api.url";
    /** Items per page of every paged list. */
    public static final int PAGE_SIZE = 12;

    private static HttpServer server;
    private static int port;

    private ApiServer() {
    }

    /**
     * Starts the server unless it runs already (on its former port when it ran before, else on a
     * free one), sets the base URL setting and returns that URL.
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            port = server.getAddress().getPort();
            server.createContext("/api/", ApiServer::handleApi);
            server.createContext("/files/", ApiServer::handleFile);
            server.start();
        }
        String url = "http://127.0.0.1:" + port + "/api/";
        System.setProperty(URL_SETTING, url);
        return url;
    }

    /** Stops the server; calls to the base URL then fail until start() runs again. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Runs the server until the process ends. */
    public static void main(String[] args) throws IOException {
        System.out.println("API stand-in at " + start());
    }

    private static void handleApi(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        }
        JsonElement data;
        try {
            data = answer(endpoint, params);
        } catch (RuntimeException e) {
            data = null;
        }
        if (data == null) {
            send(exchange, 404, "application/json", "{\"status\":\"failed\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.add("data", data);
        // data files name their images and videos relative to this server
        String text = body.toString().replace("\"files/", "\"http://127.0.0.1:" + port + "/files/");
        send(exchange, 200, "application/json", text.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonElement answer(String endpoint, Map<String, String> params) throws IOException {
        int page = params.containsKey("page") ? Integer.parseInt(params.get("page")) : 1;
        switch (endpoint) {
            case "home_discover_wallpapers": {
                JsonArray sections = new JsonArray();
                for (JsonElement e : read("discover.json").getAsJsonArray()) {
                    JsonObject section = e.getAsJsonObject().deepCopy();
                    section.add("wallpapers", page(section.getAsJsonArray("wallpapers"), page));
                    sections.add(section);
                }
                return sections;
            }
            case "sub_category_list": {
                JsonObject main = read("sub_category_list.json").getAsJsonObject()
                        .getAsJsonObject(params.get("main_category_id"));
                if (main == null) return null;
                String subId = params.get("sub_category_id");
                JsonElement subTitle = main.getAsJsonObject("sub_categories").get(String.valueOf(subId));
                if (subTitle == null) return null;
                JsonArray wallpapers = read("discover.json").getAsJsonArray()
                        .get(main.get("section").getAsInt()).getAsJsonObject().getAsJsonArray("wallpapers");
                // the section's wallpapers, titled after the chosen sub category
                JsonArray titled = new JsonArray();
                for (int i = 0; i < wallpapers.size(); i++) {
                    JsonObject w = wallpapers.get(i).getAsJsonObject().deepCopy();
                    w.addProperty("title", subTitle.getAsString() + " " + (i + 1));
                    titled.add(w);
                }
                JsonObject data = new JsonObject();
                data.add("is_video", main.get("is_video"));
                data.addProperty("m_category_id", Integer.parseInt(params.get("main_category_id")));
                data.add("m_category_title", main.get("m_category_title"));
                data.addProperty("s_category_id", Integer.parseInt(subId));
                data.add("s_category_title", subTitle);
                data.add("wallpapers", page(titled, page));
                return data;
            }
            case "category_thumb_list":
                return read("category_thumb_list.json");
            case "charging_animation": {
                JsonObject paged = page(read("charging_animation.json").getAsJsonArray(), page);
                JsonObject data = new JsonObject();
                data.add("charging_animation", paged.remove("data"));
                data.add("currentPage", paged.get("currentPage"));
                data.add("lastPage", paged.get("lastPage"));
                return data;
            }
            default:
                return null;
        }
    }

    /** {"data": items of that page, "currentPage": page, "lastPage": number of pages}. */
    static JsonObject page(JsonArray all, int page) {
        int lastPage = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            items.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("data", items);
        result.addProperty("currentPage", page);
        result.addProperty("lastPage", lastPage);
        return result;
    }

    private static void handleFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        InputStream in = name.contains("/") ? null : ApiServer.class.getResourceAsStream("files/" + name);
        if (in == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        try (InputStream file = in) {
            send(exchange, 200, name.endsWith(".mp4") ? "video/mp4" : "image/png", readAll(file));
        }
    }

    private static JsonElement read(String dataFile) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("data/" + dataFile)) {
            return new JsonParser().parse(new String(readAll(in), StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) return params;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
