package co.ralbevio.mobile.push.sdk.api.message;

import android.content.Context;

import unnamed.JsonObject;

/**
 * A plug-in that handles one kind of server message; set up with its init options.
 */
public interface MessageProcessor {
    void init(Context context, JsonObject initOptions);
}
