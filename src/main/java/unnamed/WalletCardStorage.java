/*
 * Stores wallet values in two SharedPreferences files. Card values are kept under their raw key
 * and run through a StringMasker chosen by API level. Principal values have both key and value
 * Base64 encoded. Every static and companion method builds a fresh instance, reopening both files
 * and creating a new cipher, so no state is kept between calls. Writes use apply, so they reach
 * memory at once and disk later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import ar.bramevan.virtualWallet.R;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

/**
 * Card values live in the preferences file named after the app string, passed through
 * cryptoHandler. Principal values live in "ar.bramevan_preferences" and are only Base64 encoded.
 */
public final class WalletCardStorage {
    /**
     * Holds the logic behind the static entry points and is created once, when the class loads.
     */
    @NotNull
    public static final CardPrefsCompanion Companion = new CardPrefsCompanion(null);
    /**
     * Set by the constructor. When it is null, writes store an empty string and reads return
     * nothing.
     */
    @Nullable
    public StringMasker cryptoHandler;
    /**
     * The card file, named after the app_name string; keys here are stored as given.
     */
    @Nullable
    public SharedPreferences pref;
    @Nullable
    public SharedPreferences prefPrincipal;

    public WalletCardStorage(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        pref = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        prefPrincipal = context.getSharedPreferences("ar.bramevan_preferences", Context.MODE_PRIVATE);
        // API 23 and above use KeystoreAesCipher; older devices use KeyStoreStringCipher, which
        // needs the context.
        cryptoHandler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new KeystoreAesCipher() : new KeyStoreStringCipher(context);
    }

    /** Static entry for Kotlin callers; see CardPrefsCompanion.loadPrincipalValue. */
    @NotNull
    public static String loadPrincipalValue(@NotNull String key, @NotNull Context ctx) {
        return Companion.loadPrincipalValue(key, ctx);
    }

    /** Static entry for Kotlin callers; see CardPrefsCompanion.saveCvv. */
    public static void saveCvv(@NotNull WalletCard walletCard, @NotNull String cvv, @NotNull Context ctx) {
        Companion.saveCvv(walletCard, cvv, ctx);
    }

    /** Static entry for Kotlin callers; see CardPrefsCompanion.savePrincipalValue. */
    public static void savePrincipalValue(@NotNull String key, @NotNull String value, @NotNull Context ctx) {
        Companion.savePrincipalValue(key, value, ctx);
    }

    /**
     * The companion object
     */
    public static final class CardPrefsCompanion {
        public CardPrefsCompanion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns the deciphered value stored under the card's lastDigits, or "" when nothing is
         * stored or deciphering gives null. saveCvv writes to the same key, so this reads back the
         * CVV.
         */
        @NotNull
        public final String loadCardValue(@NotNull WalletCard walletCard, @NotNull Context ctx) {
            Intrinsics.checkNotNullParameter(walletCard, "walletCard");
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            WalletCardStorage storage = new WalletCardStorage(ctx);
            String lastDigits = walletCard.lastDigits;
            Intrinsics.checkNotNullParameter(lastDigits, "cardNumber");
            SharedPreferences pref = storage.pref;
            Intrinsics.checkNotNull(pref);
            String value = null;
            String encrypted = pref.getString(lastDigits, null);
            if (encrypted != null) {
                StringMasker cryptoHandler = storage.cryptoHandler;
                if (cryptoHandler != null) {
                    value = cryptoHandler.mask(encrypted, false);
                }
            }
            if (value != null) {
                return value;
            }
            return "";
        }

        /**
         * Same lookup as loadCardValue, but keyed by any path, and it returns null instead of ""
         * when the key is missing.
         */
        @JvmStatic
        @Nullable
        public final String loadEncryptedValue(@NotNull Context ctx, @NotNull String path) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(path, "path");
            WalletCardStorage storage = new WalletCardStorage(ctx);
            Intrinsics.checkNotNullParameter(path, "path");
            SharedPreferences pref = storage.pref;
            Intrinsics.checkNotNull(pref);
            String value = null;
            String encrypted = pref.getString(path, null);
            if (encrypted != null) {
                StringMasker cryptoHandler = storage.cryptoHandler;
                if (cryptoHandler != null) {
                    value = cryptoHandler.mask(encrypted, false);
                }
            }
            return value;
        }

        /**
         * Looks up the Base64 form of key and decodes the stored Base64 back to UTF-8 text, or
         * returns "" when absent. For key "ab" the stored key is "YWI=".
         */
        @NotNull
        public final String loadPrincipalValue(@NotNull String key, @NotNull Context ctx) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            WalletCardStorage storage = new WalletCardStorage(ctx);
            Intrinsics.checkNotNullParameter(key, "key");
            byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // NO_WRAP keeps the encoded key free of line breaks, and it must match the flag used
            // by savePrincipalValue or lookups miss.
            String encodedKey = Base64.encodeToString(bytes, Base64.NO_WRAP);
            SharedPreferences prefPrincipal = storage.prefPrincipal;
            Intrinsics.checkNotNull(prefPrincipal);
            String value = null;
            String encodedValue = prefPrincipal.getString(encodedKey, null);
            if (encodedValue != null) {
                // A stored value that is not valid Base64 makes decode throw
                // IllegalArgumentException.
                byte[] decoded = Base64.decode(encodedValue, Base64.NO_WRAP);
                Intrinsics.checkNotNullExpressionValue(decoded, "decode(qr, Base64.NO_WRAP)");
                value = new String(decoded, StandardCharsets.UTF_8);
            }
            if (value != null) {
                return value;
            }
            return "";
        }

        /**
         * Removes the card's entry, keyed by lastDigits, from the card file; a missing key changes
         * nothing.
         */
        @JvmStatic
        public final void removeCard(@NotNull WalletCard card, @NotNull Context ctx) {
            Intrinsics.checkNotNullParameter(card, "card");
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            WalletCardStorage storage = new WalletCardStorage(ctx);
            String lastDigits = card.lastDigits;
            Intrinsics.checkNotNullParameter(lastDigits, "cardNumber");
            SharedPreferences pref = storage.pref;
            Intrinsics.checkNotNull(pref);
            SharedPreferences.Editor edit = pref.edit();
            edit.remove(lastDigits);
            edit.apply();
        }

        /**
         * Stores the ciphered CVV under the card's lastDigits, so two cards with the same last
         * digits share one entry and the later save wins.
         */
        public final void saveCvv(@NotNull WalletCard walletCard, @NotNull String cvv, @NotNull Context ctx) {
            Intrinsics.checkNotNullParameter(walletCard, "walletCard");
            Intrinsics.checkNotNullParameter(cvv, "cvv");
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            WalletCardStorage storage = new WalletCardStorage(ctx);
            String lastDigits = walletCard.lastDigits;
            Intrinsics.checkNotNullParameter(lastDigits, "cardNumber");
            Intrinsics.checkNotNullParameter(cvv, "cvv");
            SharedPreferences pref = storage.pref;
            Intrinsics.checkNotNull(pref);
            SharedPreferences.Editor edit = pref.edit();
            String encryptedCvv = null;
            StringMasker cryptoHandler = storage.cryptoHandler;
            if (cryptoHandler != null) {
                encryptedCvv = cryptoHandler.format(cvv, false);
            }
            // With no cipher, "" is stored instead of the plain value.
            edit.putString(lastDigits, encryptedCvv == null ? "" : encryptedCvv);
            edit.apply();
        }

        /**
         * Writes value under key into the principal file, both encoded as UTF-8 Base64 with
         * NO_WRAP; an existing entry for the same key is replaced.
         */
        public final void savePrincipalValue(@NotNull String key, @NotNull String value, @NotNull Context ctx) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            WalletCardStorage storage = new WalletCardStorage(ctx);
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            SharedPreferences prefPrincipal = storage.prefPrincipal;
            Intrinsics.checkNotNull(prefPrincipal);
            SharedPreferences.Editor edit = prefPrincipal.edit();
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            String encodedValue = Base64.encodeToString(bytes, Base64.NO_WRAP);
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(keyBytes, "this as java.lang.String).getBytes(charset)");
            edit.putString(Base64.encodeToString(keyBytes, Base64.NO_WRAP), encodedValue);
            edit.apply();
        }
    }

    /**
     * Static entry that builds a storage for the context and writes through putEncrypted.
     */
    @JvmStatic
    public static final void storeEncrypted(@NotNull Context context, @NotNull String path, @NotNull String data) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(data, "data");
        new WalletCardStorage(context).putEncrypted(path, data);
    }

    /**
     * Writes data, passed through the cipher's format, under path in the card file; loadValue
     * reads the same path back.
     */
    public final void putEncrypted(@NotNull String path, @Nullable String data) {
        Intrinsics.checkNotNullParameter(path, "path");
        SharedPreferences pref = this.pref;
        Intrinsics.checkNotNull(pref);
        SharedPreferences.Editor edit = pref.edit();
        StringMasker cryptoHandler = this.cryptoHandler;
        String encryptedData = null;
        if (cryptoHandler != null) {
            encryptedData = cryptoHandler.format(data, false);
        }
        // An empty string is stored when no ciphered text is produced, so a later read finds the
        // key and passes "" to mask instead of getting null.
        edit.putString(path, encryptedData == null ? "" : encryptedData);
        edit.apply();
    }

    /**
     * Static entry for loadEncryptedValue; it returns null when path was never written.
     */
    @JvmStatic
    @Nullable
    public static final String loadValue(@NotNull Context context, @NotNull String path) {
        return Companion.loadEncryptedValue(context, path);
    }
}
