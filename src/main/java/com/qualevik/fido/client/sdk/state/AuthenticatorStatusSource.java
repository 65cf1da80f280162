package com.qualevik.fido.client.sdk.state;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AsmOperations;
import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorClient;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorHolder;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exts.Config2;

import java.util.HashMap;
import java.util.Map;

import unnamed.CommonHelpers;

/**
 * AuthenticatorStatusSource is a class that implements functionality and behaviour
 * of Authenticator Status Source.
 */
public class AuthenticatorStatusSource implements StatusSource {

    /**
     * Loads the key records for the request, keyed by AAID.
     */
    private Map<String, KeyRecord> loadKeyRecords(AuthRequest msg) {
        KeyRecord[] dbKeys = SdkContext.instance().getKeyDatabase().findForRequest(msg.appId, msg.account);
        HashMap<String, KeyRecord> keyRecords = new HashMap<>();
        String lastId = null;

        //Matching records found in Authenticator
        for (KeyRecord k : dbKeys) {
            if (!k.getAaid().equals(lastId)) {
                /* only take the first entry of each run of records with the same AAID */
                lastId = k.getAaid();
                keyRecords.put(lastId, k);
            }
        }
        return keyRecords;
    }

    /**
     * @return Returns a bundle containing the status of the embedded authenticators that have
     * key records, or null if authenticator status is disabled.
     */
    @Override
    public Bundle getStatus(AuthRequest msg) {

        if (isStatusEnabled()) {

            Bundle result = new Bundle();
            // Intersect the Set with the registered authenticators

            Map<String, KeyRecord> keyRecords = loadKeyRecords(msg);

            AuthenticatorHolder holders[] = AuthenticatorRegistry.getInstance().getEntriesOfType(AuthenticatorClient.AuthenticatorType.Embedded);
            if (holders != null) {
                for (AuthenticatorHolder holder : holders) {
                    AsmOperations asmHolder = (AsmOperations) holder.getOperations();
                    if (keyRecords.containsKey(asmHolder.getAuthenticatorInfo().getAaid())) {
                        LockState lockState;
                        switch (asmHolder.getAuthenticator().getLockState()) {
                            case Available:
                                lockState = LockState.AVAIL;
                                break;
                            case PermanentlyLocked:
                                lockState = LockState.PERM_BLOCK;
                                break;
                            case TemporarilyLocked:
                                lockState = LockState.TEMP_BLOCK;
                                break;
                            default:
                                String msgStr = CommonHelpers.newBuilderWithString("Unknown authenticator lock state: ")
                                        .append(asmHolder.getAuthenticator().getLockState())
                                        .toString();
                                com.qualevik.fido.client.sdk.log.Logger2.error(msgStr);
                                throw new RuntimeException(msgStr);
                        }
                        putAuthenticatorStatus(lockState, asmHolder, keyRecords.get(asmHolder.getAuthenticatorInfo().getAaid()), result);
                    }
                }
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * @return Returns the boolean value indicating whether authenticator status is enabled or
     * disabled. The default value is true.
     */
    public boolean isStatusEnabled() {

        return Boolean.parseBoolean(
                Config2.getInstance().getString("com.qualevik.sdk.authenticatorStatus.enabled",
                        "true"));
    }

    public void putAuthenticatorStatus(LockState lockState, AsmOperations authenticator,
                                KeyRecord rec, Bundle result) {
        String resultKey = CommonHelpers.newBuilderWithString("com.qualevik.status.")
                .append(authenticator.getAuthenticatorInfo().getAaid())
                .append(".")
                .append(rec.getKeyId())
                .append(".")
                .toString();
        result.putString(CommonHelpers.concatTwoStrings(resultKey, "state"), lockState.toString());
        if (lockState == LockState.TEMP_BLOCK) {
            result.putString(CommonHelpers.concatTwoStrings(resultKey, "lockedUntil"),
                    new Long(authenticator.getAuthenticator().isLockedUntil()).toString());
        }
        // Unlock counters
        result.putString(CommonHelpers.concatTwoStrings(resultKey, "unlockCounter"),
                new Integer(rec.getUnlockCounter()).toString());
        // Reenrol counters
        result.putString(resultKey + "reenrolCounter",
                new Integer(rec.getReenrolCounter()).toString());
    }

    /**
     * Enumerated constant representing lock states.
     */
    public enum LockState {
        AVAIL,
        TEMP_BLOCK,
        PERM_BLOCK
    }
}
