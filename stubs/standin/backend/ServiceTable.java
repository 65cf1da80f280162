/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file holds the dispatch table of rest/callService services (one
 * handler per service name), the request data a handler gets, the business error a handler throws,
 * and JSON helpers for dotted paths.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Service name to handler. Later parts add services with {@link #register}. */
public final class ServiceTable {

    /** Computes the reply of one service from the call. Never returns null. */
    public interface Handler {
        JsonObject handle(Call call) throws ServiceError;
    }

    /** A registered service. */
    public static final class Entry {
        public final String name;
        /** True when the service needs a valid bearer token (session). */
        public final boolean needsSession;
        public final Handler handler;

        Entry(String name, boolean needsSession, Handler handler) {
            this.name = name;
            this.needsSession = needsSession;
            this.handler = handler;
        }
    }

    /** One rest/callService request as the handler sees it. */
    public static final class Call {
        public final BankState state;
        public final String serviceName;
        public final String version;
        public final String channel;
        public final JsonObject body;
        public final JsonObject metadata;
        public final JsonObject security;
        /** Session of the bearer token; null for a public call without a valid token. */
        public final BankState.TokenSession session;
        /** Cookie session of the request; a handler may replace it with a new one. */
        public BankState.CookieSession cookieSession;
        /** Set when a handler opened a new cookie session that must go out as Set-Cookie. */
        public boolean cookieSessionOpened;

        Call(BankState state, String serviceName, String version, String channel, JsonObject body,
             JsonObject metadata, JsonObject security, BankState.TokenSession session,
             BankState.CookieSession cookieSession) {
            this.state = state;
            this.serviceName = serviceName;
            this.version = version;
            this.channel = channel;
            this.body = body;
            this.metadata = metadata;
            this.security = security;
            this.session = session;
            this.cookieSession = cookieSession;
        }

        /** Customer of the session; only for services registered with needsSession. */
        public BankState.Customer customer() {
            return session.customer;
        }

        /** Fails unless the body value at path is absent or equals expected. */
        public void requireMatch(String path, String expected, String cmmCode) throws ServiceError {
            String sent = str(body, path);
            if (sent != null && !sent.isEmpty() && !sent.equals(expected)) {
                throw new ServiceError(cmmCode, "El dato " + path + " no corresponde a la sesión");
            }
        }
    }

    /** Business error; sent back in the NS1:Detail / NS3:errors form with HTTP 200. */
    public static final class ServiceError extends Exception {
        private static final long serialVersionUID = 1L;
        public final String cmmCode;
        public final String kind;

        public ServiceError(String cmmCode, String message) {
            this(cmmCode, message, "BUSINESS");
        }

        public ServiceError(String cmmCode, String message, String kind) {
            super(message);
            this.cmmCode = cmmCode;
            this.kind = kind;
        }
    }

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    public void register(String serviceName, boolean needsSession, Handler handler) {
        entries.put(serviceName, new Entry(serviceName, needsSession, handler));
    }

    public Entry lookup(String serviceName) {
        return entries.get(serviceName);
    }

    // ---- JSON helpers -------------------------------------------------------------------------

    /** Value at a dotted path, or null when any step is missing or not an object. */
    public static JsonElement at(JsonObject root, String path) {
        JsonElement cur = root;
        for (String key : path.split("\\.")) {
            if (cur == null || !cur.isJsonObject()) {
                return null;
            }
            cur = cur.getAsJsonObject().get(key);
        }
        return cur == null || cur.isJsonNull() ? null : cur;
    }

    /** String (or number/boolean as text) at a dotted path; null if absent or not a primitive. */
    public static String str(JsonObject root, String path) {
        JsonElement e = root == null ? null : at(root, path);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    public static String str(JsonObject root, String path, String fallback) {
        String s = str(root, path);
        return s == null ? fallback : s;
    }

    /** Puts a value at a dotted path, creating the objects on the way. Null values are skipped. */
    public static JsonObject put(JsonObject root, String path, Object value) {
        if (value == null) {
            return root;
        }
        String[] keys = path.split("\\.");
        JsonObject cur = root;
        for (int i = 0; i < keys.length - 1; i++) {
            JsonElement next = cur.get(keys[i]);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                cur.add(keys[i], next);
            }
            cur = next.getAsJsonObject();
        }
        cur.add(keys[keys.length - 1], toJson(value));
        return root;
    }

    /** Object from path/value pairs, e.g. obj("a.b", "x", "c", 1). */
    public static JsonObject obj(Object... pathValuePairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pathValuePairs.length; i += 2) {
            put(o, (String) pathValuePairs[i], pathValuePairs[i + 1]);
        }
        return o;
    }

    /** Object holding one member, the usual wrapper of list entries ({"account":{...}}). */
    public static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /**
     * A page of a list, under key: it starts where the paginationInfo the app hands back in its metadata says
     * (resumeIndex), and the answer's paginationInfo says where the next one starts; a page past the end is empty.
     */
    public static JsonObject page(JsonObject metadata, String key, JsonArray all, int size) {
        java.util.regex.Matcher resume = java.util.regex.Pattern.compile("resumeIndex=(\\d+)").matcher(String.valueOf(metadata));
        int from = resume.find() ? Integer.parseInt(resume.group(1)) : 0;
        int to = Math.min(all.size(), from + size);
        JsonArray page = new JsonArray();
        for (int i = from; i < to; i++) {
            page.add(all.get(i));
        }
        return obj(key, page, "metadata.paginationInfo", "hasMoreElements=" + (to < all.size()) + ";resumeIndex=" + to);
    }

    public static JsonElement toJson(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        return new JsonPrimitive(value.toString());
    }

    /** Array member of an object, or an empty array. */
    public static JsonArray list(JsonObject root, String path) {
        JsonElement e = root == null ? null : at(root, path);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Copy of an object member of an object, or an empty object. */
    public static JsonObject object(JsonObject root, String path) {
        JsonElement e = root == null ? null : at(root, path);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }
}
