package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's PHP back end (Api.php), which can't be had here: it answers every call in
 * com.galnoto.winning.api.ApiService from stubs/data.json, in the envelope that HttpResponse reads
 * ({"status", "message", "data"}). Paths are Table/action.
 */
public class StubServer {

    public static HttpServer start(int port) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/data.json")), UTF_8);
        JsonObject data = new Gson().fromJson(json, JsonObject.class);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/Api.php/", exchange -> handle(data, exchange));
        server.start();
        return server;
    }

    private static void handle(JsonObject data, HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String[] path = exchange.getRequestURI().getPath().substring("/Api.php/".length()).split("/");
        byte[] body = answer(data.getAsJsonArray(path[0]), path[1], query).toString().getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** hotList: the rows marked hot; list: the rows whose texts hold the keyword; detail: the row with the id. */
    private static JsonObject answer(JsonArray rows, String action, Map<String, String> query) {
        JsonArray found = new JsonArray();
        for (JsonElement row : rows) {
            JsonObject item = row.getAsJsonObject();
            if (action.equals("hotList") ? item.get("hot").getAsBoolean()
                    : action.equals("list") ? mentions(item, query.getOrDefault("keyword", ""))
                    : item.get("id").getAsString().equals(query.get("id"))) {
                found.add(item);
            }
        }
        if (!action.equals("detail")) {
            return reply(1, "ok", found);
        }
        return found.size() > 0 ? reply(1, "ok", found.get(0)) : reply(0, "没有找到该内容", null);
    }

    private static boolean mentions(JsonObject item, String keyword) {
        for (String field : new String[]{"name", "short_info", "type", "info"}) {
            if (item.has(field) && item.get(field).getAsString().contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject reply(int status, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }
}
