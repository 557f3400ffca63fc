// Stand-in for the IPTV panel server (player_api2.php and apiseries2.php): a small HTTP server on
// 127.0.0.1 that answers from a JSON data file (see panel.json beside this folder).
package com.ixvavio.panel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every request checks the user name and password against the data file's users (401 if none
 * matches); an unknown action or series gets 404. Lists are answered by action: "get_X" returns
 * the data file's list "X".
 */
public class PanelServer {
    private static final List<String> LIST_ACTIONS = Arrays.asList("get_live_categories", "get_live_streams",
            "get_vod_categories", "get_vod_streams", "get_series_categories", "get_series");

    private final Map<String, Object> data;
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private HttpServer server;

    @SuppressWarnings("unchecked")
    public PanelServer(File dataFile) throws IOException {
        Type type = Types.newParameterizedType(Map.class, String.class, Object.class);
        JsonAdapter<Map<String, Object>> adapter = new Moshi.Builder().build().adapter(type);
        data = (Map<String, Object>) whole(adapter.fromJson(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)));
    }

    /** Starts on any free port and returns it. */
    public int start() throws IOException {
        return start(0);
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/tv/player_api2.php", this::playerApi);
        server.createContext("/tv/apiseries2.php", this::episodes);
        server.start();
        return getPort();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Runs the panel on its own: arguments are the data file and, optionally, the port. */
    public static void main(String[] args) throws IOException {
        PanelServer panel = new PanelServer(new File(args.length > 0 ? args[0] : "stubs/panel/panel.json"));
        panel.start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Panel at " + panel.getUrl());
    }

    private void playerApi(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        Map<String, Object> user = user(query.get("username"), query.get("password"));
        String action = query.get("action");
        if (user == null) {
            send(exchange, 401, null);
        } else if (action == null) {
            Map<String, Object> login = new LinkedHashMap<>();
            login.put("user_info", user);
            login.put("server_info", data.get("server_info"));
            login.put("update", data.get("update"));
            login.put("version", data.get("version"));
            send(exchange, 200, login);
        } else if (LIST_ACTIONS.contains(action)) {
            found(exchange, data.get(action.substring("get_".length())));
        } else if (action.equals("get_series_info")) {
            found(exchange, map("series_info").get(query.get("series_id")));
        } else {
            send(exchange, 404, null);
        }
    }

    private void episodes(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String series = query.get("ser");
        if (user(query.get("user"), query.get("pass")) == null) {
            send(exchange, 401, null);
        } else if (!map("series_info").containsKey(series)) {
            send(exchange, 404, null);
        } else {
            Object episodes = map("episodes").get(series);
            send(exchange, 200, episodes != null ? episodes : Collections.emptyList());
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> user(String userName, String password) {
        for (Object user : (List<Object>) data.get("users")) {
            Map<String, Object> fields = (Map<String, Object>) user;
            if (userName != null && userName.equals(fields.get("username")) && password != null
                    && password.equals(fields.get("password"))) {
                return fields;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> map(String key) {
        return (Map<String, Object>) data.get(key);
    }

    private void found(HttpExchange exchange, Object body) throws IOException {
        send(exchange, body == null ? 404 : 200, body);
    }

    /** A null body sends the status alone. */
    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : json.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                            URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    /** Moshi reads every number as a Double; whole ones go back out as integers (1, not 1.0). */
    private static Object whole(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return ((Double) value).longValue();
        } else if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                copy.put((String) entry.getKey(), whole(entry.getValue()));
            }
            return copy;
        } else if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) {
                copy.add(whole(item));
            }
            return copy;
        }
        return value;
    }
}
