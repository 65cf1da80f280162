/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file holds its state: the seed data (customers and products, read
 * from data.json), the RSA private key that opens the login credentials, the cookie sessions and
 * the OAuth token sessions, and the date formats the protocol uses.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

/** Seed data plus the mutable state of a running stand-in. */
public final class BankState {

    /** Date-time format of the service bodies (parsed by the app's DateUtils). */
    public static final DateTimeFormatter SERVICE_FORMAT = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSSZ");
    /** Format of the top-level serverTime field. */
    public static final DateTimeFormatter SERVER_TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** One customer of the seed data and what happened to it while the stand-in runs. */
    public static final class Customer {
        public final JsonObject seed;
        /** Day the stand-in started; the seed's relative values ("...DaysAgo") count from it. */
        public final LocalDate baseDay;
        public String customerToken;
        public int failedAttempts;
        /** Failed identity validations against the national registry (RNP). */
        public int failedRegistryValidations;
        public boolean blocked;
        public ZonedDateTime lastAccess;
        public String lastAccessChannel;
        public ZonedDateTime previousAccess;
        public String previousAccessChannel;
        public final List<JsonObject> statistics = new ArrayList<>();
        /** Failed attempts by kind (a wrong current password, a wrong code ...). */
        public final java.util.Map<String, Integer> attempts = new java.util.concurrent.ConcurrentHashMap<>();

        Customer(JsonObject seed, LocalDate baseDay) {
            this.seed = seed;
            this.baseDay = baseDay;
            this.failedRegistryValidations = Integer.parseInt(ServiceTable.str(seed, "failedRegistryValidations", "0"));
        }

        public String get(String path) {
            return ServiceTable.str(seed, path, "");
        }

        public String userId() {
            return get("userId");
        }

        public boolean flag(String path) {
            return "true".equals(get(path));
        }

        public JsonArray list(String path) {
            return ServiceTable.list(seed, path);
        }
    }

    /** Session tied to the JSESSIONID cookie, opened by processCustomerLogin. */
    public static final class CookieSession {
        public final String id;
        public final String xsrf;
        public volatile Customer customer;
        public volatile String channel = "MB";

        CookieSession(String id, String xsrf) {
            this.id = id;
            this.xsrf = xsrf;
        }
    }

    /** Session of one OAuth access/refresh token pair. */
    public static final class TokenSession {
        public final Customer customer;
        public final String accessToken;
        public final String refreshToken;
        public final String xsrf;
        public final Instant accessExpiry;
        public final Instant refreshExpiry;

        TokenSession(Customer customer, String accessToken, String refreshToken, String xsrf,
                     Instant accessExpiry, Instant refreshExpiry) {
            this.customer = customer;
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.xsrf = xsrf;
            this.accessExpiry = accessExpiry;
            this.refreshExpiry = refreshExpiry;
        }
    }

    public final JsonObject data;
    public final ZoneId zone;
    private final PrivateKey privateKey;
    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final Map<String, CookieSession> cookieSessions = new ConcurrentHashMap<>();
    /** Sign-on tokens of the health-payments portal (O3) not used yet, each with the customer it was issued to. */
    public final Map<String, Customer> healthPortalTokens = new ConcurrentHashMap<>();
    private final Map<String, TokenSession> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, TokenSession> refreshTokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public BankState(JsonObject data, PrivateKey privateKey) {
        this.data = data;
        this.privateKey = privateKey;
        this.zone = ZoneId.of(setting("timeZone", "America/Argentina/Buenos_Aires"));
        LocalDate today = LocalDate.now(zone);
        for (JsonElement c : ServiceTable.list(data, "customers")) {
            Customer customer = new Customer(c.getAsJsonObject(), today);
            customers.put(customer.get("customerId"), customer);
        }
    }

    /** Reads the seed file and the PKCS#8 DER private key; each falls back to the class path. */
    public static BankState load(Path dataFile, Path keyFile) throws IOException, GeneralSecurityException {
        String json = new String(read(dataFile, "standin/backend/data.json"), StandardCharsets.UTF_8);
        byte[] der = read(keyFile, "standin/backend/rsa_2048_priv.der");
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        return new BankState(JsonParser.parseString(json).getAsJsonObject(), key);
    }

    private static byte[] read(Path file, String resource) throws IOException {
        if (file != null && Files.isRegularFile(file)) {
            return Files.readAllBytes(file);
        }
        try (InputStream in = BankState.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException("Not found: " + file + " nor class path " + resource);
            }
            return in.readAllBytes();
        }
    }

    public String setting(String name, String fallback) {
        return ServiceTable.str(data, "settings." + name, fallback);
    }

    public int setting(String name, int fallback) {
        return Integer.parseInt(setting(name, Integer.toString(fallback)));
    }

    // ---- customers ----------------------------------------------------------------------------

    /** Customer whose user alias (typed on the user screen) matches, ignoring case. */
    public Customer customerByAlias(String alias) {
        for (Customer c : customers.values()) {
            if (alias != null && !alias.isEmpty() && alias.equalsIgnoreCase(c.get("alias"))) {
                return c;
            }
        }
        return null;
    }

    /** Customer with this identification number (and type mnemonic, when one is given). */
    public Customer customerByIdentification(String type, String number) {
        for (Customer c : customers.values()) {
            if (number != null && number.equals(c.get("identificationNumber"))
                    && (type == null || type.isEmpty() || type.equalsIgnoreCase(c.get("identificationType.mnemonic")))) {
                return c;
            }
        }
        return null;
    }

    /** Customer with this entity (BV) number. */
    public Customer customerByEntity(String entityBV) {
        for (Customer c : customers.values()) {
            if (c.get("entityBV").equals(entityBV)) {
                return c;
            }
        }
        return null;
    }

    /** Customer with this system user id. */
    public Customer customerByUserId(String userId) {
        for (Customer c : customers.values()) {
            if (!c.userId().isEmpty() && c.userId().equals(userId)) {
                return c;
            }
        }
        return null;
    }

    /** Customer for the OAuth username: the dynamic-authentication alias or the user alias. */
    public Customer customerByLoginName(String username) {
        for (Customer c : customers.values()) {
            if (username != null && !username.isEmpty() && (username.equalsIgnoreCase(c.get("authentication.dynamicAlias"))
                    || username.equalsIgnoreCase(c.get("alias")))) {
                return c;
            }
        }
        return null;
    }

    /**
     * Checks a password. Returns null when it matches, otherwise the error code the protocol sends
     * in error_description. The account is blocked at maxFailedAttempts wrong passwords in a row.
     */
    public String verifyPassword(Customer c, String password) {
        synchronized (c) {
            if (c.blocked) {
                return "USER_BLOCKED";
            }
            if (password == null || !password.equals(c.get("password"))) {
                c.failedAttempts++;
                if (c.failedAttempts >= setting("maxFailedAttempts", 3)) {
                    c.blocked = true;
                    return "USER_BLOCKED";
                }
                return "USER_OR_PASSWORD_NOT_VALID";
            }
            c.failedAttempts = 0;
            return null;
        }
    }

    /** Records a successful login; the previous access stays readable for the reply. */
    public void recordAccess(Customer c, String channel) {
        synchronized (c) {
            ZonedDateTime now = now();
            c.previousAccess = c.lastAccess == null ? now : c.lastAccess;
            c.previousAccessChannel = c.lastAccessChannel == null ? channel : c.lastAccessChannel;
            c.lastAccess = now;
            c.lastAccessChannel = channel;
        }
    }

    /** Customer token of the current login, made on first use. */
    public String customerToken(Customer c) {
        synchronized (c) {
            if (c.customerToken == null) {
                c.customerToken = newToken();
            }
            return c.customerToken;
        }
    }

    public String renewCustomerToken(Customer c) {
        synchronized (c) {
            c.customerToken = newToken();
            return c.customerToken;
        }
    }

    // ---- credentials ----------------------------------------------------------------------------

    /** True when an "Authorization: Basic ..." header carries the configured client id/secret (or the wallet client's). */
    public boolean isClient(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
            return false;
        }
        try {
            String pair = new String(Base64.getMimeDecoder().decode(authorization.substring(6).trim()),
                    StandardCharsets.UTF_8);
            return pair.equals(ServiceTable.str(data, "client.id") + ":" + ServiceTable.str(data, "client.secret"))
                    || pair.equals(ServiceTable.str(data, "walletClient.id") + ":" + ServiceTable.str(data, "walletClient.secret"));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Opens a Base64 RSA credential made with the public half of the key. PKCS#1 v1.5 is tried
     * first (desktop JVM default for "RSA"), then raw RSA (older Android default).
     */
    public String decryptCredential(String base64) {
        if (base64 == null) {
            return null;
        }
        byte[] sealed;
        try {
            sealed = Base64.getMimeDecoder().decode(base64.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(sealed), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException ignored) {
            // not PKCS#1 padded: try raw RSA below
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] plain = cipher.doFinal(sealed);
            int start = 0;
            while (start < plain.length && plain[start] == 0) {
                start++;
            }
            return new String(Arrays.copyOfRange(plain, start, plain.length), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    // ---- sessions -------------------------------------------------------------------------------

    public CookieSession openCookieSession() {
        CookieSession s = new CookieSession(newToken(), newToken());
        cookieSessions.put(s.id, s);
        return s;
    }

    /** Cookie session named by a "Cookie: a=b;JSESSIONID=..." header, or null. */
    public CookieSession cookieSession(String cookieHeader) {
        if (cookieHeader == null) {
            return null;
        }
        for (String part : cookieHeader.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].trim().equals("JSESSIONID")) {
                CookieSession s = cookieSessions.get(kv[1].trim().replace("\"", ""));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    public TokenSession issueTokens(Customer c, String xsrf) {
        Instant now = Instant.now();
        TokenSession s = new TokenSession(c, newToken(), newToken(), xsrf,
                now.plusSeconds(setting("accessTokenSeconds", 600)),
                now.plusSeconds(setting("refreshTokenSeconds", 3600)));
        accessTokens.put(s.accessToken, s);
        refreshTokens.put(s.refreshToken, s);
        return s;
    }

    /** Valid session of an access token; null when unknown or expired. */
    public TokenSession sessionOfAccessToken(String accessToken) {
        TokenSession s = accessToken == null ? null : accessTokens.get(accessToken);
        if (s != null && !Instant.now().isBefore(s.accessExpiry)) {
            accessTokens.remove(accessToken);
            return null;
        }
        return s;
    }

    /** Trades a refresh token for a new pair; the old pair stops working. Null when not valid. */
    public TokenSession refresh(String refreshToken) {
        TokenSession old = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (old == null) {
            return null;
        }
        accessTokens.remove(old.accessToken);
        if (!Instant.now().isBefore(old.refreshExpiry)) {
            return null;
        }
        return issueTokens(old.customer, old.xsrf);
    }

    /** How many token sessions are open (logged in and not logged out). */
    public int liveSessions() {
        return accessTokens.size();
    }

    public void revoke(TokenSession s) {
        accessTokens.remove(s.accessToken);
        refreshTokens.remove(s.refreshToken);
    }

    public String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    // ---- time -----------------------------------------------------------------------------------

    public ZonedDateTime now() {
        return ZonedDateTime.now(zone);
    }

    public String serverTime() {
        return now().format(SERVER_TIME_FORMAT);
    }

    public String serviceDate(ZonedDateTime t) {
        return t.format(SERVICE_FORMAT);
    }

    /** A date-only value, sent at noon so that it reads as the same day in any device zone. */
    public String serviceDate(LocalDate d) {
        return d.atTime(12, 0).atZone(zone).format(SERVICE_FORMAT);
    }
}
