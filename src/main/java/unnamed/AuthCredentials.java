/*
 * Reads an app id and credentials pair from string resources, choosing production or test
 * resources by the flag, and wraps the pair in BSCredentials, the AutoValue implementation of this
 * class.
 */
package unnamed;

import android.content.Context;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AuthCredentials {
  public static final String APP_ID = "appId";
  public static final String CREDENTIALS = "credentials";

  public static AuthCredentials create(Context context, boolean isProduction) {
    String appId;
    String credentials;
    // true reads the production resource pair, false reads the pair whose names carry the _test
    // suffix.
    if (isProduction) {
      appId = context.getString(R.string.key_android_remote_app_id);
      credentials = context.getString(R.string.key_android_remote_credentials);
    } else {
      appId = context.getString(R.string.key_android_remote_app_id_test);
      credentials = context.getString(R.string.key_android_remote_credentials_test);
    }

    // BSCredentials (the generated class) takes appId first, then credentials.
    return new BSCredentials(appId, credentials);
  }

}
