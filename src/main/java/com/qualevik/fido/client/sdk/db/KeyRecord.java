package com.qualevik.fido.client.sdk.db;

import com.qualevik.sdk.authenticator.Authenticator;

import java.util.Date;

/** One row of the keys table: a registered key of an authenticator for an app and user. */
public class KeyRecord {
    private final int id;
    private String appId;
    private String aaid;
    private String keyId;
    private String username;
    private Date createdDate = new Date();
    private int unlockCounter;
    private int reenrolCounter;
    private String keyStoreType;

    public KeyRecord(int id) {
        this.id = id;
    }

    public int getId() { return id; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAaid() { return aaid; }
    public void setAaid(String aaid) { this.aaid = aaid; }
    public String getKeyId() { return keyId; }
    public void setKeyId(String keyId) { this.keyId = keyId; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public Date getCreatedDate() { return createdDate; }
    public void setCreatedDate(Date createdDate) { this.createdDate = createdDate; }
    public int getUnlockCounter() { return unlockCounter; }
    public int getReenrolCounter() { return reenrolCounter; }
    public String getKeyStoreType() { return keyStoreType; }
    public void setKeyStoreType(String keyStoreType) { this.keyStoreType = keyStoreType; }

    /** Counters are stored as decimal text; an empty value reads as 0. */
    public void setUnlockCounter(String value) {
        this.unlockCounter = parseCounter(value);
    }

    public void setReenrolCounter(String value) {
        this.reenrolCounter = parseCounter(value);
    }

    private static int parseCounter(String value) {
        return value == null || value.trim().isEmpty() ? 0 : Integer.parseInt(value.trim());
    }

    /** What the authenticator needs to find the key: its ID and the key store holding it. */
    public Authenticator.KeyInfo getKeyData() {
        return new Authenticator.KeyInfo(keyId, keyStoreType);
    }
}
