/*
 * Stands in for the app's backend (the CGI, xhnapi, cloud and live hosts): a plain JDK HTTP server on
 * 127.0.0.1 whose areas (stubserver.<Area>Routes) compute each answer from the request over
 * stubs/data/<area>.json. Run: java stubserver.StubServer [port] (default 8090), from the repo root.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

public class StubServer {
    private final HttpServer http;
    // longest prefix first
    private final Map<String, Function<Map<String, String>, String>> routes = new TreeMap<>(Comparator.reverseOrder());

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        WelcomeRoutes.register(s);
        ConfigRoutes.register(s);
        VideoRoutes.register(s);
        NewsRoutes.register(s);
        Hot24Routes.register(s);
        LiveRoutes.register(s);
        LiveListRoutes.register(s);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stub server on http://127.0.0.1:" + s.port() + "/ " + s.routes.keySet());
    }

    public void route(String pathPrefix, Function<Map<String, String>, String> handler) {
        routes.put(pathPrefix, handler);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** stubs/data/<area>.json, read afresh on each call. */
    public static JsonObject data(String area) {
        try (Reader r = Files.newBufferedReader(Paths.get("stubs/data", area + ".json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Function<Map<String, String>, String> handler = routes.entrySet().stream()
                .filter(e -> path.startsWith(e.getKey())).map(Map.Entry::getValue).findFirst().orElse(null);
        int code = 200;
        String body;
        try {
            if (handler == null) {
                code = 404;
                body = error("no route for " + path);
            } else {
                body = handler.apply(params);
            }
        } catch (RuntimeException e) {
            code = 500;
            body = error(String.valueOf(e));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer head of a failed request. */
    public static String error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("statecode", 0);
        o.addProperty("message", message);
        return o.toString();
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }
}
