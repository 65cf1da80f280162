/*
 * Returns a Base64 text tied to the app's signing certificate. A debuggable build gets a fixed
 * embedded value; any other build gets a SHA digest of its first signature. Any exception yields
 * an empty string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;

public class AppSignatureUtil {
    public static final String PLAY_STORE_APP_ID = "com.android.vending";

    public static String getAppSignature(Context context) {
        try {
            // Flag bit 2 is ApplicationInfo.FLAG_DEBUGGABLE.
            boolean isDebug = (context.getApplicationInfo().flags & 2) != 0;

            if (isDebug) {
                String encodedHash = "eUxnOWNxMzhrazUvWkJHNzBZZUVVaTUvenFZPQo=";
                byte[] decodedHashBytes = Base64.decode(encodedHash, Base64.NO_WRAP);
                return new String(decodedHashBytes, "UTF-8");
            }

            String pkgName = context.getPackageName();
            Signature[] signatures = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES).signatures;

            // Only the first signature is hashed; with no signatures the method falls through to
            // the empty string.
            if (signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                // Flag 0 is Base64.DEFAULT, which line-wraps the output and ends it with a
                // newline.
                return Base64.encodeToString(messageDigest.digest(), 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
