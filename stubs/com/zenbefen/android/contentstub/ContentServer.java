// Stand-in for the app's content backend (weather, article detail, column navigator), which can't
// be had here: a small local HTTP server that answers from the data files in content/.
package com.zenbefen.android.contentstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zenbefen.android.factory.util.DataRequestUtil;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

/**
 * GET /robot_weather?city_name=..., /detail?id=..., /navigator?sign=... answer 200 with the JSON
 * object that content/&lt;path&gt;.json holds under the asked key; a missing or unknown key, or any
 * other path, answers 404 with {"error": ...}.
 */
public class ContentServer {

    /** Served paths and the query key each is looked up by. */
    private static final String[][] ROUTES = {{"robot_weather", "city_name"}, {"detail", "id"}, {"navigator", "sign"}};

    private final HttpServer server;

    private ContentServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts the server on 127.0.0.1 at port (0: a free port).
     */
    public static ContentServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, 404, error("unknown path " + exchange.getRequestURI().getPath()));
            }
        });
        for (final String[] route : ROUTES) {
            final JSONObject data = load(route[0]);
            server.createContext("/" + route[0], new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    String key = query(exchange.getRequestURI().getRawQuery(), route[1]);
                    JSONObject item = key == null ? null : data.optJSONObject(key);
                    if (item == null) {
                        answer(exchange, 404, error("unknown " + route[1] + ": " + key));
                    } else {
                        answer(exchange, 200, item.toString());
                    }
                }
            });
        }
        server.start();
        return new ContentServer(server);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** This server's url of path, e.g. url("/detail?") -> "http://127.0.0.1:&lt;port&gt;/detail?". */
    public String url(String path) {
        return "http://127.0.0.1:" + getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the server on args[0] or port 18080 until the process ends. */
    public static void main(String[] args) throws IOException {
        ContentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Content server on " + server.url("/"));
    }

    /** The decoded value of key in a raw query, or null. */
    private static String query(String rawQuery, String key) throws IOException {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static JSONObject load(String name) throws IOException {
        InputStream in = ContentServer.class.getResourceAsStream("content/" + name + ".json");
        if (in == null) {
            throw new IOException("no data file content/" + name + ".json");
        }
        try {
            return new JSONObject(new String(DataRequestUtil.read(in), "UTF-8"));
        } catch (Exception e) {
            throw new IOException("bad data file content/" + name + ".json", e);
        }
    }

    private static String error(String message) {
        return "{\"error\":" + JSONObject.quote(message) + "}";
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
