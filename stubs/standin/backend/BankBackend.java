/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local HTTP server on
 * 127.0.0.1 for running the app against. It answers the endpoints the app calls (oauth/token,
 * rest/callService/json[/public]/{service}, rest/logout, versions.json, paginas/{name}) with the headers, cookies,
 * XSRF token and JSON shapes the app's network code sends and reads. Replies are worked out from
 * the request and the seed data (data.json).
 *
 * It speaks HTTP/1.1 itself on a ServerSocket instead of com.sun.net.httpserver: that server
 * rewrites response header names to "Xsrf-token", and the app only takes the XSRF token from a
 * header whose name contains "XSRF-TOKEN" exactly.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.backend.BankState.CookieSession;
import standin.backend.BankState.Customer;
import standin.backend.BankState.TokenSession;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** The stand-in server: start(), stop(), getPort(), and a main() to run it by hand. */
public final class BankBackend {

    public static final int DEFAULT_PORT = 8089;
    public static final String PORT_PROPERTY = "standin.backend.port";
    public static final String DATA_PROPERTY = "standin.backend.data";
    public static final String KEY_PROPERTY = "standin.backend.key";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern PART_NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final String CALL_SERVICE = "/rest/callService/json/";
    private static final String CALL_PUBLIC = "/rest/callService/json/public/";
    private static final String PAGES = "/paginas/";

    private final int requestedPort;
    private final BankState state;
    /** The push SDK's server calls (co.ralbevio Endpoint shares this port). */
    private final PushServices pushServices = new PushServices();
    /** The Melvalor SDK's config and events calls (the app's urlConfig/urlEvents point here). */
    private final MelvalorServices melvalorServices = new MelvalorServices();
    /** The Wi-Fi provider's hotspot list and the branch hotspot's router and portal (wifi_sdk_base_url). */
    private final WifiServices wifiServices;
    private final ServiceTable services = new ServiceTable();
    private final boolean log = Boolean.getBoolean("standin.backend.log");
    private ServerSocket serverSocket;
    private ExecutorService workers;
    private Thread acceptor;
    private final java.util.Set<Socket> clients = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Port from the standin.backend.port system property, default 8089. */
    public BankBackend() throws IOException {
        this(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
    }

    /** Port 0 picks a free port; see {@link #getPort()}. */
    public BankBackend(int port) throws IOException {
        this(port, Paths.get(System.getProperty(DATA_PROPERTY, "stubs/standin/backend/data.json")),
                Paths.get(System.getProperty(KEY_PROPERTY, "stubs/standin/backend/rsa_2048_priv.der")));
    }

    public BankBackend(int port, Path dataFile, Path privateKeyDer) throws IOException {
        this.requestedPort = port;
        try {
            this.state = BankState.load(dataFile, privateKeyDer);
        } catch (GeneralSecurityException e) {
            throw new IOException("Private key not readable: " + privateKeyDer, e);
        }
        this.wifiServices = new WifiServices(state);
        LoginServices.register(services);
        PositionServices.register(services);
        ProductServices.register(services);
        CardServices.register(services);
        LoanServices.register(services);
        SelfManagementServices.register(services);
        AccessServices.register(services);
        SoftTokenServices.register(services);
        AlertServices.register(services);
        WalletJoinServices.register(services);
        AccountServices.register(services);
        TransferServices.register(services);
        InvestmentServices.register(services);
        ECheckServices.register(services);
        PaymentServices.register(services);
        InsuranceServices.register(services);
        WalletServices.register(services);
        WalletSendServices.register(services);
        WalletQrServices.register(services);
        WalletManageServices.register(services);
        GeoServices.register(services);
        SaetaServices.register(services);
    }

    /** The dispatch table; later parts register more services here. */
    public ServiceTable services() {
        return services;
    }

    public BankState state() {
        return state;
    }

    public synchronized void start() throws IOException {
        if (serverSocket != null) {
            return;
        }
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 50);
        serverSocket = socket;
        workers = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "bank-standin-worker");
            t.setDaemon(true);
            return t;
        });
        acceptor = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    clients.add(client);
                    try {
                        workers.execute(() -> serve(client));
                    } catch (java.util.concurrent.RejectedExecutionException stopped) {
                        // accepted while stop() ran: close it, or the app would keep it pooled for the next start
                        client.close();
                    }
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "bank-standin-acceptor");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public synchronized void stop() {
        if (serverSocket == null) {
            return;
        }
        try {
            serverSocket.close();
        } catch (IOException ignored) {
            // already closed
        }
        workers.shutdownNow();
        // Kept-alive connections end too, so that a client's pooled connection can't reach a stopped stand-in.
        for (Socket client : clients) {
            try {
                client.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        clients.clear();
        serverSocket = null;
    }

    /** Bound port once started (the requested one before). */
    public synchronized int getPort() {
        return serverSocket != null ? serverSocket.getLocalPort() : requestedPort;
    }

    /** The value of the user attribute that the push SDK last sent for the app key here, or null. */
    public String pushUserAttribute(String appKey, String key) {
        return pushServices.userAttribute(appKey, key);
    }

    /** Whether the push SDK registered an install for the app key here. */
    public boolean pushRegistered(String appKey) {
        return pushServices.registered(appKey);
    }

    /** Logins at the branch hotspot's portal (WifiServices). */
    public int portalLogins() {
        return wifiServices.logins();
    }

    /** Base URL for routes.xml bankingServer, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
        BankBackend backend = new BankBackend(port);
        backend.start();
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Bank backend stand-in listening on " + backend.baseUrl());
        backend.acceptor.join();
    }

    // ---- routing -----------------------------------------------------------------------------------

    private Response route(Request req) {
        String path = req.path;
        if (path.startsWith(PushServices.PREFIX)) {
            return pushServices.handle(req);
        }
        if (path.startsWith(MelvalorServices.PREFIX)) {
            return melvalorServices.handle(req);
        }
        if (path.startsWith(WifiServices.PREFIX)) {
            return wifiServices.handle(req);
        }
        if (path.equals("/") && req.method.equals("GET") && req.query.containsKey("bankCode")) {
            return SoftTokenServices.clock();
        }
        if (path.equals("/versions.json")) {
            return req.method.equals("GET") ? versions(req) : oauthError(405, "method_not_allowed", "GET only");
        }
        if (path.startsWith(PAGES) && req.method.equals("GET")) {
            return page(path.substring(PAGES.length()), req.query);
        }
        if (req.method.equals("GET") && path.equals(java.net.URI.create(ServiceTable.str(state.data, "settings.healthPortalUrl", "/salud/ingreso")).getPath())) {
            String portal = ProductServices.healthPortalPage(state, req.query.get("token"));
            return portal == null ? oauthError(401, "invalid_token", "Sign-on token not valid")
                    : new Response(200, portal.getBytes(StandardCharsets.UTF_8)).header("Content-Type", "text/html;charset=UTF-8");
        }
        if (!req.method.equals("POST")) {
            return oauthError(405, "method_not_allowed", "POST only");
        }
        if (path.equals("/oauth/token")) {
            return token(req);
        } else if (path.equals("/rest/logout")) {
            return logout(req);
        } else if (path.startsWith(CALL_PUBLIC)) {
            return callService(req, path.substring(CALL_PUBLIC.length()), true);
        } else if (path.startsWith(CALL_SERVICE)) {
            return callService(req, path.substring(CALL_SERVICE.length()), false);
        }
        return oauthError(404, "not_found", "No endpoint " + path);
    }

    /**
     * GET paginas/{name}: a page the wallet makes from the state and the query (WalletQrServices.page), or else a web
     * page of the seed data ("pages"), such as the terms that an enum links to; a name ending in .pdf is sent as a
     * one-page PDF of the entry's lines.
     */
    private Response page(String name, Map<String, String> query) {
        String made = WalletQrServices.page(state, name, query);
        JsonElement html = state.data.has("pages") ? state.data.getAsJsonObject("pages").get(name) : null;
        if (made == null && (html == null || !html.isJsonPrimitive())) {
            return oauthError(404, "not_found", "No page " + name);
        }
        if (made == null && name.endsWith(".pdf")) {
            return new Response(200, InvestmentServices.pdf(html.getAsString().split("\n"))).header("Content-Type", "application/pdf");
        }
        return new Response(200, (made != null ? made : html.getAsString()).getBytes(StandardCharsets.UTF_8))
                .header("Content-Type", "text/html;charset=UTF-8");
    }

    /** GET versions.json?channel=MB: lowest app version the channel accepts. */
    private Response versions(Request req) {
        String channel = req.query.getOrDefault("channel", "MB");
        String version = ServiceTable.str(state.data, "versions." + channel);
        if (version == null) {
            return oauthError(404, "not_found", "No version for channel " + channel);
        }
        return json(200, ServiceTable.obj("android_version", version));
    }

    /** POST oauth/token: password grant (the processSystemUserLogin login) or refresh grant. */
    private Response token(Request req) {
        Map<String, String> form = form(req);
        if (form == null) {
            return oauthError(400, "invalid_request", "multipart/form-data expected");
        }
        String grant = form.getOrDefault("grant_type", "");
        if (!state.isClient(req.header("Authorization"))) {
            return oauthError(401, "invalid_client", "Bad client credentials");
        }
        if (grant.equals("refresh_token")) {
            TokenSession ts = state.refresh(form.get("refresh_token"));
            if (ts == null) {
                return oauthError(400, "invalid_grant", "Invalid refresh token");
            }
            return json(200, tokenBody(ts)).header("XSRF-TOKEN", ts.xsrf);
        }
        if (!grant.equals("password")) {
            return oauthError(400, "unsupported_grant_type", "Unsupported grant type: " + grant);
        }
        String username = state.decryptCredential(form.get("username"));
        String password = state.decryptCredential(form.get("password"));
        if (username == null || password == null) {
            return oauthError(400, "invalid_request", "Credentials could not be read");
        }
        Customer c = state.customerByLoginName(username);
        String refused = c == null ? "USER_OR_PASSWORD_NOT_VALID" : state.verifyPassword(c, password);
        if (refused != null) {
            return oauthError(400, "invalid_grant", refused);
        }
        CookieSession cs = state.cookieSession(req.header("Cookie"));
        if (cs == null || cs.customer != c) {
            cs = state.openCookieSession();
            cs.customer = c;
        }
        state.recordAccess(c, cs.channel);
        TokenSession ts = state.issueTokens(c, cs.xsrf);
        JsonObject body = tokenBody(ts);
        body.add("loginData", LoginServices.loginData(state, c));
        body.add("securityData", LoginServices.securityData(state, c));
        return json(200, body).header("Set-Cookie", cookie(cs)).header("XSRF-TOKEN", cs.xsrf);
    }

    private JsonObject tokenBody(TokenSession ts) {
        long seconds = Math.max(0, ts.accessExpiry.getEpochSecond() - java.time.Instant.now().getEpochSecond());
        return ServiceTable.obj("access_token", ts.accessToken, "token_type", "bearer",
                "refresh_token", ts.refreshToken, "expires_in", Long.toString(seconds),
                "serverTime", state.serverTime());
    }

    /** POST rest/logout: ends the token session of the bearer. */
    private Response logout(Request req) {
        TokenSession ts = bearer(req);
        if (ts == null) {
            return oauthError(401, "invalid_token", "Access token missing, unknown or expired");
        }
        state.revoke(ts);
        return json(200, ServiceTable.obj("serverTime", state.serverTime()));
    }

    /** POST rest/callService/json[/public]/{serviceName}. */
    private Response callService(Request req, String serviceName, boolean publicPath) {
        ServiceTable.Entry entry = services.lookup(serviceName);
        if (entry == null) {
            return json(200, businessError(serviceName, "SERVICE_NOT_FOUND",
                    "Servicio no disponible: " + serviceName, "TECHNICAL"));
        }
        TokenSession ts = publicPath ? null : bearer(req);
        if (entry.needsSession) {
            if (ts == null) {
                return oauthError(401, "invalid_token", "Access token missing, unknown or expired");
            }
            String xsrf = req.header("XSRF-TOKEN");
            if (xsrf != null && !xsrf.isEmpty() && !xsrf.equals(ts.xsrf)) {
                return oauthError(401, "invalid_token", "XSRF token does not belong to the session");
            }
        }
        JsonObject body;
        JsonObject metadata;
        JsonObject security;
        try {
            body = parseObject(new String(req.body, StandardCharsets.UTF_8));
            metadata = parseObject(req.header("metadata"));
            security = parseObject(req.header("security"));
        } catch (JsonParseException | IllegalStateException e) {
            return json(200, businessError(serviceName, "MESSAGE_NOT_READABLE",
                    "Mensaje no legible (se espera JSON sin cifrar): " + e.getMessage(), "TECHNICAL"));
        }
        String operator = ServiceTable.str(metadata, "executingOperatorId");
        // The debit reversal names its operator with the session's authentication alias: "<userId>;userName=<alias>;".
        if (ts != null && operator != null
                && operator.equals(ts.customer.userId() + ";userName=" + ts.customer.get("authentication.dynamicAlias") + ";")) {
            operator = ts.customer.userId();
        }
        if (ts != null && operator != null && !operator.isEmpty() && !operator.equals(ts.customer.userId())) {
            return json(200, businessError(serviceName, "OPERATOR_NOT_VALID",
                    "El operador no corresponde a la sesión", "BUSINESS"));
        }
        Call call = new Call(state, serviceName, req.header("version"), req.header("channel"), body, metadata,
                security, ts, state.cookieSession(req.header("Cookie")));
        Response res;
        try {
            JsonObject reply = entry.handler.handle(call);
            if (!reply.has("serverTime")) {
                reply.addProperty("serverTime", state.serverTime());
            }
            res = json(200, reply);
        } catch (ServiceError e) {
            if (log) {
                System.out.println("[bank-standin] " + serviceName + " refused: " + e.cmmCode + " " + e.getMessage());
            }
            res = json(200, businessError(serviceName, e.cmmCode, e.getMessage(), e.kind));
        }
        if (call.cookieSessionOpened) {
            res.header("Set-Cookie", cookie(call.cookieSession));
        }
        String xsrf = ts != null ? ts.xsrf : call.cookieSession != null ? call.cookieSession.xsrf : null;
        return xsrf == null ? res : res.header("XSRF-TOKEN", xsrf);
    }

    private TokenSession bearer(Request req) {
        String auth = req.header("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        return state.sessionOfAccessToken(auth.substring(7).trim());
    }

    private static JsonObject parseObject(String text) {
        if (text == null || text.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(text);
        if (!e.isJsonObject()) {
            throw new IllegalStateException("not a JSON object");
        }
        return e.getAsJsonObject();
    }

    /** Error in the NS1:Detail / NS3:errors form the app parses (BSRequestManager, CMMError). */
    static JsonObject businessError(String serviceName, String cmmCode, String message, String kind) {
        JsonObject error = ServiceTable.obj("severity", "ERROR", "sourceCode", cmmCode, "kind", kind,
                "cmmCode", cmmCode, "cmmMsg", message, "detail", message, "source", "BS");
        return ServiceTable.obj("NS1:Detail", ServiceTable.wrap("NS3:errors", ServiceTable.wrap("error", error)),
                "metadata.serviceId", serviceName);
    }

    private static Response oauthError(int status, String error, String description) {
        return json(status, ServiceTable.obj("error", error, "error_description", description));
    }

    private static String cookie(CookieSession cs) {
        return "JSESSIONID=" + cs.id + "; Path=/; HttpOnly";
    }

    private static Response json(int status, JsonObject body) {
        Response r = new Response(status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        return r.header("Content-Type", "application/json;charset=UTF-8");
    }

    /** Parts of a multipart/form-data (or url-encoded) body by name; null for other bodies. */
    static Map<String, String> form(Request req) {
        String type = req.header("Content-Type");
        if (type == null) {
            return null;
        }
        Map<String, String> parts = new LinkedHashMap<>();
        String lower = type.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(req.body, StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    parts.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
            }
            return parts;
        }
        int b = lower.indexOf("boundary=");
        if (!lower.startsWith("multipart/form-data") || b < 0) {
            return null;
        }
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = body.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            int next = body.indexOf("\r\n" + delimiter, start);
            if (body.startsWith("--", start) || next < 0) {
                break;
            }
            String part = body.substring(start, next);
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0) {
                Matcher m = PART_NAME.matcher(dispositionLine(part.substring(0, headerEnd)));
                if (m.find()) {
                    String value = part.substring(headerEnd + 4);
                    parts.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
        return parts;
    }

    private static String dispositionLine(String headers) {
        for (String line : headers.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-disposition:")) {
                return line.substring(line.indexOf(':') + 1);
            }
        }
        return "";
    }

    // ---- HTTP/1.1 on a socket --------------------------------------------------------------------

    private void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(30_000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = new BufferedOutputStream(s.getOutputStream());
            Request req = Request.read(in, out);
            if (req == null) {
                return;
            }
            Response res;
            try {
                res = route(req);
            } catch (RuntimeException e) {
                res = oauthError(500, "server_error", e.toString());
            }
            if (log) {
                System.out.println("[bank-standin] " + req.method + " " + req.path + " -> " + res.status);
            }
            res.write(out);
        } catch (IOException e) {
            // client went away
        }
    }

    /** A parsed HTTP request. Header names are matched ignoring case. */
    static final class Request {
        String method;
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        byte[] body = new byte[0];

        String header(String name) {
            List<String> values = headers.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        static Request read(InputStream in, OutputStream out) throws IOException {
            String line = readLine(in);
            if (line == null || line.isEmpty()) {
                return null;
            }
            String[] first = line.split(" ");
            if (first.length < 2) {
                return null;
            }
            Request req = new Request();
            req.method = first[0].toUpperCase();
            String target = first[1];
            int q = target.indexOf('?');
            req.path = URLDecoder.decode(q < 0 ? target : target.substring(0, q), StandardCharsets.UTF_8);
            if (q >= 0) {
                for (String pair : target.substring(q + 1).split("&")) {
                    String[] kv = pair.split("=", 2);
                    req.query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    req.headers.computeIfAbsent(line.substring(0, colon).trim(), k -> new ArrayList<>())
                            .add(line.substring(colon + 1).trim());
                }
            }
            if ("100-continue".equalsIgnoreCase(req.header("Expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            String length = req.header("Content-Length");
            if ("chunked".equalsIgnoreCase(req.header("Transfer-Encoding"))) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                int size;
                while ((size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0) {
                    body.write(in.readNBytes(size));
                    readLine(in);
                }
                while ((line = readLine(in)) != null && !line.isEmpty()) {
                    // trailers are ignored
                }
                req.body = body.toByteArray();
            } else if (length != null) {
                req.body = in.readNBytes(Integer.parseInt(length.trim()));
            }
            return req;
        }

        private static String readLine(InputStream in) throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) != -1 && c != '\n') {
                if (c != '\r') {
                    line.write(c);
                }
            }
            return c == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
        }
    }

    /** An HTTP response; header names are sent exactly as given. */
    static final class Response {
        final int status;
        final byte[] body;
        final List<String[]> headers = new ArrayList<>();

        Response(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }

        Response header(String name, String value) {
            headers.add(new String[] {name, value});
            return this;
        }

        void write(OutputStream out) throws IOException {
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append(' ').append(reason(status)).append("\r\n");
            for (String[] h : headers) {
                head.append(h[0]).append(": ").append(h[1]).append("\r\n");
            }
            head.append("Content-Length: ").append(body.length).append("\r\nConnection: close\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        }

        private static String reason(int status) {
            switch (status) {
                case 200: return "OK";
                case 204: return "No Content";
                case 302: return "Found";
                case 400: return "Bad Request";
                case 401: return "Unauthorized";
                case 403: return "Forbidden";
                case 404: return "Not Found";
                case 405: return "Method Not Allowed";
                default: return "Internal Server Error";
            }
        }
    }
}
