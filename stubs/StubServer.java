package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's PHP back end (Api.php), which can't be had here: it answers every call in
 * com.galnoto.winning.api.ApiService from stubs/data.json, in the envelope that HttpResponse reads.
 * Paths are Table/action: hotList gives the rows marked hot, list?keyword= the rows whose texts hold
 * the keyword, detail?id= the row with that id, or status 0 with a message.
 */
public class StubServer {

    public static HttpContext start(int port) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/data.json")), UTF_8);
        JsonObject data = new Gson().fromJson(json, JsonObject.class);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        HttpContext context = server.createContext("/Api.php/", exchange -> handle(data, exchange));
        server.start();
        return context;
    }

    private static void handle(JsonObject data, HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String value = query == null ? "" : query.substring(query.indexOf('=') + 1);
        String[] path = exchange.getRequestURI().getPath().substring("/Api.php/".length()).split("/");
        JsonArray found = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(path[0])) {
            JsonObject item = row.getAsJsonObject();
            if (path[1].equals("hotList") ? item.has("hot") && item.get("hot").getAsBoolean()
                    : path[1].equals("list") ? mentions(item, value)
                    : item.get("id").getAsString().equals(value)) {
                found.add(item);
            }
        }
        Object reply = !path[1].equals("detail") ? Map.of("status", 1, "data", found)
                : found.size() > 0 ? Map.of("status", 1, "data", found.get(0))
                : Map.of("status", 0, "message", "没有找到该内容");
        byte[] body = new Gson().toJson(reply).getBytes(UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static boolean mentions(JsonObject item, String keyword) {
        for (String field : new String[]{"name", "short_info", "type", "info"}) {
            if (item.has(field) && item.get(field).getAsString().contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
