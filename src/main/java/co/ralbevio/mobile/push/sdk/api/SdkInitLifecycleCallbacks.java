package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;
import android.os.Bundle;

import unnamed.JsonObject;

/**
 * A collection of method callbacks that hook into the SDK startup
 */
public interface SdkInitLifecycleCallbacks
{
    /**
     * Can be used to perform any custom initialization logic
     *
     * @param sdkConfig the SDK configuration that is used for the initialization
     */
    void onStart(MceSdkConfiguration sdkConfig);

    /**
     * Can be used to handle features and information provided via the plugin json and allows extensions via non-listed tokens
     *
     * @param config the config whose tokens are provided by the plugin json
     */
    void handleMetadata(Bundle config);

    /**
     * Gets called when the plugin actions are loaded
     *
     * @param actionsJson the json object representing the plugin section "actions"
     */
    void onPluginActionLoad(JsonObject actionsJson);

    /**
     * Gets called when the plugin notification types are loaded
     *
     * @param notificationJson the json tokens representing the plugin section "notificationTypes"
     */
    void onPluginNotificationTypeLoad(JsonObject notificationJson);

    /**
     * Gets called when the plugin message processors are loaded
     *
     * @param messageProcessorJson the json object representing the plugin section "messageProcessor"
     */
    void onPluginMessageProcessorLoad(JsonObject messageProcessorJson);

    /**
     * Gets called when SDK shall be initialized using the current application signature.
     *
     * @param context the application context to be used for the operation
     */
    void onSdkReinitializeNeeded(Context context);
}
