/*
 * Produces one-time tokens from a seed kept in multiprocess preferences under a prefix the caller
 * chooses. registerDevice stores the seed, encrypted with a passcode, together with that passcode.
 * hasSavedSeed checks that both are stored. fetchToken decrypts and checks the seed, starts a
 * TokenTask fetch and turns the reply into the token for the callback. With dummies enabled,
 * fetchToken skips all of this and returns a random code. The singleton, serverUrl and delta are
 * static, so every instance and every fetch share them.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import ar.bramevan.ApplicationContext;
import ar.bramevan.util.MultiprocessPreferences;

import java.util.zip.CRC32;

public class TokenManager {

    /**
     * Created by the first getInstance call and reused after that.
     */
    public static TokenManager instance;

    /**
     * Preference key suffixes: the stored names are prefix + suffix, so prefix "app_" gives
     * app_encryptedSeed and app_passcode.
     */
    public final static String ENCRIPTED_SEED = "encryptedSeed";
    public final static String PASS_CODE = "passcode";
    public final static String TOKEN = "token";
    /**
     * Error values from fetchToken: NO_SAVED_SEED when either stored value is missing, and
     * EMPTY_TOKEN for any decryption, check or fetch failure. registerDevice also uses
     * EMPTY_TOKEN.
     */
    public final static String EMPTY_TOKEN = "emptyToken";
    public final static String NO_SAVED_SEED = "noSavedSeed";
    public final static String SUCCESS = "success";
    /**
     * Sent with the server URL as the second argument of every token fetch.
     */
    public final static String BANK_CODE = "BMBS";

    /**
     * Set by each constructor call from the route type's token server, and read when a fetch
     * starts.
     */
    public static String serverUrl;

    /**
     * Static, so it outlives a single fetch. It is set by the token task: the token server's clock
     * minus the device's, in seconds.
     */
    public static long delta;

    /**
     * Because this assigns a static field, building any instance changes the URL that every fetch
     * uses.
     */
    public TokenManager() {
        serverUrl = ApplicationContext.getInstance2().getRouteType().tokenServer;
    }

    public static TokenManager getInstance(){
        if(instance == null){
            instance = new TokenManager();
        }
        return instance;
    }

    public boolean hasSavedSeed(@NonNull String prefix){
        String encryptedSeed = MultiprocessPreferences.getDefaultSharedPreferences(ApplicationContext.getAppContext())
                .getString(prefix + ENCRIPTED_SEED, null);
        String passcode = MultiprocessPreferences.getDefaultSharedPreferences(ApplicationContext.getAppContext())
                .getString(prefix + PASS_CODE, null);

        // Both keys must be present. An empty passcode still counts as saved here, although
        // fetchToken then reports EMPTY_TOKEN.
        return ((encryptedSeed != null) && (passcode != null));
    }

    /**
     * Results arrive only through the callback, on success and on each failure path. In dummy mode
     * the callback runs before this method returns.
     */
    public void fetchToken(@NonNull String prefix, final TokenCallback callback){

        // Dummy mode: the callback gets a random code under "token" at once, and no stored seed is
        // read.
        if(MessageBundleUtils.isDummiesEnabled()){
            String tokenDummy = AuthenticationHelper.generateRandomCode();
            JsonObject json = new JsonObject();
            try {
                json.put("token", tokenDummy);
            } catch (JsonException e) {
                e.printStackTrace();
            }
            callback.onSuccess(json);
        } else {
            String encryptedSeed = MultiprocessPreferences.getDefaultSharedPreferences(ApplicationContext.getAppContext())
                    .getString(prefix + ENCRIPTED_SEED, null);

            String passcode = MultiprocessPreferences.getDefaultSharedPreferences(ApplicationContext.getAppContext())
                    .getString(prefix + PASS_CODE, null);


            // Both stored values must exist. When they do but decryption, the character check or
            // the CRC comparison fails, the result is EMPTY_TOKEN further down.
            if (encryptedSeed != null && passcode != null) {
                String decryptSeed = null;

                if (!TextUtils.isEmpty(passcode)) {
                    String decodingText = "";
                    try {
                        // Any throwable from decryption becomes an empty text, which then fails
                        // the pattern check.
                        decodingText = SeedCrypto.Cipher.decrypt(new SeedCrypto.Cipher(null), encryptedSeed, passcode, 256);
                    } catch (Throwable e) {
                        decodingText = "";
                    }

                    // The whole text must be letters, digits and whitespace, at least one
                    // character long, so an empty result is rejected.
                    boolean isValidSeed = decodingText.matches("[A-Za-z0-9\\s]+");

                    if (isValidSeed) {
                        // The decrypted text holds the CRC32 of the seed followed by the seed
                        String CRC32_seed = decodingText.split(" ")[0];
                        String seed = decodingText.split(" ")[1];

                        // The same getBytes call as in registerDevice, so both sides hash the same
                        // bytes.
                        byte[] dataBytes = seed.getBytes();
                        CRC32 crc = new CRC32();
                        crc.update(dataBytes, 0, dataBytes.length);
                        // getValue returns the unsigned 32-bit CRC as a long, and registerDevice
                        // writes that value in decimal, so parseLong gives a directly comparable
                        // number.
                        boolean checkCRC32 = ((crc.getValue() == Long.parseLong(CRC32_seed)));

                        if (checkCRC32) {
                            decryptSeed = seed;

                        }
                    }

                }

                // decryptSeed is still null after an empty passcode or any failed check, which
                // leads to EMPTY_TOKEN.
                if (!TextUtils.isEmpty(decryptSeed)) {
                    String message = decryptSeed;
                    String url = serverUrl;
                    // Keeps the checked seed in message. setData turns the server reply into the
                    // token, and setTimestampDeltaValue stores the value in the static delta.
                    TokenDataCallback callbackToken = new TokenDataCallback() {
                        @Override
                        public void setData(String data) {
                            JsonObject json = null;
                            // A null or empty reply, or any throwable from decodeSeed, gives
                            // EMPTY_TOKEN. Otherwise onSuccess receives a JsonObject holding the
                            // result under TOKEN.
                            if(data != null && !data.equals("")){

                                try{
                                    // The reply is the token server's clock, which names no customer, so it is
                                    // never a token itself: the token is the seed's at that time, also when the
                                    // device's clock agrees with the server's (delta 0).
                                        data = SeedCrypto.Cipher.decodeSeed(message, data);
                                        {
                                            // If put throws, onSuccess still receives the object,
                                            // just without a token entry.
                                            json = new JsonObject();
                                            try {
                                                json.put(TOKEN,data);
                                            } catch (JsonException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    callback.onSuccess(json);
                                }catch (Throwable t){
                                    callback.onError(EMPTY_TOKEN);
                                }
                            }else{
                                callback.onError(EMPTY_TOKEN);
                            }
                        }

                        @Override
                        public void setTimestampDeltaValue(long deltaValue) {
                            delta = deltaValue;
                        }
                    };
                    // deltaCallback is a field of the shared TokenTask.INSTANCE, so each fetch
                    // overwrites what the previous fetch set there.
                    TokenTask objTaskResponse = TokenTask.INSTANCE;

                    objTaskResponse.deltaCallback = callbackToken;

                    TokenTask.FetchTask task = objTaskResponse.new FetchTask(null);

                    // The URL and BANK_CODE are passed as the task's arguments. The token reaches
                    // the caller through callbackToken, not through this method.
                    task.execute(new String[]{url, BANK_CODE});

                } else {
                    callback.onError(EMPTY_TOKEN);
                }
            } else {

                callback.onError(NO_SAVED_SEED);
            }
        }
    }

    /**
     * Local registration of a device: the seed (the association code the server gave the device)
     * is stored with its CRC32 in front, encrypted with the passcode, next to the passcode, under
     * the prefix; fetchToken reads them back. onError receives EMPTY_TOKEN when it cannot be stored.
     */
    public void registerDevice(String seed, String passcode, @NonNull String prefix, final TokenCallback callback) {
        try {
            // The text to encrypt is the decimal CRC32, a space, then the seed. fetchToken later
            // splits it on the first space and checks the CRC, and it decrypts with the same 256
            // argument.
            byte[] dataBytes = seed.getBytes();
            CRC32 crc = new CRC32();
            crc.update(dataBytes, 0, dataBytes.length);
            String encryptedSeed = SeedCrypto.Cipher.encrypt(new SeedCrypto.Cipher(null), crc.getValue() + " " + seed, passcode, 256);
            MultiprocessPreferences.getDefaultSharedPreferences(ApplicationContext.getAppContext())
                    .edit().putString(prefix + ENCRIPTED_SEED, encryptedSeed).putString(prefix + PASS_CODE, passcode).apply();
            JsonObject json = new JsonObject();
            json.put(SUCCESS, true);
            callback.onSuccess(json);
        } catch (Exception e) {
            // Any failure, such as from encryption, the preferences or json.put, is printed and
            // reported as EMPTY_TOKEN.
            e.printStackTrace();
            callback.onError(EMPTY_TOKEN);
        }
    }

    /**
     * Removes only the seed: hasSavedSeed then returns false, while the passcode stays until
     * deleteStoredPascode removes it.
     */
    public void deleteStoredSeed(@NonNull String prefix) {
        MultiprocessPreferences.getDefaultSharedPreferences(ApplicationContext.getAppContext()).remove(prefix + ENCRIPTED_SEED);
    }

    public void deleteStoredPascode(@NonNull String prefix) {
        MultiprocessPreferences.getDefaultSharedPreferences(ApplicationContext.getAppContext()).remove(prefix + PASS_CODE);
    }

    /**
     * In the calls shown here, onSuccess always receives a JsonObject and onError always receives
     * one of the String constants above.
     */
    public interface TokenCallback{
        void onSuccess(Object response);
        void onError(Object error);
    }

}
