/*
 * Every request under /api/ goes through handle: images/<name> returns the stored bytes or a
 * bodiless 404, and other routes read a JSON body (a missing body counts as an empty object) and
 * answer in JSON. Each record is a string map whose id is its list's size plus one when added, so
 * a text refers to a category id and a category names its image id + ".jpg". Categories and texts
 * are filtered by exact field match and then paged, while popular lists all texts newest first.
 * Everything is held in memory and is gone once the process ends.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Replacement for the app's web API server, which can't be had here: a small HTTP server on this
 * machine that keeps categories, texts and category images in memory, starting empty. Its routes
 * under /api/ are the ones in the app's APICallingPackage.Config. Start it with
 * {@code java -cp <gson jar> stubs/server/apiserver/ApiServer.java [port]} (port 8765 by default).
 */
public class ApiServer {

    private final List<Map<String, String>> categories = new ArrayList<>();
    private final List<Map<String, String>> statuses = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Gson gson = new Gson();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("API replacement listening on http://localhost:" + port + "/api/");
    }

    public static HttpServer start(int port) throws IOException {
        ApiServer api = new ApiServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/", api::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        if (path.startsWith("images/")) {
            byte[] image = images.get(path.substring("images/".length()));
            send(exchange, image == null ? 404 : 200, image == null ? new byte[0] : image);
            return;
        }
        JsonObject request = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        if (request == null) {
            request = new JsonObject();
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        switch (path) {
            case "categories":
                answer.put("status", "success");
                answer.put("categorys", page(select(categories, "type", text(request, "type")), request));
                break;
            case "statuses":
                answer.put("status", page(select(statuses, "category_id", text(request, "category_id")), request));
                break;
            case "popular":
                List<Map<String, String>> newestFirst = new ArrayList<>(statuses);
                Collections.reverse(newestFirst);
                answer.put("memes", newestFirst);
                break;
            case "addContent":
                addContent(request, answer);
                break;
            case "addCategory":
                addCategory(request, answer);
                break;
            default:
                send(exchange, 404, new byte[0]);
                return;
        }
        send(exchange, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void addContent(JsonObject request, Map<String, Object> answer) {
        String categoryId = text(request, "category_id");
        if (text(request, "message").isEmpty()) {
            fail(answer, "message is empty");
        } else if (select(categories, "id", categoryId).isEmpty()) {
            fail(answer, "no category " + categoryId);
        } else {
            statuses.add(record(String.valueOf(statuses.size() + 1), "message", text(request, "message"),
                    "category_id", categoryId, "type", text(request, "type")));
            answer.put("status", "success");
        }
    }

    private void addCategory(JsonObject request, Map<String, Object> answer) {
        if (text(request, "name").isEmpty() || text(request, "image").isEmpty()) {
            fail(answer, "a category needs a name and an image");
            return;
        }
        String id = String.valueOf(categories.size() + 1);
        try {
            images.put(id + ".jpg", Base64.getMimeDecoder().decode(text(request, "image")));
        } catch (IllegalArgumentException e) {
            fail(answer, "image is not Base64");
            return;
        }
        categories.add(record(id, "name", text(request, "name"), "image", id + ".jpg", "type", text(request, "type")));
        answer.put("status", "success");
    }

    private static void fail(Map<String, Object> answer, String message) {
        answer.put("status", "failure");
        answer.put("message", message);
    }

    private static Map<String, String> record(String id, String... keysAndValues) {
        Map<String, String> record = new LinkedHashMap<>();
        record.put("id", id);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            record.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return record;
    }

    private static List<Map<String, String>> select(List<Map<String, String>> records, String key, String value) {
        return records.stream().filter(r -> r.get(key).equals(value)).collect(Collectors.toList());
    }

    /**
     * From offset "start", at most "limit" records; an empty start or limit means from the first or
     * to the last.
     */
    private static List<Map<String, String>> page(List<Map<String, String>> records, JsonObject request) {
        String start = text(request, "start");
        String limit = text(request, "limit");
        int from = Math.min(start.isEmpty() ? 0 : Integer.parseInt(start), records.size());
        int to = limit.isEmpty() ? records.size() : Math.min(from + Integer.parseInt(limit), records.size());
        return records.subList(from, to);
    }

    private static String text(JsonObject request, String key) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(body);
        }
    }
}
