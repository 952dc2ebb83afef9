// Part of the stand-in server: plays adapi's media ad positions, kept in memory by position id.
package com.zennerix.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.zennerix.adapi.facade.model.MediaAdPositionEditDto;
import com.zennerix.adapi.facade.model.ResultModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.zennerix.standin.StandInServer.MAPPER;
import static com.zennerix.standin.StandInServer.answer;
import static com.zennerix.standin.StandInServer.body;
import static com.zennerix.standin.StandInServer.query;

/**
 * POST /mediaAdPosition/add keeps the position it is sent (replacing one kept under that id);
 * PUT /mediaAdPosition/updateByAdPositionId copies the body's non-null fields onto the kept one;
 * POST /mediaAdPosition/updateMaterialTypeByPositionId?positionId=&materialType= sets its
 * materialType. They answer ResultModel&lt;Boolean&gt; true, or successed=false with an errorDesc
 * when the position is unknown. GET /mediaAdPosition/get?positionId= answers the kept position.
 * A body that is not a JSON object, or lacks adPositionId, and a missing parameter are answered 400.
 */
final class AdapiPositions {

    private final Map<String, MediaAdPositionEditDto> positions = new HashMap<>();

    synchronized void add(HttpExchange exchange) throws IOException {
        ObjectNode sent = jsonObject(exchange);
        String id = required(sent.path("adPositionId").asText(null), "adPositionId");
        positions.put(id, MAPPER.treeToValue(sent, MediaAdPositionEditDto.class));
        ResultModel<Boolean> result = new ResultModel<>();
        result.setReturnValue(true);
        answer(exchange, result);
    }

    synchronized void updateByAdPositionId(HttpExchange exchange) throws IOException {
        ObjectNode sent = jsonObject(exchange);
        String id = required(sent.path("adPositionId").asText(null), "adPositionId");
        MediaAdPositionEditDto kept = positions.get(id);
        ResultModel<Boolean> result = new ResultModel<>();
        if (kept == null) {
            fail(result, "404", "no ad position " + id);
        } else {
            // Only the fields sent with a value change; a null or absent field keeps the kept value.
            // The update is read onto a copy, so a body that fails half way changes nothing.
            sent.remove(nullFields(sent));
            MediaAdPositionEditDto copy = MAPPER.convertValue(kept, MediaAdPositionEditDto.class);
            positions.put(id, MAPPER.readerForUpdating(copy).readValue(sent));
            result.setReturnValue(true);
        }
        answer(exchange, result);
    }

    synchronized void updateMaterialTypeByPositionId(HttpExchange exchange) throws IOException {
        Map<String, String> params = query(exchange);
        String id = required(params.get("positionId"), "positionId");
        String materialType = required(params.get("materialType"), "materialType");
        MediaAdPositionEditDto kept = positions.get(id);
        ResultModel<Boolean> result = new ResultModel<>();
        if (kept == null) {
            fail(result, "404", "no ad position " + id);
        } else {
            kept.setMaterialType(materialType);
            result.setReturnValue(true);
        }
        answer(exchange, result);
    }

    synchronized void get(HttpExchange exchange) throws IOException {
        String id = required(query(exchange).get("positionId"), "positionId");
        ResultModel<MediaAdPositionEditDto> result = new ResultModel<>();
        MediaAdPositionEditDto kept = positions.get(id);
        if (kept == null) {
            fail(result, "404", "no ad position " + id);
        } else {
            result.setReturnValue(kept);
        }
        answer(exchange, result);
    }

    private static ObjectNode jsonObject(HttpExchange exchange) throws IOException {
        JsonNode sent = MAPPER.readTree(body(exchange));
        if (sent == null || !sent.isObject()) {
            throw new IllegalArgumentException("the body must be a JSON object");
        }
        return (ObjectNode) sent;
    }

    private static List<String> nullFields(ObjectNode node) {
        List<String> names = new ArrayList<>();
        node.fields().forEachRemaining(field -> {
            if (field.getValue().isNull()) {
                names.add(field.getKey());
            }
        });
        return names;
    }

    private static String required(String value, String name) {
        if (value == null || value.isBlank()) {
            throw new IllegalArgumentException(name + " is required");
        }
        return value;
    }

    private static void fail(ResultModel<?> result, String code, String desc) {
        result.setSuccessed(false);
        result.setErrorCode(code);
        result.setErrorDesc(desc);
    }
}
