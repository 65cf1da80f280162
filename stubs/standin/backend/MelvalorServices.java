/*
 * Stand-in for the Melvalor analytics server (config and events) that the com.melvalor SDK calls.
 * Not that server's code: a small handler set inside the bank backend stand-in, reached through
 * the app's own Melvalor client configuration (urlConfig / urlEvents strings pointing at this
 * 127.0.0.1 port). It accepts and drops what the SDK sends: a config request gets an empty
 * configuration (no server-side settings), posted events are answered 200 and discarded.
 */
package standin.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class MelvalorServices {
    static final String PREFIX = "/melvalor/";

    BankBackend.Response handle(BankBackend.Request req) {
        String what = req.path.substring(PREFIX.length());
        if (what.startsWith("config") || what.startsWith("events")) {
            return reply(200, new JsonObject());
        }
        JsonObject error = new JsonObject();
        error.addProperty("message", "No Melvalor endpoint " + req.path);
        return reply(404, error);
    }

    private static BankBackend.Response reply(int status, JsonObject body) {
        return new BankBackend.Response(status, body.toString().getBytes(StandardCharsets.UTF_8))
                .header("Content-Type", "application/json;charset=UTF-8");
    }
}
