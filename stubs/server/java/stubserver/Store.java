// Part of the backend stand-in (see StubServer): the in-memory data, seeded from stubs/server/seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class Store {
    /** The seed file; -Dstubserver.seed overrides it. */
    public static final String SEED = System.getProperty("stubserver.seed", "stubs/server/seed.json");

    /** The whole store: one JSON tree, one top-level member per kind of record. */
    public final JsonObject data;

    public Store(JsonObject data) {
        this.data = data;
    }

    public static Store seeded() throws IOException {
        Path p = Paths.get(SEED);
        return new Store(new JsonParser().parse(new String(Files.readAllBytes(p), StandardCharsets.UTF_8))
                .getAsJsonObject());
    }

    /** Back to the seed data (the tests start each test from it). */
    public synchronized void reset() throws IOException {
        for (String key : new java.util.ArrayList<>(data.keySet())) {
            data.remove(key);
        }
        for (java.util.Map.Entry<String, JsonElement> e : seeded().data.entrySet()) {
            data.add(e.getKey(), e.getValue());
        }
    }

    public JsonObject obj(String name) {
        return data.getAsJsonObject(name);
    }

    public synchronized JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first record of a list whose field equals the value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The reply envelope the app's beans read: result_code and result_message. */
    public static JsonObject reply(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result_code", code);
        o.addProperty("result_message", message);
        return o;
    }

    public static JsonObject ok(JsonElement data) {
        JsonObject o = reply(200, "成功");
        o.add("result_data", data);
        return o;
    }

    public static JsonObject fail(int code, String message) {
        return reply(code, message);
    }
}
