/*
 * Builds a FIDO UAF authentication request from a stored OOTP policy, runs it through a
 * caller-supplied authentication processor, and turns the response into a one-time password for
 * the caller's callback. generateOtp checks its arguments and the SDK state, then starts
 * GenerateOtpTask, which loads and filters the policy, serializes the request and, on success,
 * passes it to the processor together with authCallback. OotpAuthenticationCallback reads the OTP
 * value and transaction data from the response extensions and forwards every other event to the
 * callback stored by the latest generateOtp call, so a second call replaces the callback the first
 * one reports to. getOOTPTimeToLive separately reports how many seconds remain in the current OTP
 * time step.
 */
package com.qualevik.fido.client.sdk.otp;

import android.os.Bundle;
import android.util.Base64;

import com.qualevik.fido.client.sdk.auth.UafAuthenticationApi;
import com.qualevik.fido.client.sdk.authMan.AsmOperations;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorHolder;
import com.qualevik.fido.client.sdk.core.AuthenticationCallback;
import com.qualevik.fido.client.sdk.core.BackupAuthenticatorInfo;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IChooseAccountCallback;
import com.qualevik.fido.client.sdk.core.IChooseAuthenticatorCallback;
import com.qualevik.fido.client.sdk.core.IDisplayTransactionCallback;
import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.IServerDataAuthenticateCallback;
import com.qualevik.fido.client.sdk.core.IUafCancellableClientOperation;
import com.qualevik.fido.client.sdk.core.OOTPGenerationCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkCore;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.model.AuthenticationRequest;
import com.qualevik.fido.client.sdk.model.AuthenticationResponse;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.AuthenticatorSignAssertion;
import com.qualevik.fido.client.sdk.model.Extension;
import com.qualevik.fido.client.sdk.model.MatchCriteria;
import com.qualevik.fido.client.sdk.model.Operation;
import com.qualevik.fido.client.sdk.model.OperationHeader;
import com.qualevik.fido.client.sdk.model.Policy;
import com.qualevik.fido.client.sdk.model.Transaction;
import com.qualevik.fido.client.sdk.model.Version;
import com.qualevik.fido.client.sdk.tlv.TlvInput;
import com.qualevik.fido.client.sdk.tlv.TlvParser;
import com.qualevik.fido.client.sdk.tlv.TlvTag;
import com.qualevik.fido.client.sdk.tlv.TlvTagMap;
import com.qualevik.fido.client.sdk.tlv.TlvTagType;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.ui.AuthenticatorDescriptor;
import com.qualevik.fido.client.sdk.ui.PagedUIAuthenticators;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CommonHelpers;

public class OotpManager implements OotpGenerator, IUafCancellableClientOperation {

    /**
     * Created once in the constructor. It is the callback passed to authenticate and also the path
     * validateRequest uses to report failures, which reach callback by forwarding.
     */
    public AuthenticationCallback authCallback;
    /**
     * The caller's callback from the latest generateOtp call. Every event of
     * OotpAuthenticationCallback is forwarded here, so it must be set before validation or any
     * task runs.
     */
    public OOTPGenerationCallback callback;
    /**
     * The processor of the current request. It stays null until a generateOtp call passes
     * validation, and until then cancelAuthenticationUI does nothing.
     */
    public IUafCancellableClientOperation cancellableOperation;
    public Gson gson;

    public OotpManager() {
        //Disable HTML escaping for serialisation
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        gson = builder.create();
        authCallback = new OotpAuthenticationCallback();
    }

    @Override
    public void generateOtp(UafAuthenticationApi authProcessor, String appId, String accountName, IFidoSdk.AuthenticatorFilter authenticatorFilter, IFidoSdk.OOTPGenerationMode mode, OOTPGenerationCallback callback) {
        CommonHelpers.logLines("***************************", "SDK UAF GENERATE OOTP START", "***************************");
        // A null callback throws at once, because every later failure is reported through it.
        if (callback == null) {
            throw new NullPointerException("ootpGenerationCallback is null");
        }
        // The callback is stored before validation because validateRequest reports through
        // authCallback, which forwards to this field. Reversing the order would send those reports
        // to a null or stale callback.
        this.callback = callback;
        if (!validateRequest(authProcessor, authenticatorFilter, mode)) {
            return;
        }
        // This throws ClassCastException if the processor does not also implement
        // IUafCancellableClientOperation.
        cancellableOperation = (IUafCancellableClientOperation) authProcessor;

        // Initialisation is checked after argument validation, so a null argument is reported as
        // UNEXPECTED_ERROR even when the SDK is not initialised.
        boolean initialised = SdkCore.getInstance().isInitialised();
        if (!initialised) {
            callback.onUafAuthenticationFailed(Error.SDK_NOT_INITIALISED);
            return;
        }

        // The OTP and any failure reach the caller only through callback, never as a return value.
        new GenerateOtpTask(authProcessor, appId, accountName, authenticatorFilter, mode).execute();

    }

    @Override
    public void cancelAuthenticationUI() {
        if (cancellableOperation != null) {
            cancellableOperation.cancelAuthenticationUI();
        }
    }

    @Override
    public int getOOTPTimeToLive() {
        int timeInterval;
        try {
            // A stored value that is not an integer makes parseInt throw, and that exception is
            // rewrapped below.
            timeInterval = OtpTimeInterval.loadTimeInterval();
        } catch (Exception e) {
            throw new RuntimeException("Failed to get OOTP time interval.", e);
        }
        // The current time, in whole seconds since the Unix epoch.
        TimeWindow timeWindow = computeTimeWindow(Calendar.getInstance().getTime().getTime() / 1000, timeInterval);
        return timeWindow.remainingSeconds;
    }

    /**
     * Splits time into fixed windows counted from T0 = 0. For seconds = 1000 and timeInterval =
     * 60, T = 16, the window began at 960, 40 seconds have passed and 20 remain. For a positive
     * interval remainingSeconds lies in 1..timeInterval. An interval of 0 makes the division throw
     * ArithmeticException.
     */
    private TimeWindow computeTimeWindow(long seconds, int timeInterval) {

        TimeWindow timeWindow = new TimeWindow();

        long T0 = 0;
        long x = timeInterval;
        long T = (seconds - T0) / x;
        long T0_seconds = T * x;
        long seconds_left = seconds - T0_seconds;
        int rem_seconds = (int)((long) timeInterval - seconds_left);

        timeWindow.timeStep = T;
        timeWindow.remainingSeconds = rem_seconds;

        return timeWindow;
    }

    /**
     * Reports the first null argument through authCallback and returns false, so generateOtp stops
     * before any task starts.
     */
    private boolean validateRequest(UafAuthenticationApi authProcessor, IFidoSdk.AuthenticatorFilter authenticatorFilter, IFidoSdk.OOTPGenerationMode mode) {
        if (authProcessor == null) {
            Logger2.error("authenticationProcessor is null");
            authCallback.onUafAuthenticationFailed(Error.UNEXPECTED_ERROR);
            return false;
        }
        if (authenticatorFilter == null) {
            Logger2.error("authenticatorFilter is null");
            authCallback.onUafAuthenticationFailed(Error.UNEXPECTED_ERROR);
            return false;
        }
        if (mode == null) {
            Logger2.error("mode is null");
            authCallback.onUafAuthenticationFailed(Error.UNEXPECTED_ERROR);
            return false;
        }
        return true;
    }

    /**
     * Receives the processor's authentication events. Only onUafAuthenticationComplete does its
     * own work; the other overrides pass each event unchanged to the caller's callback.
     */
    public class OotpAuthenticationCallback extends AuthenticationCallback {

        /**
         * Decodes the URL-safe Base64 assertion as TLV and returns the bytes of its AAID tag as a
         * string in the platform charset. A TLV parse error is rethrown as RuntimeException. A
         * missing AAID tag leaves aaidTag null and throws NullPointerException, which the caller
         * reports as UNEXPECTED_ERROR.
         */
        public String extractAaid(AuthenticatorSignAssertion assertion) {

            TlvInput assertionTlvInput = new TlvInput(Base64.decode(assertion.assertion, Base64.URL_SAFE));
            TlvParser tlvParser = new TlvParser();
            TlvTagMap tagMap;
            try {
                tagMap = tlvParser.parse(assertionTlvInput, false);
            } catch (Exception e) {
                Logger2.error("Invalid sign assertion.");
                throw new RuntimeException("Invalid sign assertion.", e);
            }

            TlvTag aaidTag = tagMap.getTags().get(TlvTagType.TAG_AAID.id);
            return new String(aaidTag.value);
        }

        @Override
        public void onUafAuthenticationComplete(String assertion) {
            String otp = null;
            String transactionData = null;
            Authenticator[] authenticators = null;
            try {
                AuthenticationResponse[] response = (AuthenticationResponse[])
                        UafMessageUtils.validateUafMessage(assertion, UafMessageUtils.OpDirection.Response, Operation.Auth);

                // Only response[0] is read, and its assertion count sets the size of the
                // authenticators array.
                authenticators = new Authenticator[response[0].assertions.length];

                for (int i = 0; i < response[0].assertions.length; i++) {
                    AuthenticatorRegistry registry = AuthenticatorRegistry.getInstance();
                    String aaid = extractAaid(response[0].assertions[i]);
                    // The registry entry for each assertion's AAID supplies the Authenticator
                    // reported to the caller, kept in assertion order.
                    AuthenticatorHolder entry = registry.findEntry(aaid);

                    authenticators[i] = entry.getHandle().getAuthenticator();

                    AuthenticatorDescriptor.AuthenticatorType type = entry.getDescriptor().getType();
                    // Only embedded or ADoS authenticators whose SDK factor is OTP are searched
                    // for OTP extensions. Other assertions still appear in authenticators but add
                    // no values, and if several qualify, the last matching extension wins.
                    if (type == AuthenticatorDescriptor.AuthenticatorType.Embedded || type == AuthenticatorDescriptor.AuthenticatorType.ADoS) {
                        AsmOperations operations = (AsmOperations) entry.getOperations();
                        com.qualevik.sdk.authenticator.Authenticator.Factor factor = operations.getSdkAuthenticator().getFactor();
                        if (factor == com.qualevik.sdk.authenticator.Authenticator.Factor.OTP) {
                            for (Extension e : response[0].assertions[i].exts) {
                                switch (e.id) {
                                    case "com.qualevik.otpValue":
                                        otp = e.data;
                                        break;
                                    case "com.qualevik.transactionData":
                                        transactionData = e.data;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }

            } catch (UafProcessingException e) {
                // On failure the error goes through onUafAuthenticationFailed to the caller, and
                // the method returns without calling onOtpGenerated.
                Logger2.error("OOTP Generation Completion failed. Error: [" + e.getError() + "]");
                onUafAuthenticationFailed(e.getError());
                return;
            } catch (Throwable e) {
                // Any other throwable, such as a missing AAID tag, is reported as
                // UNEXPECTED_ERROR.
                CommonHelpers.logStringAndThrowable("Exception thrown during OOTP generation completion", e);
                onUafAuthenticationFailed(Error.UNEXPECTED_ERROR);
                return;
            }

            CommonHelpers.logLines("******************************", "SDK UAF GENERATE OOTP COMPLETE", "******************************");
            // This runs after the try block and is reached only on the success path, with otp
            // possibly null.
            callback.onOtpGenerated(otp, transactionData, authenticators, new Bundle());
        }

        @Override
        public void chooseAuthenticator(Authenticator[][] authenticatorGroups, IChooseAuthenticatorCallback callback) {
            OotpManager.this.callback.chooseAuthenticator(authenticatorGroups, callback);
        }

        @Override
        public void displayTransaction(Transaction transaction, IDisplayTransactionCallback callback) {
            OotpManager.this.callback.displayTransaction(transaction, callback);
        }

        @Override
        public void chooseAccount(AccountInfo[] accounts, IChooseAccountCallback callback) {
            OotpManager.this.callback.chooseAccount(accounts, callback);
        }

        @Override
        public void onServerData(String serverData, IServerDataAuthenticateCallback callback) {
            OotpManager.this.callback.onServerData(serverData, callback);
        }

        @Override
        public void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle extras) {
            OotpManager.this.callback.onAuthenticationAttemptFailed(authenticator, extras);
        }

        @Override
        public void onUafAuthenticationFailed(Error error) {
            OotpManager.this.callback.onUafAuthenticationFailed(error);
        }

        @Override
        public void onPagedUIAuthenticatorsReady(PagedUIAuthenticators pagedUIAuthenticators) {
            OotpManager.this.callback.onPagedUIAuthenticatorsReady(pagedUIAuthenticators);
        }

        @Override
        public void onChooseBackupAuthenticator(BackupAuthenticatorInfo info) {
            OotpManager.this.callback.onChooseBackupAuthenticator(info);
        }
    }

    /**
     * A new task is built for each generateOtp call. doInBackground turns the stored policy into
     * request JSON and returns an Error; onPostExecute either starts authentication or reports
     * that Error to the caller.
     */
    public class GenerateOtpTask extends TaskExecutor<Error> {

        /**
         * Holds the serialized authentication request JSON, not an OTP, and is set only when
         * doInBackground succeeds.
         */
        public String generatedOtp;
        public final UafAuthenticationApi authProcessor;
        public final String appId;
        public final String accountName;
        public final IFidoSdk.AuthenticatorFilter filter;
        public final IFidoSdk.OOTPGenerationMode mode;

        public GenerateOtpTask(UafAuthenticationApi authProcessor, String appId, String accountName, IFidoSdk.AuthenticatorFilter filter, IFidoSdk.OOTPGenerationMode mode) {
            this.authProcessor = authProcessor;
            this.appId = appId;
            this.accountName = accountName;
            this.filter = filter;
            this.mode = mode;
        }

        /**
         * Serializes a one-element request array with HTML escaping off. Nothing is sent here; the
         * JSON is only returned. Policy filtering can throw UafProcessingException, which
         * doInBackground catches.
         */
        public String sendAuthRequest(String policy) {
            AuthenticationRequest[] requests = new AuthenticationRequest[1];
            requests[0] = new AuthenticationRequest();

            requests[0].header = buildOperationHeader();

            requests[0].policy = buildPolicy(policy);

            return gson.toJson(requests);
        }

        public OperationHeader buildOperationHeader() {
            OperationHeader header;
            header = new OperationHeader();

            header.op = Operation.Auth;
            header.upv = new Version(1, 0);
            header.appID = appId;

            // SignWithOTP mode adds one header extension with data "true"; any other mode leaves
            // exts unset.
            if (mode == IFidoSdk.OOTPGenerationMode.SignWithOTP) {
                header.exts = new Extension[1];
                header.exts[0] = new Extension();
                header.exts[0].id = "com.qualevik.otp.otpTransactionUI";
                header.exts[0].data = "true";
            }
            return header;
        }

        public Policy buildPolicy(String policy) {
            Policy uafPolicy = new Policy();
            // Gson parses the stored JSON into accept groups. For a non-primitive array class
            // Primitives.wrap returns the class itself, so the cast only checks the type.
            Object tempPolicy = gson.fromJson(policy, (Type) MatchCriteria[][].class);

            uafPolicy.accepted = Primitives.wrap(MatchCriteria[][].class).cast(tempPolicy);

            // Without an account name the stored policy is used unfiltered, with no key IDs set.
            if (accountName != null) {
                filterPolicy(uafPolicy);
            }
            return uafPolicy;
        }

        /**
         * Keeps only the policy entries in which every rule has a registered key for its first
         * AAID under this facet and account, and pins each rule of a kept entry to the first such
         * key. For accepted [[A], [B, C]], where A and B have keys but C has none, the result is
         * [[A]] with A.keyIDs holding one key ID. If no entry survives, it throws
         * NO_SUITABLE_AUTHENTICATOR. Rules are changed in place.
         */
        public void filterPolicy(Policy uafPolicy) {
            KeyRecord[] keyRecords;
            Map<String, KeyRecord[]> keysDatabase;
            List<MatchCriteria[]> matchingPolicy;
            String facetId;

            // A null or empty app ID falls back to the application's own facet ID.
            if (appId != null && appId.length() != 0) {
                facetId = appId;
            } else {
                facetId = UafMessageUtils.getFacetId(SdkCore.getInstance().getContext());
            }

            // Caches lookups per AAID for this call only, so rules that repeat an AAID query the
            // registration database once.
            keysDatabase = new HashMap<>();
            matchingPolicy = new ArrayList<>();

            for(MatchCriteria[] policyEntry : uafPolicy.accepted) {
                boolean policyEntryRecognised = true;

                for(MatchCriteria policyRule : policyEntry) {
                    //If no suitable authenticator is found then this means 1 of the
                    //authenticators however we need to fail policy not individual MatchCriteria!
                    keyRecords = findAuthenticators(keysDatabase, policyRule, facetId);
                    if (keyRecords == null || keyRecords.length == 0) {
                        //Authenticator not found so set flag to indicate policy entry
                        //to be unrecognised
                        policyEntryRecognised = false;
                        break;
                    }
                    //Found a matching authenticator which matches policy so store
                    //its key ID so only that will be used for authentication.
                    policyRule.keyIDs = new String[1];
                    policyRule.keyIDs[0] = keyRecords[0].getKeyId();
                }
                if (policyEntryRecognised) {
                    matchingPolicy.add(policyEntry);
                }
            }

            if (matchingPolicy.size() == 0) {
                Logger2.error("No suitable authenticators found for generating OOTP.");
                throw new UafProcessingException(Error.NO_SUITABLE_AUTHENTICATOR);
            }
            else {
                // Replaces accepted with the surviving entries, in their original order.
                uafPolicy.accepted = matchingPolicy.toArray(new MatchCriteria[matchingPolicy.size()][]);
            }
        }

        /**
         * Only aaid[0] of the rule is consulted, so a rule with a null or empty AAID array throws,
         * and doInBackground reports that as UNEXPECTED_ERROR. A null database result is cached
         * too, because containsKey is true for a key mapped to null.
         */
        public KeyRecord[] findAuthenticators(Map<String, KeyRecord[]> keysDatabase, MatchCriteria policyRule, String facetId) {

            KeyRecord[] keyRecords;
            if(keysDatabase.containsKey(policyRule.aaid[0])) {
                keyRecords = keysDatabase.get(policyRule.aaid[0]);
            }
            else {
                keyRecords = SdkCore.getInstance().getRegistrationDatabase().getKeyRecords(policyRule.aaid[0],facetId,accountName);
                keysDatabase.put(policyRule.aaid[0], keyRecords);
            }

            return keyRecords;
        }

        @Override
        public Error doInBackground() {
            Error error = Error.NO_ERROR;
            try {
                // A null policy gives NO_SUITABLE_AUTHENTICATOR. Other exceptions from loading or
                // decrypting it become UNEXPECTED_ERROR.
                String policy = OtpPolicyStorage.loadPolicy();
                if (policy != null) {
                    generatedOtp = sendAuthRequest(policy);
                }
                else {
                    Logger2.error("No OOTP policy found.");
                    throw new UafProcessingException(Error.NO_SUITABLE_AUTHENTICATOR);
                }
            } catch (UafProcessingException e) {
                // CommonHelpers converts UafProcessingException here, so this case is kept apart
                // from the generic UNEXPECTED_ERROR below.
                error = CommonHelpers.appendErrorAndLog(e, new StringBuilder("OOTP Generation failed. Error: ["), "]");
            } catch (Throwable t) {
                CommonHelpers.logStringAndThrowable("Exception thrown during OOTP generation", t);
                error = Error.UNEXPECTED_ERROR;
            }

            return error;
        }

        @Override
        public void onPostExecute(Error error) {
            Logger2.debug("Generate OOTP post execute");
            // A zero code passes the request JSON to the processor with authCallback, so the
            // outcome comes back through OotpAuthenticationCallback. Any other code goes straight
            // to the caller's callback.
            if (error.getCode() == 0) {
                authProcessor.authenticate(generatedOtp,null,filter,authCallback);
            }
            else {
                Logger2.error("Generate OOTP error. Code: " + error.getCode() + ". Message: " + error.getMessage());
                callback.onUafAuthenticationFailed(error);
            }
        }
    }

    /**
     * The result of computeTimeWindow. timeStep is the index of the current window counted from
     * time zero, and remainingSeconds is the number of seconds until that window ends.
     */
    public class TimeWindow {
        public long timeStep;
        public int remainingSeconds;
    }
}
