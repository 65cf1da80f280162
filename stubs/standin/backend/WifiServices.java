/*
 * Stand-in for the Wi-Fi provider's hotspot list (the app's HotspotUtils downloads it from
 * R.string.wifi_sdk_base_url + "hotspots"). Not that provider's code: one handler inside the bank
 * backend stand-in (same 127.0.0.1 port) that answers GET /wifi/api/v1/hotspots with the list date
 * and the hotspots of the seed data (data.json "hotspots"), and 404 for anything else.
 */
package standin.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class WifiServices {
    static final String PREFIX = "/wifi/";
    private static final String HOTSPOTS = "/wifi/api/v1/hotspots";

    private final BankState state;

    WifiServices(BankState state) {
        this.state = state;
    }

    BankBackend.Response handle(BankBackend.Request req) {
        JsonObject reply = new JsonObject();
        if (!req.path.equals(HOTSPOTS) || !req.method.equals("GET")) {
            reply.addProperty("message", "No Wi-Fi endpoint " + req.method + " " + req.path);
            return reply(404, reply);
        }
        reply.addProperty("LastUpdate", ServiceTable.str(state.data, "hotspots.lastUpdate"));
        reply.add("hotspots", ServiceTable.list(state.data, "hotspots.list"));
        return reply(200, reply);
    }

    private static BankBackend.Response reply(int status, JsonObject body) {
        return new BankBackend.Response(status, body.toString().getBytes(StandardCharsets.UTF_8))
                .header("Content-Type", "application/json;charset=UTF-8");
    }
}
