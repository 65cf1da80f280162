/*
 * Navigation arguments for a web view screen, holding one required String, customUrl, in a
 * HashMap. fromBundle and the Builder fill the map, toBundle writes it back, and equals, hashCode
 * and toString depend only on that entry.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WebviewFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public WebviewFragmentArgs() {
    }

    @NonNull
    public static WebviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WebviewFragmentArgs webviewFragmentArgs = new WebviewFragmentArgs();
        // A missing key or a null value both raise IllegalArgumentException, so a successful
        // result always contains customUrl.
        if (!CommonHelpers.bundleHasKey(WebviewFragmentArgs.class, bundle, "customUrl")) {
            throw new IllegalArgumentException("Required argument \"customUrl\" is missing and does not have an android:defaultValue");
        }
        String customUrl = bundle.getString("customUrl");
        if (customUrl != null) {
            webviewFragmentArgs.arguments.put("customUrl", customUrl);
            return webviewFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"customUrl\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // An instance from the no-argument constructor has no entry and yields an empty Bundle.
        if (arguments.containsKey("customUrl")) {
            bundle.putString("customUrl", (String) arguments.get("customUrl"));
        }
        return bundle;
    }

    @NonNull
    public String getCustomUrl() {
        // Returns null for an instance with no entry, such as one from the no-argument
        // constructor.
        return (String) arguments.get("customUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != WebviewFragmentArgs.class) {
            return false;
        }
        WebviewFragmentArgs webviewFragmentArgs = (WebviewFragmentArgs) obj;
        // An absent key and a key mapped to null are kept apart here before the values are
        // compared.
        if (arguments.containsKey("customUrl") != webviewFragmentArgs.arguments.containsKey("customUrl")) {
            return false;
        }
        return getCustomUrl() != null ? getCustomUrl().equals(webviewFragmentArgs.getCustomUrl()) : webviewFragmentArgs.getCustomUrl() == null;
    }

    @Override
    public int hashCode() {
        // For example, an instance without a URL hashes to 31.
        return 31 + (getCustomUrl() != null ? getCustomUrl().hashCode() : 0);
    }

    @Override
    public String toString() {
        return CommonHelpers.newBuilderWithString("WebviewFragmentArgs{"
                + "customUrl=")
                .append(getCustomUrl())
                .append("}")
                .toString();
    }

    /**
     * The constructor stores the URL; build copies the entries into a new instance, so each build
     * gets its own map.
     */
    public static class Builder {
        public final HashMap arguments;

        public Builder(@NonNull String customUrl) {
            HashMap map = new HashMap();
            this.arguments = map;
            map.put("customUrl", customUrl);
        }

        @NonNull
        public WebviewFragmentArgs build() {
            WebviewFragmentArgs args = new WebviewFragmentArgs();
            args.arguments.putAll(arguments);
            return args;
        }
    }
}
