/*
 * Stand-in for the Wi-Fi provider (the app's HotspotUtils downloads the hotspot list from
 * R.string.wifi_sdk_base_url + "hotspots") and for the branch hotspot that the Wi-Fi SDK
 * (builders.we.socifisdk WifiSdk.connect) logs into: the hotspot's router and its captive portal.
 * Not the provider's, router's or portal's code: handlers inside the bank backend stand-in (same
 * 127.0.0.1 port), under /wifi/api/v1/, the paths of the SDK's endpoint configs (relative to
 * wifi_sdk_base_url):
 *   hotspots            the list date and the hotspots of the seed data (data.json "hotspots")
 *   connectivity-check  204 for a client whose portal session is logged in, else the router's
 *                       302 to its login page (a captive portal)
 *   hotspot/login       the router's login page: a meta refresh to the portal with the router's
 *                       serial and the page the client wanted (dst)
 *   setup               the portal opens a session for the partner app (serial=partnerappsdk):
 *                       visitor, publisher, hotspot, and the session cookie
 *   auth                network auth: 200 for a known session cookie, else 401
 *   connect             the login URL of the session
 *   login               the portal login of the session: from then on the client is online
 */
package standin.backend;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class WifiServices {
    static final String PREFIX = "/wifi/";
    private static final String API = "/wifi/api/v1/";
    private static final String COOKIE = "portal_session";
    /** The portal address the router is set up with; the SDK reads the query of this refresh (MikrotikResponse). */
    private static final String PORTAL = "http://connect.hotspot-portal.example/";
    private static final String ROUTER_SERIAL = "HS-ROUTER-0001";
    private static final String PARTNER_SERIAL = "partnerappsdk";

    private final BankState state;
    /** Portal sessions by id: true once logged in. */
    private final Map<String, Boolean> sessions = new ConcurrentHashMap<>();
    private final AtomicInteger logins = new AtomicInteger();

    WifiServices(BankState state) {
        this.state = state;
    }

    /** Portal logins so far. */
    int logins() {
        return logins.get();
    }

    BankBackend.Response handle(BankBackend.Request req) {
        String path = req.path.startsWith(API) ? req.path.substring(API.length()) : "";
        if (!req.method.equals("GET")) {
            return error(405, "GET only: " + req.path);
        }
        String session = session(req);
        switch (path) {
            case "hotspots": {
                JsonObject reply = new JsonObject();
                reply.addProperty("LastUpdate", ServiceTable.str(state.data, "hotspots.lastUpdate"));
                reply.add("hotspots", ServiceTable.list(state.data, "hotspots.list"));
                return reply(200, reply);
            }
            case "connectivity-check":
                if (session != null && sessions.get(session)) {
                    return new BankBackend.Response(204, new byte[0]);
                }
                return new BankBackend.Response(302, new byte[0]).header("Location",
                        base(req) + "hotspot/login?dst=" + URLEncoder.encode(base(req) + path, StandardCharsets.UTF_8));
            case "hotspot/login": {
                String target = PORTAL + "?serial=" + ROUTER_SERIAL + "&dst="
                        + URLEncoder.encode(req.query.getOrDefault("dst", ""), StandardCharsets.UTF_8);
                String html = "<html><head><meta http-equiv=\"refresh\" content=\"0; url=" + target
                        + "\"></head><body></body></html>";
                return new BankBackend.Response(200, html.getBytes(StandardCharsets.UTF_8))
                        .header("Content-Type", "text/html;charset=UTF-8");
            }
            case "setup":
                return setup(req);
            case "auth":
                return session == null ? error(401, "No portal session") : reply(200, new JsonObject());
            case "connect": {
                if (session == null) {
                    return error(401, "No portal session");
                }
                JsonObject login = new JsonObject();
                login.addProperty("url", base(req) + "login?session=" + session);
                login.addProperty("method", "GET");
                JsonObject reply = new JsonObject();
                reply.addProperty("status", "ok");
                reply.add("login", login);
                return reply(200, reply);
            }
            case "login":
                if (session == null || !session.equals(req.query.get("session"))) {
                    return error(401, "Not this client's portal session");
                }
                sessions.put(session, true);
                logins.incrementAndGet();
                return reply(200, new JsonObject());
            default:
                return error(404, "No Wi-Fi endpoint " + req.method + " " + req.path);
        }
    }

    /** A new portal session for the partner app; the router's query names the hotspot. */
    private BankBackend.Response setup(BankBackend.Request req) {
        if (!PARTNER_SERIAL.equals(req.query.get("serial"))) {
            return error(403, "Setup is for the partner app only");
        }
        String id = UUID.randomUUID().toString();
        sessions.put(id, false);
        JsonObject sessionId = new JsonObject();
        sessionId.addProperty("id", id);
        JsonObject visitor = new JsonObject();
        visitor.addProperty("id", UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8)).toString());
        visitor.add("session", sessionId);
        JsonObject publisher = new JsonObject();
        publisher.addProperty("id", 1);
        publisher.addProperty("userId", 1);
        JsonObject hotspot = new JsonObject();
        hotspot.addProperty("id", 1);
        hotspot.addProperty("mac", "");
        JsonObject reply = new JsonObject();
        reply.add("visitor", visitor);
        reply.add("publisher", publisher);
        reply.add("hotspot", hotspot);
        return reply(200, reply).header("Set-Cookie", COOKIE + "=" + id + "; Path=/");
    }

    /** The known portal session named by the Cookie header, or null. */
    private String session(BankBackend.Request req) {
        String cookies = req.header("Cookie");
        if (cookies == null) {
            return null;
        }
        for (String cookie : cookies.split(";")) {
            String c = cookie.trim();
            if (c.startsWith(COOKIE + "=") && sessions.containsKey(c.substring(COOKIE.length() + 1))) {
                return c.substring(COOKIE.length() + 1);
            }
        }
        return null;
    }

    private static String base(BankBackend.Request req) {
        return "http://" + req.header("Host") + API;
    }

    private static BankBackend.Response error(int status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        return reply(status, reply);
    }

    private static BankBackend.Response reply(int status, JsonObject body) {
        return new BankBackend.Response(status, body.toString().getBytes(StandardCharsets.UTF_8))
                .header("Content-Type", "application/json;charset=UTF-8");
    }
}
