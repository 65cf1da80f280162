/*
 * Static helpers for amount text, phone numbers, hashing and encoding of device identifiers,
 * navigation to an error screen, and the camera flash. The phone helpers build on each other:
 * normalizePhone keeps digits and a leading plus, stripLeadingZeros removes leading zeros from
 * that result, and toInternationalPhone and isDialable work on the stripped number. The nested
 * ActionToErrorFragment keeps error-screen arguments in a map and turns them into a Bundle for
 * navigation.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import com.google.android.gms.vision.CameraSource;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public class Utils {

    /** The whole stream as UTF-8 text; the caller closes the stream. */
    public static String readStream(java.io.InputStream stream) throws java.io.IOException {
        // Copies in 4096-byte chunks until read returns -1, then decodes all bytes at once, so a
        // multi-byte character split across two chunks still decodes correctly.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = stream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * Compares each char, as a one-character string, with character, so an argument longer than
     * one char never matches and the result is 0; for example, "1.234.5" with "." gives 2.
     */
    public static final int countOccurrences(String text, String character) {
        int count = 0;

        for (int i = 0; i < text.length(); ++i) {
            if (Intrinsics.areEqual(String.valueOf(text.charAt(i)), character)) {
                ++count;
            }
        }

        return count;
    }

    @NonNull
    public static GlobalErrorDirections createTarget(@Nullable String text) {
        // Only the text is supplied; the second GlobalErrorDirections argument is always null.
        return new GlobalErrorDirections(text, null);
    }

    public static String formatAmount(Double amount) {
        if (amount == null) {
            return "";
        }
        String value = NumberFormatter.formatDefault(amount);
        // Drops every dot, then turns commas into dots; for example, if formatDefault gives
        // "1.234,50", the result is "1234.50". A null amount gives an empty string.
        return value.replace(".", "").replace(",", ".");
    }

    public static void dialPhone(Context context, String phoneNumber) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // Trims surrounding spaces and hands a tel: URI to ACTION_VIEW; a null phoneNumber throws
        // NullPointerException.
        intent.setData(Uri.parse("tel:" + phoneNumber.trim()));
        ContextCompat.startActivity(context, intent, null);
    }

    /**
     * SHA-256 of the value as lowercase hex (the device-data SDK sends hashed phone numbers); null
     * when the digest is not available.
     */
    public static String hashValue(String value) {
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            StringBuilder hex = new StringBuilder();
            // Each byte is masked to 0..255 and printed as two hex digits, so the 32-byte digest
            // always gives 64 characters.
            for (byte b : digest.digest(value.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Name of a BatteryManager status code; unknown codes give "UNKNOWN".
     */
    public static String batteryStatusName(int status) {
        switch (status) {
            case android.os.BatteryManager.BATTERY_STATUS_CHARGING:
                return "CHARGING";
            case android.os.BatteryManager.BATTERY_STATUS_DISCHARGING:
                return "DISCHARGING";
            case android.os.BatteryManager.BATTERY_STATUS_FULL:
                return "FULL";
            case android.os.BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return "NOT_CHARGING";
            // BATTERY_STATUS_UNKNOWN has no case of its own and lands here with any other code.
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Fills the array with secure random bytes; false if no secure random source is available.
     */
    public static boolean fillRandomBytes(byte[] bytes) {
        try {
            // A runtime failure while creating or using SecureRandom is reported as false instead
            // of being thrown.
            new java.security.SecureRandom().nextBytes(bytes);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The SafetyNet validation access key as it is sent: Base64 of its bytes; null stays null.
     */
    public static String processAccessKey(String accessKey) {
        // getBytes uses the platform default charset; NO_WRAP keeps the Base64 on one line without
        // a trailing newline.
        return accessKey == null ? null : android.util.Base64.encodeToString(accessKey.getBytes(), android.util.Base64.NO_WRAP);
    }

    /**
     * The Android ID as it is sent to the SafetyNet validation server: hashed; null stays null.
     */
    public static String processAndroidId(String androidId) {
        // Goes through hashValue, so the result is a 64-character hex digest, or null if SHA-256
        // is unavailable.
        return androidId == null ? null : hashValue(androidId);
    }

    public static String stripLeadingZeros(String pn) {
        String pNumber = normalizePhone(pn);
        // The lookahead (?!$) keeps a final zero, so "000" becomes "0" instead of empty; "011
        // 4567" normalizes to "0114567" and becomes "114567". A leading plus stops the match, so
        // "+054" stays unchanged.
        return pNumber.replaceFirst("^0+(?!$)", "");
    }

    public static double parseAmount(CharSequence amount) {
        if (amount != null && !amount.toString().isEmpty()) {
            String toString = amount.toString();
            // Removes $, commas, dots and spaces, including no-break spaces, then treats the
            // digits as cents: "$ 1.234,56" becomes "123456" and returns 1234.56, and "1,5"
            // returns 0.15. Null or empty text gives 0; any other non-numeric text throws
            // NumberFormatException.
            String formattedAmount = toString.replaceAll("[$,.]", "")
                    .replace('\u00a0', ' ')
                    .replace(" ", "");
            return Double.parseDouble(formattedAmount) / (double) 100;
        } else {
            return (double) 0;
        }
    }

    public static Double parseDouble(CharSequence amount) {
        if (amount != null && !amount.toString().isEmpty()) {
            // Unlike parseAmount, this parses the text as written, so the decimal separator must
            // be a dot; "1,5" throws NumberFormatException. Null or empty text gives 0.0.
            return Double.parseDouble(amount.toString());
        } else {
            return 0.0;
        }
    }

    public static String formatCurrency(Double amount) {
        // Puts $ directly before MoneyFormatter's output, with no space.
        return "$" + MoneyFormatter.Companion.formatAmount(amount);
    }

    public static String formatCurrencyNoCents(Double amount) {
        String cuit = formatCurrency(amount);
        // Removes each ",00" from the formatted text; if the amount is formatted as "$1.500,00",
        // it becomes "$1.500", while "$1.500,50" stays unchanged.
        return cuit.replace(",00", "");
    }

    public static String toInternationalPhone(String phoneNumber) {
        String strippedNumber = stripLeadingZeros(phoneNumber);
        // Works on the stripped number: more than 10 chars gets a leading + unless it already has
        // one, exactly 10 gets +549 in front, and shorter ones are returned as they are. For
        // example, "011 1234-5678" strips to "1112345678" and becomes "+5491112345678", and
        // "5491112345678" becomes "+5491112345678".
        if (strippedNumber.length() > 10) {
            return strippedNumber.startsWith("+") ? strippedNumber : CommonHelpers.concatTwoStrings("+", strippedNumber);
        } else {
            return strippedNumber.length() == 10 ? CommonHelpers.concatTwoStrings("+549", strippedNumber) : strippedNumber;
        }
    }

    @NotNull
    public static final String getErrorMessage(@NotNull Error error) {
        Intrinsics.checkNotNullParameter(error, "<this>");
        String message = error.getMessage();
        String result;
        // Uses the error's own message when it is non-empty; otherwise returns a fixed Spanish
        // fallback asking the user to try again later.
        if (message != null && message.length() != 0) {
            result = error.getMessage();
            Intrinsics.checkNotNull(result);
        } else {
            result = "Actualmente no es posible efectuar esta transacción. Por favor intentalo más tarde.";
        }

        return result;
    }

    public static boolean isDialable(String pn) {
        try {
            // Anything that is not a plain, optionally signed decimal integer within long range
            // gives false here, before the per-char check; spaces and dashes are rejected at this
            // step.
            Long.parseLong(pn);
        } catch (Exception e) {
            return false;
        }
        String pNumber = stripLeadingZeros(pn);
        char[] chars = pNumber.toCharArray();
        for (char c : chars) {
            if (!PhoneNumberUtils.isDialable(c)) return false;
        }
        return true;
    }

    public static String normalizePhone(String pn) {
        String plus = pn.startsWith("+") ? "+" : "";
        // Keeps only digits, plus a + when the input starts with one; "+54 (11) 1234-5678" becomes
        // "+541112345678". A null input throws NullPointerException.
        return plus + pn.replaceAll("\\D+", "");
    }


    /**
     * Navigation directions to the error fragment; the constructor sets only message, and the
     * other keys are read only when present in the map.
     */
    public static class ActionToErrorFragment implements NavDirections {
        /**
         * Raw map keyed by argument name; getArguments and equals depend on whether a key is
         * present, not only on its value.
         */
        public final HashMap arguments;

        public ActionToErrorFragment(@NonNull String message) {
            this.arguments = new HashMap();
            this.arguments.put("message", message);
        }

        @Override
        public int getActionId() {
            return R.id.action_fingerprintLoginSimpleFragment_to_errorFragment;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Writes only the keys present in the map, so absent optional arguments are left out
            // of the Bundle.
            Bundle _args = new Bundle();
            if (this.arguments.containsKey("message")) {
                String message = (String) this.arguments.get("message");
                _args.putString("message", message);
            }

            if (this.arguments.containsKey("title")) {
                String title = (String) this.arguments.get("title");
                _args.putString("title", title);
            }

            if (this.arguments.containsKey("icon")) {
                int icon = (Integer) this.arguments.get("icon");
                _args.putInt("icon", icon);
            }

            if (this.arguments.containsKey("buttonText")) {
                int buttonText = (Integer) this.arguments.get("buttonText");
                _args.putInt("buttonText", buttonText);
            }

            if (this.arguments.containsKey("finishOnClose")) {
                boolean finishOnClose = (Boolean) this.arguments.get("finishOnClose");
                _args.putBoolean("finishOnClose", finishOnClose);
            }

            if (this.arguments.containsKey("fromEcommerce")) {
                boolean fromEcommerce = (Boolean) this.arguments.get("fromEcommerce");
                _args.putBoolean("fromEcommerce", fromEcommerce);
            }

            if (this.arguments.containsKey("qrEcomModoCallback")) {
                String qrEcomModoCallback = (String) this.arguments.get("qrEcomModoCallback");
                _args.putString("qrEcomModoCallback", qrEcomModoCallback);
            }

            return _args;
        }

        @Nullable
        public String getMessage() {
            return (String) this.arguments.get("message");
        }

        @Nullable
        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        public int getIcon() {
            // A missing icon reads as 0, as does a missing buttonText below.
            return this.arguments.get("icon") != null ? (Integer) this.arguments.get("icon") : 0;
        }

        public int getButtonText() {
            return this.arguments.get("buttonText") != null ? (Integer) this.arguments.get("buttonText") : 0;
        }

        public boolean isFinishOnClose() {
            // Missing flags read as false.
            return this.arguments.get("finishOnClose") != null && (Boolean) this.arguments.get("finishOnClose");
        }

        public boolean isFromEcommerce() {
            return this.arguments.get("fromEcommerce") != null && (Boolean) this.arguments.get("fromEcommerce");
        }

        @Nullable
        public String getQrEcomModoCallback() {
            return (String) this.arguments.get("qrEcomModoCallback");
        }

        @Override
        public boolean equals(Object object) {
            boolean result;
            if (this == object) {
                result = true;
            } else {
                result = false;
                if (object != null) {
                    Class thisClass = this.getClass();
                    Class objClass = object.getClass();
                    if (thisClass == objClass) {
                        ActionToErrorFragment that = (ActionToErrorFragment)object;
                        // Checks both key presence and value for each argument, so a missing icon
                        // and an icon of 0 are not equal even though both read as 0.
                        if (this.arguments.containsKey("message") == that.arguments.containsKey("message")
                                && (this.getMessage() != null ? this.getMessage().equals(that.getMessage()) : that.getMessage() == null)
                                && this.arguments.containsKey("title") == that.arguments.containsKey("title")
                                && (this.getTitle() != null ? this.getTitle().equals(that.getTitle()) : that.getTitle() == null)
                                && this.arguments.containsKey("icon") == that.arguments.containsKey("icon")
                                && this.getIcon() == that.getIcon()
                                && this.arguments.containsKey("buttonText") == that.arguments.containsKey("buttonText")
                                && this.getButtonText() == that.getButtonText()
                                && this.arguments.containsKey("finishOnClose") == that.arguments.containsKey("finishOnClose")
                                && this.isFinishOnClose() == that.isFinishOnClose()
                                && this.arguments.containsKey("fromEcommerce") == that.arguments.containsKey("fromEcommerce")
                                && this.isFromEcommerce() == that.isFromEcommerce()
                                && this.arguments.containsKey("qrEcomModoCallback") == that.arguments.containsKey("qrEcomModoCallback")
                                && (this.getQrEcomModoCallback() != null ? this.getQrEcomModoCallback().equals(that.getQrEcomModoCallback()) : that.getQrEcomModoCallback() == null)
                                && this.getActionId() == that.getActionId()) {
                            result = true;
                        } else {
                            result = false;
                        }
                    }
                }
            }

            return result;
        }

        @Override
        public int hashCode() {
            // Uses values only, not key presence, so the two cases above can share a hash, which
            // the equals contract allows.
            int result = 1;
            result = 31 * result + (this.getMessage() != null ? this.getMessage().hashCode() : 0);
            result = 31 * result + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
            result = 31 * result + this.getIcon();
            result = 31 * result + this.getButtonText();
            result = 31 * result + (this.isFinishOnClose() ? 1 : 0);
            result = 31 * result + (this.isFromEcommerce() ? 1 : 0);
            result = 31 * result + (this.getQrEcomModoCallback() != null ? this.getQrEcomModoCallback().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("ActionFingerprintLoginSimpleFragmentToErrorFragment(actionId=").append(this.getActionId()).append("){");
            builder.append("message=").append(this.getMessage());
            builder.append(", title=").append(this.getTitle());
            builder.append(", icon=").append(this.getIcon());
            builder.append(", buttonText=").append(this.getButtonText());
            builder.append(", finishOnClose=").append(this.isFinishOnClose());
            builder.append(", fromEcommerce=").append(this.isFromEcommerce());
            builder.append(", qrEcomModoCallback=").append(this.getQrEcomModoCallback());
            builder.append("}");
            return builder.toString();
        }
    }

    /**
     * Finds the camera inside the CameraSource by reflection and switches its flash between torch
     * and off. It throws IllegalAccessException when no camera is found or the requested mode is
     * not supported.
     */
    public static void setFlashEnabled(CameraSource cameraSource, Boolean flashEnabled) throws IllegalAccessException {
        // CameraSource keeps its Camera in a private field; find it by type.
        Field[] fields = CameraSource.class.getDeclaredFields();
        Camera camera = null;
        try {
            for (int index = 0; index < fields.length; ++index) {
                Field field = fields[index];
                // Matches by type name, so the first declared field of type Camera is used.
                if (Intrinsics.areEqual(field.getType().getName(), Camera.class.getName())) {
                    field.setAccessible(true);
                    camera = (Camera) field.get(cameraSource);
                    break;
                }
            }
        } catch (Exception e) {
            // Reflection failures are swallowed here and end in the no-camera exception below.
            e.toString();
        }
        // A missing field and a field holding null both end here.
        if (camera == null) {
            throw new IllegalAccessException("No se encuentra camara");

        } else {
            Camera.Parameters p = camera.getParameters();
            List f = camera.getParameters().getSupportedFlashModes();
            // flashEnabled is unboxed, so it must not be null; false selects FLASH_MODE_OFF and
            // true selects FLASH_MODE_TORCH.
            String mode = !flashEnabled ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH;
            // A camera without this mode throws, so callers hide the flash button.
            if (f == null || !f.contains(mode)) {
                throw new IllegalAccessException("No se encuentra flash");
            }
            p.setFlashMode(mode);
            camera.setParameters(p);
        }
    }
}
