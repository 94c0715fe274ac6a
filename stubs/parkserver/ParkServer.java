/*
 * Stands in for the park server (the app's server behind ParkApiService, and the update server's
 * export-app XML and latest-version answers), which can't be had here. A small HTTP server on
 * loopback, on a port chosen at start, keeping its state in memory (ParkState), seeded from a JSON
 * data file.
 */
package parkserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start it with {@link #start()} (the seed on the class path) or {@link #start(Path)} (a seed file
 * of the same shape), point the app at {@link #baseUrl()} and stop it with {@link #stop()}.
 */
public class ParkServer {

    /**
     * The default seed, as a class path resource.
     */
    private static final String SEED_RESOURCE = "/parkserver/seed.json";

    /**
     * Where the export-app XML is served, under the base URL.
     */
    public static final String EXPORT_APP_PATH = "api/1.0/exportApp";

    private static final Gson GSON = new Gson();

    /**
     * One endpoint of the API: its method, its path (relative to the base URL) and its work.
     */
    private interface Endpoint {
        JsonElement call(Matcher path, Map<String, String> query, JsonObject body)
                throws ParkState.ApiError;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Endpoint endpoint;

        Route(String method, String path, Endpoint endpoint) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.endpoint = endpoint;
        }
    }

    private final HttpServer http;

    private final ParkState state;

    private final List<Route> routes = new ArrayList<>();

    private ParkServer(JsonObject seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        state = new ParkState(seed, baseUrl());
        addRoutes();
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * A fresh copy of the seed at {@link #SEED_RESOURCE}, to start a server with as it is or changed.
     */
    public static JsonObject defaultSeed() throws IOException {
        InputStream in = ParkServer.class.getResourceAsStream(SEED_RESOURCE);
        if (in == null) {
            throw new IOException("No seed at " + SEED_RESOURCE);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, JsonObject.class);
        }
    }

    /**
     * Starts a server seeded from {@link #SEED_RESOURCE}.
     */
    public static ParkServer start() throws IOException {
        return start(defaultSeed());
    }

    /**
     * Starts a server seeded from the given seed.
     */
    public static ParkServer start(JsonObject seed) throws IOException {
        return new ParkServer(seed);
    }

    /**
     * Starts a server seeded from the given JSON file.
     */
    public static ParkServer start(Path seedFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            return start(GSON.fromJson(reader, JsonObject.class));
        }
    }

    /**
     * @return http://127.0.0.1:PORT/
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * @return the address of the export-app XML, for the export setting
     */
    public String exportAppUrl() {
        return baseUrl() + EXPORT_APP_PATH;
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Test hook: the payment of the order has come in.
     */
    public void markPaid(String orderNo) {
        state.markPaid(orderNo);
    }

    /**
     * Test hook: the payment of the order has failed.
     */
    public void markFailed(String orderNo) {
        state.markFailed(orderNo);
    }

    /**
     * Test hook: a copy of one part of the state, by its seed key ("plates", "certs",
     * "applications", "orders", "evaluations", "invoiceSends", "user", ...), or null.
     */
    public JsonElement state(String key) {
        return state.get(key);
    }

    /**
     * Starts the server, seeded from the file given as the first argument or else from the class
     * path, and prints its address and the settings that point the app at it.
     */
    public static void main(String[] args) throws IOException {
        ParkServer server = args.length > 0 ? start(Paths.get(args[0])) : start();
        System.out.println("Park server: " + server.baseUrl());
        System.out.println("  -Dpark.api.url=" + server.baseUrl());
        System.out.println("  -Dpark.export.url=" + server.exportAppUrl());
        System.out.println("  -Dpark.distribution.url=" + server.baseUrl());
    }

    private void addRoutes() {
        routes.add(new Route("POST", "auth/v2/api/refreshToken",
                (p, q, b) -> state.refreshToken(b)));
        routes.add(new Route("GET", "driver/v2/api/plates",
                (p, q, b) -> state.plates()));
        routes.add(new Route("POST", "driver/v2/api/plates",
                (p, q, b) -> state.addPlate(b)));
        routes.add(new Route("DELETE", "driver/v2/api/plates",
                (p, q, b) -> state.deletePlate(longParam(q, "plateId"))));
        routes.add(new Route("GET", "driver/v2/api/plates/(\\d+)",
                (p, q, b) -> state.plate(Long.parseLong(p.group(1)))));
        routes.add(new Route("PUT", "driver/v2/api/defaultPlate",
                (p, q, b) -> state.setDefaultPlate(b)));
        routes.add(new Route("GET", "special/v2/api/bagChoosePlates/(\\d+)",
                (p, q, b) -> state.bagChoosePlates(Long.parseLong(p.group(1)))));
        routes.add(new Route("GET", "special/v2/api/relativeBagParks/(\\d+)",
                (p, q, b) -> state.relativeBagParks(Long.parseLong(p.group(1)))));
        routes.add(new Route("GET", "special/v2/api/bagRecords/(\\d+)/basic",
                (p, q, b) -> state.certBasic(Long.parseLong(p.group(1)))));
        routes.add(new Route("GET", "special/v2/api/bagRecords/(\\d+)/currentPkgInfo",
                (p, q, b) -> state.certCurrentPackage(Long.parseLong(p.group(1)))));
        routes.add(new Route("GET", "special/v2/api/bagRecords/(\\d+)/orders",
                (p, q, b) -> state.certBills(Long.parseLong(p.group(1)))));
        routes.add(new Route("GET", "special/v2/api/bagPackages",
                (p, q, b) -> state.parkPackages(longParam(q, "parkId"),
                        (int) longParam(q, "newEnergy"), q.get("startTime"))));
        routes.add(new Route("GET", "special/v2/api/bagCertPackages",
                (p, q, b) -> state.certPackages(longParam(q, "certId"), q.get("startTime"))));
        routes.add(new Route("GET", "special/v2/api/getApplyTemplate",
                (p, q, b) -> state.applyTemplate(longParam(q, "parkId"))));
        routes.add(new Route("POST", "special/v2/api/pictures",
                (p, q, b) -> state.uploadPicture(b)));
        routes.add(new Route("POST", "special/v2/api/bagCertApply",
                (p, q, b) -> state.apply(b)));
        routes.add(new Route("GET", "special/v2/api/bagCertApply/([^/]+)",
                (p, q, b) -> state.application(p.group(1))));
        routes.add(new Route("PUT", "special/v2/api/bagCertApply/([^/]+)",
                (p, q, b) -> state.updateApplication(p.group(1), b)));
        routes.add(new Route("POST", "special/v2/api/bagPayOrder",
                (p, q, b) -> state.createPayOrder(b)));
        routes.add(new Route("GET", "special/v2/api/bagOrderState",
                (p, q, b) -> state.orderState(q.get("orderNo"))));
        routes.add(new Route("GET", "dealer/v2/api/parkPayTypesFetch",
                (p, q, b) -> state.parkPayTypes(longParam(q, "parkId"))));
        routes.add(new Route("GET", "driver/v2/api/balanceInfo",
                (p, q, b) -> state.balanceInfo()));
        routes.add(new Route("POST", "charge/v2/api/evaluations",
                (p, q, b) -> state.evaluate(b)));
        routes.add(new Route("GET", "charge/v2/api/parkOrders/msp/payRecords",
                (p, q, b) -> state.payRecords(q.get("uniqueId"), longParam(q, "parkId"),
                        q.get("plateNo"))));
        routes.add(new Route("GET", "driver/v2/api/cfUrl",
                (p, q, b) -> state.pageUrl((int) longParam(q, "type"))));
        routes.add(new Route("POST", "invoice/v2/api/resendInvoice",
                (p, q, b) -> state.resendInvoice(b)));
    }

    private static long longParam(Map<String, String> query, String name)
            throws ParkState.ApiError {
        String value = query.get(name);
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ParkState.ApiError(ParkState.CODE_BAD_PARAM, "参数错误: " + name);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ("GET".equals(method) && EXPORT_APP_PATH.equals(path)) {
                String xml;
                synchronized (state) {
                    xml = state.exportApp(query.get("appID"), query.get("platform"),
                            query.get("branchSign"));
                }
                send(exchange, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if ("GET".equals(method) && "distribution/latest".equals(path)) {
                JsonObject latest;
                synchronized (state) {
                    latest = state.latestVersion(query.get("appID"));
                }
                if (latest == null) {
                    send(exchange, 404, "application/json; charset=utf-8", new byte[0]);
                } else {
                    sendJson(exchange, 200, latest);
                }
                return;
            }
            Matcher picture = ParkState.PICTURE_PATH.matcher(path);
            if ("GET".equals(method) && picture.matches()) {
                byte[] bytes;
                synchronized (state) {
                    bytes = state.picture(picture.group(1));
                }
                if (bytes == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, "image/jpeg", bytes);
                }
                return;
            }
            for (Route route : routes) {
                Matcher matcher = route.path.matcher(path);
                if (route.method.equals(method) && matcher.matches()) {
                    sendJson(exchange, 200, call(route, matcher, query, body));
                    return;
                }
            }
            sendJson(exchange, 404, envelope("404", "接口不存在: " + method + " " + path, null));
        } catch (RuntimeException e) {
            sendJson(exchange, 500, envelope("500", String.valueOf(e), null));
        } finally {
            exchange.close();
        }
    }

    private JsonObject call(Route route, Matcher matcher, Map<String, String> query, byte[] body) {
        try {
            JsonObject json = new JsonObject();
            if (body.length > 0) {
                json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            }
            synchronized (state) {
                return envelope(ParkState.CODE_SUCCESS, "成功", route.endpoint.call(matcher, query, json));
            }
        } catch (ParkState.ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        } catch (JsonParseException | IllegalStateException | NumberFormatException
                | UnsupportedOperationException | ClassCastException e) {
            return envelope(ParkState.CODE_BAD_PARAM, "请求格式错误", null);
        }
    }

    private static JsonObject envelope(String code, String message, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        if (data != null) {
            envelope.add("data", data);
        }
        return envelope;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement json)
            throws IOException {
        send(exchange, status, "application/json; charset=utf-8",
                GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
