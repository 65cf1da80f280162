package com.qualevik.fido.client.sdk.state;

import java.util.Date;

import unnamed.CommonHelpers;

/**
 *  Representation of a FIDO Key. 
 */
public class Key {

    public String aaid;
    public String keyId;
    public Date createdTime;
    public boolean valid;
    public String account;

    /**
     * Key constructor
     * @param aaid AAID of the key
     * @param keyId Key ID of the key
     * @param createdTime Date of key creation
     * @param valid key validation status
     * @param account account the key is bound to
     */
    public Key(String aaid, String keyId, Date createdTime, boolean valid, String account){
        this.aaid = aaid;
        this.keyId = keyId;
        this.valid = valid;
        this.createdTime = createdTime;
        this.account = account;
    }

    /**
     * Get AAID of this key.
     * @return AAID of this key.
     */
    public String getAaid() {
        return aaid;
    }

    /**
     * Get account this key is bound to.
     * @return account this key is bound to.
     */
    public String getAccount() {
        return account;
    }

    /**
     * Get Date of key creation.
     * @return Date of key creation.
     */
    public Date getCreatedTime() {
        return createdTime;
    }

    /**
     * Get Key ID of key.
     * @return Key ID of key.
     */
    public String getKeyId() {
        return keyId;
    }

    /**
     * Key validation status.
     * @return key validation status. true if key is valid.
     */
    public boolean isValid() {
        return valid;
    }

    /**
     * Returns the information about key as a human readable string.
     * @return information about key as a human readable string.
     */
    @Override
    public String toString() {
        return CommonHelpers.newBuilderWithString("AAID: ")
                .append(aaid)
                .append(", Key ID: ")
                .append(keyId)
                .append(", Created: ")
                .append(createdTime)
                .append(", Valid: ")
                .append(valid)
                .append(", Account: ")
                .append(account)
                .toString();
    }
}
