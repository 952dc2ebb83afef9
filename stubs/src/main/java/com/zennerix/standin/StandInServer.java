// Stand-in server for the remote services adsmedia calls over HTTP, which can't be had here.
// So far it plays the adsmanager back office: GET /common/findAll?typegroupid= answers the
// dictionary entries of that group, read from standin/dictionaries.json.
package com.zennerix.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StandInServer {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final HttpServer server;

    private final JsonNode dictionaries;

    public StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/dictionaries.json")) {
            dictionaries = MAPPER.readTree(in);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/common/findAll", this::findAll);
    }

    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void findAll(HttpExchange exchange) throws IOException {
        String group = query(exchange).get("typegroupid");
        JsonNode entries = group == null ? null : dictionaries.get(group);
        ObjectNode body = MAPPER.createObjectNode();
        body.put("successed", true);
        body.set("returnValue", entries == null ? MAPPER.createArrayNode() : entries);
        answer(exchange, body);
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    static void answer(HttpExchange exchange, JsonNode body) throws IOException {
        byte[] bytes = MAPPER.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18090;
        new StandInServer(port).start();
        System.out.println("stand-in server listening on 127.0.0.1:" + port);
    }
}
