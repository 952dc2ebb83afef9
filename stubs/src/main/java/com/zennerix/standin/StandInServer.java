// Stand-in server for the remote services adsmedia calls over HTTP, which can't be had here.
// It plays the adsmanager back office (GET /common/findAll?typegroupid=, from standin/dictionaries.json),
// adapi's ad positions (AdapiPositions, kept in memory), datapark's traffic reports
// (DataparkStatistics, from standin/statistics.json) and the file service (StoredFiles, GET /files/<name>).
package com.zennerix.standin;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zennerix.warcar.utils.response.ResultModelFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final HttpServer server;

    private final JsonNode dictionaries;

    private final Path fileFolder;

    /**
     * Serves files from a new temporary folder (see {@link #getFileFolder()}).
     */
    public StandInServer(int port) throws IOException {
        this(port, Files.createTempDirectory("standin-files"));
    }

    /**
     * @param fileFolder the folder GET /files/ serves from, the one given to HttpFileManager
     */
    public StandInServer(int port, Path fileFolder) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/dictionaries.json")) {
            dictionaries = MAPPER.readTree(in);
        }
        this.fileFolder = Files.createDirectories(fileFolder.toAbsolutePath().normalize());
        AdapiPositions adapi = new AdapiPositions();
        DataparkStatistics datapark = DataparkStatistics.load("/standin/statistics.json");
        StoredFiles files = new StoredFiles(this.fileFolder);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/common/findAll", this::findAll);
        route("/mediaAdPosition/add", "POST", adapi::add);
        route("/mediaAdPosition/updateByAdPositionId", "PUT", adapi::updateByAdPositionId);
        route("/mediaAdPosition/updateMaterialTypeByPositionId", "POST", adapi::updateMaterialTypeByPositionId);
        route("/mediaAdPosition/get", "GET", adapi::get);
        // Feign sends these with GET, as their mappings name no method; any method is taken.
        route("/app/getEffectiveUVList", null, datapark::effectiveUvList);
        route("/app/getEffectiveUVListByType", null, datapark::effectiveUvListByType);
        route("/app/uvpv/date", null, datapark::uvPvByDate);
        route("/app/allBusiness/date", null, datapark::allBusinessByDate);
        route("/app/allBusinessUv/date", null, datapark::allBusinessUvByDate);
        route(StoredFiles.PREFIX, "GET", files::serve);
    }

    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public Path getFileFolder() {
        return fileFolder;
    }

    interface Route {
        void handle(HttpExchange exchange) throws IOException;
    }

    /**
     * Path is matched exactly, or as a prefix when it ends with '/'; method null takes any method.
     * What was sent but can't be read (a route throws IllegalArgumentException, or a body is not
     * the JSON expected) is answered 400 with a failed envelope.
     */
    private void route(String path, String method, Route route) {
        server.createContext(path, exchange -> {
            String requested = exchange.getRequestURI().getPath();
            if (path.endsWith("/") ? requested.length() == path.length() : !requested.equals(path)) {
                answer(exchange, 404, ResultModelFactory.FAILED("404", "no route " + requested));
            } else if (method != null && !method.equals(exchange.getRequestMethod())) {
                answer(exchange, 405, ResultModelFactory.FAILED("405", path + " takes " + method));
            } else {
                try {
                    route.handle(exchange);
                } catch (IllegalArgumentException | JsonProcessingException e) {
                    answer(exchange, 400, ResultModelFactory.FAILED("400", e.getMessage()));
                }
            }
        });
    }

    private void findAll(HttpExchange exchange) throws IOException {
        String group = query(exchange).get("typegroupid");
        JsonNode entries = group == null ? null : dictionaries.get(group);
        ObjectNode body = MAPPER.createObjectNode();
        body.put("successed", true);
        body.set("returnValue", entries == null ? MAPPER.createArrayNode() : entries);
        answer(exchange, body);
    }

    /**
     * The query parameters; a repeated one keeps its last value.
     */
    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        queryAll(exchange).forEach((name, values) -> params.put(name, values.get(values.size() - 1)));
        return params;
    }

    /**
     * The query parameters with all the values of each, in order.
     */
    static Map<String, List<String>> queryAll(HttpExchange exchange) {
        Map<String, List<String>> params = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.computeIfAbsent(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            name -> new ArrayList<>()).add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    static byte[] body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    static void answer(HttpExchange exchange, Object body) throws IOException {
        answer(exchange, 200, body);
    }

    static void answer(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = MAPPER.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Arguments: [port, default 18090] [file folder, default /tmp/adsmedia/files].
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18090;
        Path folder = Paths.get(args.length > 1 ? args[1] : "/tmp/adsmedia/files");
        StandInServer standIn = new StandInServer(port, folder);
        int actual = standIn.start();
        System.out.println("stand-in server listening on 127.0.0.1:" + actual + ", files in " + standIn.getFileFolder());
    }
}
