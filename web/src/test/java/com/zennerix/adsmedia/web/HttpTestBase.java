package com.zennerix.adsmedia.web;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zennerix.standin.StandInServer;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Starts the program as its main class does, on a random port, against the MariaDB and Redis of
 * bin/servers and the stand-in server of stubs/, and calls it over HTTP.
 */
@SpringBootTest(classes = AdsMediaApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class HttpTestBase {

    protected static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * The app key of stubs/src/main/resources/standin/statistics.json.
     */
    protected static final String STATISTICS_APP_KEY = "a1b2c3d4e5f60718";

    /**
     * The file the SMS stand-in writes each message to, one "phone TAB text" line each.
     */
    protected static final Path OUTBOX = Paths.get("target", "sms-outbox.txt").toAbsolutePath();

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
        registry.add("SMS_OUTBOX", () -> OUTBOX.toString());
        registry.add("FILE_FOLDER", () -> STAND_IN.getFileFolder().toString());
    }

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected JdbcTemplate jdbc;

    @Autowired
    protected JedisPool jedisPool;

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
        return send(method, path, new HttpHeaders(), body, params);
    }

    protected JsonNode send(HttpMethod method, String path, HttpHeaders headers, Object body, Object... params) {
        headers.setContentType(MediaType.APPLICATION_JSON);
        String answer = rest.exchange(uri(path, params), method, new HttpEntity<>(body, headers), String.class).getBody();
        if (answer == null) {
            return MAPPER.nullNode();
        }
        try {
            return MAPPER.readTree(answer);
        } catch (IOException e) {
            throw new IllegalStateException(answer, e);
        }
    }

    /**
     * Asks for an image captcha of the scene (0 login, 1 register, 2 password) and reads its code
     * from Redis, as a user reads the picture.
     */
    protected String imgCaptcha(String uuid, int scene) {
        byte[] png = rest.getForObject(uri("/facade/ssp/img/get", "uuid", uuid, "scene", scene), byte[].class);
        assertThat(png).startsWith(0x89, 'P', 'N', 'G');
        String sceneKey = new String[]{"LOGIN", "REGISTER", "UPDATE_PWD"}[scene];
        try (Jedis jedis = jedisPool.getResource()) {
            return MAPPER.readValue(jedis.get("ADSMEDIA:PROVIDER:CAPTCHA:IMG:" + sceneKey + ":" + uuid), String.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The code of the last SMS sent to the phone, read from the outbox.
     */
    protected static String smsCode(String phone) {
        try {
            List<String> lines = Files.readAllLines(OUTBOX);
            for (int i = lines.size() - 1; i >= 0; i--) {
                if (lines.get(i).startsWith(phone + "\t")) {
                    return lines.get(i).substring(lines.get(i).length() - 6);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no SMS to " + phone);
    }

    /**
     * Registers a provider through the routes a new user takes: image captcha, SMS code, register.
     */
    protected void register(String phone, String email, String password) {
        String uuid = UUID.randomUUID().toString();
        assertThat(send(HttpMethod.GET, "/provider/register/smsCaptcha", header("uuid", uuid), null,
                "captcha", imgCaptcha(uuid, 1), "phoneNum", phone).get("returnValue").asBoolean()).isTrue();
        JsonNode answer = post("/provider/register", map("phoneNum", phone, "captcha", smsCode(phone), "password", password,
                "email", email, "providerTypeCode", 2, "providerName", "开发者" + phone, "companyName", "公司" + phone));
        assertThat(answer.get("successed").asBoolean()).as(answer.toString()).isTrue();
    }

    /**
     * Registers a provider whose app key is the one of the stand-in's statistics data, with one
     * media waiting for its first audit, and answers the provider id.
     */
    protected long providerWithMedia(String phone) {
        register(phone, phone + "@example.com", "secret");
        long providerId = jdbc.queryForObject("SELECT id FROM provider WHERE phone_num = ?", Long.class, phone);
        jdbc.update("UPDATE provider SET app_key = ?, app_alias = ? WHERE id = ?", STATISTICS_APP_KEY, "演示应用", providerId);
        jdbc.update("INSERT INTO media (provider_id, media_name, media_sys_type, media_class_id, media_child_class_id, status, deleted_flag, created_time)"
                + " VALUES (?, '演示媒体', 'app', 1, 2, 3, 0, NOW())", providerId);
        return providerId;
    }

    protected long mediaId(long providerId) {
        return jdbc.queryForObject("SELECT id FROM media WHERE provider_id = ?", Long.class, providerId);
    }

    /**
     * Logs in with an image captcha and answers the session token.
     */
    protected String login(String phone, String password) {
        String uuid = UUID.randomUUID().toString();
        JsonNode answer = send(HttpMethod.POST, "/provider/login", header("uuid", uuid), null,
                "uName", phone, "uPwd", password, "captcha", imgCaptcha(uuid, 0));
        assertThat(answer.get("successed").asBoolean()).as(answer.toString()).isTrue();
        return answer.at("/returnValue/token").asText();
    }

    protected static String standInUrl() {
        return "http://127.0.0.1:" + STAND_IN_PORT;
    }

    protected static URI uri(String path, Object... params) {
        UriComponentsBuilder uri = UriComponentsBuilder.fromPath(path);
        for (int i = 0; i < params.length; i += 2) {
            uri.queryParam((String) params[i], params[i + 1]);
        }
        return uri.encode().build().toUri();
    }

    protected static HttpHeaders header(String name, String value) {
        HttpHeaders headers = new HttpHeaders();
        headers.set(name, value);
        return headers;
    }

    protected static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
