package com.qualevik.fido.client.sdk.authMan;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * The authenticators chosen for an operation after matching the server's policy: their AAIDs (kept
 * in AAID order) and, for ADoS authenticators, the instance IDs of their running UIs.
 */
public class PolicyMatch {

    private final TreeSet<String> aaids = new TreeSet<>();
    private final Map<String, String> instanceIds = new HashMap<>();

    public PolicyMatch(String... aaids) {
        this.aaids.addAll(Arrays.asList(aaids));
    }

    public String[] getAaids() {
        return aaids.toArray(new String[0]);
    }

    public String getInstanceId(String key) {
        return instanceIds.get(key);
    }

    public void setInstanceId(String key, String instanceId) {
        instanceIds.put(key, instanceId);
    }

    @Override
    public String toString() {
        return "AAIDs: " + aaids;
    }
}
