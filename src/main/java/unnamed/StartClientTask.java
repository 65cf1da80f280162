/*
 * Starts a MelvalorSdkCore client from a JSON configuration layer on the main thread. doRun does
 * nothing when the SDK is not initialized or the client has already started. It then validates the
 * layer, and it logs and stops if any key is invalid. On success it marks the client started, and
 * it schedules a StopMelvalorTask if the dataset or account differs from the one held in
 * configuration layer 1. Finally it stores the new layer at index 1 and calls applyConfig.
 */
package unnamed;

import androidx.annotation.MainThread;

import java.util.ArrayList;

public class StartClientTask extends SafetyUtil.SafeRunnable{

    public final JsonObject configLayer;
    public final MelvalorSdkCore client;

    public StartClientTask(MelvalorSdkCore client, JsonObject configLayer) {
        this.client = client;
        this.configLayer = configLayer;
    }

    @Override
    @MainThread
    public void doRun() {
        SafetyUtil.assertMainThread();

        // initialized is a static flag, so this check covers the whole SDK rather than only this
        // client.
        if (!MelvalorSdkCore.initialized) {
            return;
        }

        if(client.started) {
            Logger6.log(2000, "u15", null, "Ignoring start request, already started");
            return;
        }

        String account;
        String dataset;
        String protocol;
        String domain;
        Integer port;
        Boolean useCDN;
        Boolean usePush;
        ArrayList<String> missingKeys;
        boolean credentialsChanged;

        // Validate the new configuration layer, collecting every invalid key
        missingKeys = new ArrayList<>();
        // account and dataset are required; an absent value and one without text are both
        // reported.
        account = JsonUtil2.optValueOfType(String.class, "account", configLayer);
        if (!TextUtil.hasText(account)) {
            missingKeys.add("account");
        }
        dataset = JsonUtil2.optValueOfType(String.class, "dataset", configLayer);
        if (!TextUtil.hasText(dataset)) {
            missingKeys.add("dataset");
        }
        protocol = JsonUtil2.optValueOfType(String.class, "protocol", configLayer);
        // Optional keys are checked only when present. protocol must equal "https" or "http"
        // exactly, so "HTTPS" is reported.
        if (JsonUtil2.getValue(configLayer, "protocol") != null && !"https".equals(protocol) && !"http".equals(protocol)) {
            missingKeys.add("protocol");
        }
        domain = JsonUtil2.optValueOfType(String.class, "domain", configLayer);
        if (JsonUtil2.getValue(configLayer, "domain") != null && !TextUtil.hasText(domain)) {
            missingKeys.add("domain");
        }
        port = JsonUtil2.optValueOfType(Integer.class, "port", configLayer);
        // A port key that is present but comes back null from optValueOfType is reported, the same
        // as useCDN and usePushNotifications.
        if (JsonUtil2.getValue(configLayer, "port") != null && port == null) {
            missingKeys.add("port");
        }
        useCDN = JsonUtil2.optValueOfType(Boolean.class, "useCDN", configLayer);
        if (JsonUtil2.getValue(configLayer, "useCDN") != null && useCDN == null) {
            missingKeys.add("useCDN");
        }
        usePush = JsonUtil2.optValueOfType(Boolean.class, "usePushNotifications", configLayer);
        if (JsonUtil2.getValue(configLayer, "usePushNotifications") != null && usePush == null) {
            missingKeys.add("usePushNotifications");
        }
        boolean valid;
        if (!missingKeys.isEmpty()) {
            Logger6.log(1000, "Config", null, "Invalid keys: ", missingKeys.toString());
            valid = false;
        } else {
            valid = true;
        }

        if(!valid) {
            Logger6.log(1000, "u15", null, "Cannot start, invalid client configuration: ", this.configLayer.toString());
            return;
        }
        client.started = true;


        // layer 1 holds the client configuration from the previous start
        JsonObject oldConfig = client.config.configLayers[1];
        String newDataset = JsonUtil2.optValueOfType(String.class, "dataset", configLayer);
        String newAccount = JsonUtil2.optValueOfType(String.class, "account", configLayer);
        String oldDataset = JsonUtil2.optValueOfType(String.class, "dataset", oldConfig);
        String oldAccount = JsonUtil2.optValueOfType(String.class, "account", oldConfig);
        // A missing old value never counts as a change, so an old layer with neither dataset nor
        // account gives false. For example, old dataset "a" with new dataset "b" gives true.
        credentialsChanged = (oldDataset != null && !oldDataset.equals(newDataset))
                || (oldAccount != null && !oldAccount.equals(newAccount));
        if (credentialsChanged) {
            Logger6.log(2000, "Config", null, "Will require reset to update from old client configuration: ",
                    oldConfig.toString());
            SafetyUtil.runOnMainSafe(new StopMelvalorTask(client, false));
            // Set back to true after scheduling the stop, so the client stays marked as started
            // whatever StopMelvalorTask does to the flag.
            client.started = true;
        }

        Logger6.log(3000, "u15", null, "Starting with client configuration: ", this.configLayer.toString());
        // The replacement must follow the comparison above, because it overwrites the layer 1 that
        // the comparison read.
        client.config.replaceLayer(configLayer, 1);
        client.applyConfig();
    }
}
