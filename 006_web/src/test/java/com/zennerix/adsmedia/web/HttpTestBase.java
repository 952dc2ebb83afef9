package com.zennerix.adsmedia.web;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zennerix.standin.StandInServer;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Starts the program as its main class does, on a random port, against the MariaDB and Redis of
 * bin/servers and the stand-in server of stubs/, and calls it over HTTP.
 */
@SpringBootTest(classes = AdsMediaApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class HttpTestBase {

    protected static final ObjectMapper MAPPER = new ObjectMapper();

    private static final StandInServer STAND_IN;
    private static final int STAND_IN_PORT;

    static {
        try {
            STAND_IN = new StandInServer(0);
            STAND_IN_PORT = STAND_IN.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void standIn(DynamicPropertyRegistry registry) {
        registry.add("STANDIN_URL", () -> "http://127.0.0.1:" + STAND_IN_PORT);
    }

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected JdbcTemplate jdbc;

    protected JsonNode get(String path, Object... params) {
        return exchange(HttpMethod.GET, path, null, params);
    }

    protected JsonNode post(String path, Object body, Object... params) {
        return exchange(HttpMethod.POST, path, body, params);
    }

    /**
     * params are name, value pairs sent in the query string.
     */
    protected JsonNode exchange(HttpMethod method, String path, Object body, Object... params) {
        UriComponentsBuilder uri = UriComponentsBuilder.fromPath(path);
        for (int i = 0; i < params.length; i += 2) {
            uri.queryParam((String) params[i], params[i + 1]);
        }
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        String answer = rest.exchange(uri.encode().build().toUri(), method, new HttpEntity<>(body, headers), String.class).getBody();
        try {
            return MAPPER.readTree(answer);
        } catch (IOException e) {
            throw new IllegalStateException(answer, e);
        }
    }

    protected static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
