package co.ralbevio.mobile.push.sdk.notification;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.message.MessageProcessor;

import unnamed.JsonObject;

/**
 * Processor for "certifiedPushMessages": keeps its init options (none are needed by default).
 */
public class CertificationMessageProcessor implements MessageProcessor {
    private JsonObject initOptions;

    @Override
    public void init(Context context, JsonObject initOptions) {
        this.initOptions = initOptions;
    }

    public JsonObject getInitOptions() {
        return initOptions;
    }
}
