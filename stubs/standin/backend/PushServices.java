/*
 * Stand-in for the push (MCE) server of the co.ralbevio push SDK. Not that server's code: a small
 * handler set inside the bank backend stand-in (same 127.0.0.1 port as the SDK's Endpoint). It
 * accepts and drops what the SDK sends: registration gets fresh user and channel ids for the app
 * key (kept in memory, so a repeated registration of a known install id keeps its ids), phone home
 * answers with the ids it knows, attributes sent for a user or channel are kept (a POST merges them, a
 * PUT replaces them, a DELETE drops the keys it names), and events and timezone updates are answered 202.
 */
package standin.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class PushServices {
    static final String PREFIX = "/3.0/";

    /** Registered installs by "appKey/installId" and by "appKey/userId/channelId". */
    private final Map<String, String[]> installs = new ConcurrentHashMap<>();

    /** Attributes by "users/<id>" or "channels/<id>": key to value, as the SDK last sent them. */
    private final Map<String, Map<String, String>> attributes = new ConcurrentHashMap<>();

    /** The value of a user attribute that the SDK sent for any user of the app key, or null. */
    String userAttribute(String appKey, String key) {
        String value = null;
        for (String[] ids : installs.values()) {
            Map<String, String> sent = attributes.get(appKey + "/users/" + ids[0]);
            value = sent != null && sent.containsKey(key) ? sent.get(key) : value;
        }
        return value;
    }

    /** Whether an install has registered for the app key. */
    boolean registered(String appKey) {
        return installs.keySet().stream().anyMatch(k -> k.startsWith(appKey + "/"));
    }

    BankBackend.Response handle(BankBackend.Request req) {
        String[] parts = req.path.substring(PREFIX.length()).split("/");
        if (parts.length >= 3 && parts[0].equals("registration") && !req.method.equals("GET")) {
            return register(parts[parts.length - 1], req);
        }
        if (parts.length >= 1 && parts[0].equals("apps")) {
            if (req.method.equals("GET") && parts.length >= 6) {
                return phoneHome(parts[3], parts[5]);
            }
            if (parts.length == 5 && parts[4].equals("attributes")) {
                return attributes(parts[1] + "/" + parts[2] + "/" + parts[3], req);
            }
            return reply(202, new JsonObject());
        }
        JsonObject error = new JsonObject();
        error.addProperty("message", "No push endpoint " + req.path);
        return reply(404, error);
    }

    private BankBackend.Response register(String appKey, BankBackend.Request req) {
        JsonObject body;
        try {
            body = JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Registration body is not JSON");
            return reply(400, error);
        }
        String token = body.has("installId") && !body.get("installId").isJsonNull()
                ? body.get("installId").getAsString() : UUID.randomUUID().toString();
        String[] ids = installs.computeIfAbsent(appKey + "/" + token,
                k -> new String[] {UUID.randomUUID().toString(), UUID.randomUUID().toString()});
        installs.put(appKey + "/" + ids[0] + "/" + ids[1], ids);
        JsonObject reply = new JsonObject();
        reply.addProperty("userId", ids[0]);
        reply.addProperty("channelId", ids[1]);
        return reply(200, reply);
    }

    private BankBackend.Response attributes(String owner, BankBackend.Request req) {
        JsonObject body;
        try {
            body = JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Attributes body is not JSON");
            return reply(400, error);
        }
        Map<String, String> sent = attributes.computeIfAbsent(owner, k -> new ConcurrentHashMap<>());
        if (req.method.equals("DELETE")) {
            body.getAsJsonArray("keys").forEach(key -> sent.remove(key.getAsString()));
            return reply(202, new JsonObject());
        }
        if (req.method.equals("PUT")) {
            sent.clear();
        }
        body.getAsJsonArray("attributes").forEach(a -> sent.put(a.getAsJsonObject().get("key").getAsString(),
                a.getAsJsonObject().get("value").getAsString()));
        return reply(202, new JsonObject());
    }

    private BankBackend.Response phoneHome(String userId, String channelId) {
        boolean known = false;
        for (String[] ids : installs.values()) {
            known |= ids[0].equals(userId) && ids[1].equals(channelId);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("userId", userId);
        reply.addProperty("channelId", channelId);
        reply.addProperty("phoneHomeFrequencyHours", 24);
        reply.addProperty("registrationState", known ? "registered" : "unknown");
        return reply(200, reply);
    }

    private static BankBackend.Response reply(int status, JsonObject body) {
        return new BankBackend.Response(status, body.toString().getBytes(StandardCharsets.UTF_8))
                .header("Content-Type", "application/json;charset=UTF-8");
    }
}
