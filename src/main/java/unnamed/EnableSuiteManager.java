/*
 * Drives a per-operator security-suite flow: it asks an enum service for the suite parameter,
 * builds security requests from stored session values plus freshly collected device data, and
 * saves or clears the session values the server returns. The state shared by these steps lives in
 * the preferences session store, keyed by executingOperatorId: cookie, session ID, transaction ID
 * and triggered rule action. saveSessionFromResponse writes those values, buildTransactionData
 * reads them and clearSuiteSession blanks the two IDs, so a request built before any save carries
 * whatever the store already holds. The static methods on the outer class forward to the Companion
 * instance.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import ar.bramevan.ApplicationContext;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.custom.challenge.emailAddress.results.$AutoValue_GetEnumRes_Success;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.echeck.ui.emit_check.$AutoValue_BSEnum;
import ar.bramevan.custom.echeck.ui.emit_check.BSEnum;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EnableSuiteManager {
    @NotNull
    public static final String RULE_ACTION_CODE_ALLOW = "ALLOW";
    @NotNull
    public static final String RULE_ACTION_CODE_CHALLENGE = "CHALLENGE";
    @NotNull
    public static final String RULE_ACTION_CODE_DENY = "DENY";
    /**
     * SuiteEnumCallback looks up this same mnemonic using a literal string, so a change to this
     * value must be made there as well.
     */
    @NotNull
    public static final String SUITE_ENUM_CHANGE_PWD_PARAMETER_CODE = "MOBILE_CHG_PWD";
    @NotNull
    public static final String SUITE_ENUM_LOAN_PARAMETER_CODE = "MOBILE_LOAN";
    @NotNull
    public static final String SUITE_ENUM_MANDATE_PARAMETER_CODE = "MOBILE_MANDATE";
    /**
     * Enum name requested by both enableSuite and enableSuiteWithHeader; the callbacks then read
     * entries out of its list.
     */
    @NotNull
    public static final String SUITE_ENUM_PARAMETER = "enabledSuite";
    @NotNull
    public static final String SUITE_ENUM_PARAMETER_CODE = "BVENABLED";
    @NotNull
    public static final String SUITE_ENUM_TOKEN_PARAMETER_CODE = "MOBILE_ACT_SOFTOKEN";
    @NotNull
    public static final String SUITE_ENUM_TRANSFER_PARAMETER_CODE = "MOBILE_TRANSFER";
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Requests the suite parameter and hands the response to EnumSoftokenCallback, with
     * transaction data built from empty strings and nulls. Exceptions thrown while starting the
     * request go, with the listener, to CommonHelpers.printAndDeliverEmpty and are not rethrown.
     */
    @JvmStatic
    public static final void enableSuite(@NotNull String executingOperatorId, @NotNull String identificationNumber,
            @NotNull String identificationType, @NotNull String rol, @NotNull ReceiptCallback listener) {
        Intrinsics.checkNotNullParameter(executingOperatorId, "executingOperatorId");
        Intrinsics.checkNotNullParameter(identificationNumber, "identificationNumber");
        Intrinsics.checkNotNullParameter(identificationType, "identificationType");
        Intrinsics.checkNotNullParameter(rol, "rol");
        Intrinsics.checkNotNullParameter(listener, "listener");
        try {
            MaskedTransaction transactionData = MaskedTransaction.Companion.create("", "", null, null, "");
            Companion.requestSuiteParameter(SUITE_ENUM_PARAMETER, new EnumSoftokenCallback(executingOperatorId, transactionData, identificationNumber, identificationType, rol, listener));
        } catch (Exception e) {
            CommonHelpers.printAndDeliverEmpty(e, listener);
        }
    }

    @JvmStatic
    public static final void enableSuiteWithHeader(@NotNull String executingOperatorId, @NotNull MaskedTransaction transactionData,
            @Nullable SecurityHeader header, @NotNull String identificationNumber, @NotNull String identificationType,
            @NotNull String rol, @NotNull ReceiptCallback listener) {
        Companion.enableSuiteWithHeader(executingOperatorId, transactionData, header, identificationNumber, identificationType, rol, listener);
    }

    @JvmStatic
    @NotNull
    public static final SecurityRequest buildTransactionData(@NotNull String executingOperatorId, boolean includeIdentification,
            @Nullable SecurityRiskRequest securityRiskRequest, @Nullable MaskedTransaction maskedTransaction) {
        return Companion.buildTransactionData(executingOperatorId, includeIdentification, securityRiskRequest, maskedTransaction);
    }

    @JvmStatic
    @NotNull
    public static final String getEnumDescription(@NotNull GetEnumRes.Success enumRes, @NotNull String codeMessage) {
        return Companion.getEnumDescription(enumRes, codeMessage);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Starts the header-carrying flow: the enum response passes through EnumResponseCallback,
         * then SuiteEnumCallback builds and sends the request, and SuiteSessionCallback updates
         * the stored session before the caller's listener runs. Only exceptions thrown while
         * starting the enum request are caught here.
         */
        @JvmStatic
        public final void enableSuiteWithHeader(@NotNull String executingOperatorId, @NotNull MaskedTransaction transactionData,
                @Nullable SecurityHeader header, @NotNull String identificationNumber, @NotNull String identificationType,
                @NotNull String rol, @NotNull ReceiptCallback listener) {
            Intrinsics.checkNotNullParameter(executingOperatorId, "executingOperatorId");
            Intrinsics.checkNotNullParameter(transactionData, "transactionData");
            Intrinsics.checkNotNullParameter(identificationNumber, "identificationNumber");
            Intrinsics.checkNotNullParameter(identificationType, "identificationType");
            Intrinsics.checkNotNullParameter(rol, "rol");
            Intrinsics.checkNotNullParameter(listener, "listener");
            try {
                requestSuiteParameter(EnableSuiteManager.SUITE_ENUM_PARAMETER, new SuiteEnumCallback(executingOperatorId, header, transactionData, identificationNumber, identificationType, rol, listener));
            } catch (Exception e) {
                CommonHelpers.printAndDeliverEmpty(e, listener);
            }
        }

        /**
         * Assembles a SecurityRequest from device data, the stored cookie, optional identification
         * and an optional risk request. With includeIdentification false the identification part
         * is null; with it true the stored session and transaction IDs are read. A non-null
         * securityRiskRequest is changed in place, because its triggeredRuleAction is overwritten
         * with the stored value. The SDK client must already hold a device-data collector,
         * otherwise IllegalStateException is thrown and not caught here.
         */
        @JvmStatic
        @NotNull
        public final SecurityRequest buildTransactionData(@NotNull String executingOperatorId, boolean includeIdentification,
                @Nullable SecurityRiskRequest securityRiskRequest, @Nullable MaskedTransaction maskedTransaction) {
            Intrinsics.checkNotNullParameter(executingOperatorId, "executingOperatorId");
            Context context = ApplicationContext.Companion.getAppContext();
            AppSessionStore manager = new AppSessionStore.PreferencesSessionStore(context);
            Context deviceContext = ApplicationContext.Companion.getAppContext();
            DeviceDataInitializer deviceDataInitializer = new DeviceDataInitializer(deviceContext);
            IdentificationDataRequest identificationDataRequest;
            if (includeIdentification) {
                String sessionId = manager.getSessionId(executingOperatorId);
                // Throws if the store returns null for either ID; an empty string passes.
                Intrinsics.checkNotNullExpressionValue(sessionId, "manager.getSuiteSegurida\u2026onId(executingOperatorId)");
                String transactionId = manager.getTransactionId(executingOperatorId);
                Intrinsics.checkNotNullExpressionValue(transactionId, "manager.getSuiteSegurida\u2026onId(executingOperatorId)");
                Intrinsics.checkNotNullParameter(sessionId, "sessionId");
                Intrinsics.checkNotNullParameter(transactionId, "transactionId");
                identificationDataRequest = new IdentificationDataRequest(sessionId, transactionId);
            } else {
                identificationDataRequest = null;
            }
            if (securityRiskRequest != null) {
                securityRiskRequest.triggeredRuleAction = manager.getTriggeredRuleAction(executingOperatorId);
            }
            // Collect the device data, then release the SDK session and its looper.
            MobileSdkClient sdkClient = deviceDataInitializer.instance;
            String collect;
            // Locking the client instance keeps the collector, timestamp flag and custom values
            // consistent while the payload is built. If building throws JsonException, the
            // exception's text becomes the collected value, so the request still goes out with
            // that string in place of device data.
            synchronized (sdkClient) {
                if (sdkClient.mCollectDeviceData == null) {
                    throw new IllegalStateException("Mobile SDK was not initialized");
                }
                try {
                    collect = sdkClient.mCollectDeviceData.buildPayload(sdkClient.mAddTimestamp, sdkClient.mCustomValues);
                } catch (JsonException e) {
                    e.printStackTrace();
                    collect = e.toString();
                }
            }
            // After this block mCollectDeviceData is null, so a later call succeeds only if
            // something re-creates the collector before it reaches the check above.
            MobileSdkClient releasedClient = deviceDataInitializer.instance;
            synchronized (releasedClient) {
                DeviceDataCollector mCollectDeviceData = releasedClient.mCollectDeviceData;
                if (mCollectDeviceData != null) {
                    mCollectDeviceData.release();
                    releasedClient.mCollectDeviceData = null;
                }
                releasedClient.mCollectDeviceDataBuilder = null;
                releasedClient.mCustomValues.clear();
                // Quits the calling thread's looper only when the client recorded creating one.
                // Errors from quit are ignored, and the status is still set to missing so the quit
                // is not repeated.
                if (releasedClient.looperStatus.equals(MobileSdkClient.LooperStatus.LooperCreated) && Looper.myLooper() != null) {
                    try {
                        Looper.myLooper().quit();
                    } catch (Exception e) {
                    }
                    releasedClient.looperStatus = MobileSdkClient.LooperStatus.LooperMissing;
                }
            }
            Intrinsics.checkNotNullExpressionValue(collect, "result");
            String suiteSeguridadCookie = manager.getCookie(executingOperatorId);
            Intrinsics.checkNotNullExpressionValue(suiteSeguridadCookie, "manager.getSuiteSegurida\u2026okie(executingOperatorId)");
            Intrinsics.checkNotNullParameter(collect, "collectInfo");
            Intrinsics.checkNotNullParameter(suiteSeguridadCookie, "deviceTokenCookie");
            return new SecurityRequest(new DeviceInfoRequest(collect, suiteSeguridadCookie), identificationDataRequest, securityRiskRequest, maskedTransaction);
        }

        /**
         * Fetches the named enum; EnumResponseCallback forwards to listener.onReceiptReady only
         * those responses that parse as GetEnumRes.Success and turns every other receipt into
         * onError.
         */
        @JvmStatic
        public final void requestSuiteParameter(@NotNull String parameter, @NotNull ReceiptCallback listener) {
            Intrinsics.checkNotNullParameter(parameter, "parameter");
            Intrinsics.checkNotNullParameter(listener, "listener");
            new MassiveSelectEnumByNameService("MS", "ar", parameter, "es", "").execute(new EnumResponseCallback(listener));
        }

        /**
         * Blanks only the session and transaction IDs for the operator, while the cookie and
         * triggered rule action stay stored; a later buildTransactionData with identification then
         * sends the empty IDs.
         */
        @JvmStatic
        public final void clearSuiteSession(@NotNull String executingOperatorId) {
            Intrinsics.checkNotNullParameter(executingOperatorId, "executingOperatorId");
            AppSessionStore manager = new AppSessionStore.PreferencesSessionStore(ApplicationContext.Companion.getAppContext());
            manager.setSessionId(executingOperatorId, "");
            manager.setTransactionId(executingOperatorId, "");
        }

        /**
         * Returns the long description of the first entry whose mnemonic equals codeMessage, or an
         * empty string when none matches. For example, with codeMessage "MOBILE_CHG_PWD" and
         * entries whose mnemonics are "MOBILE_LOAN" then "MOBILE_CHG_PWD", the second entry's
         * longDesc is returned. A matching entry with a null longDesc throws.
         */
        @JvmStatic
        @NotNull
        public final String getEnumDescription(@NotNull GetEnumRes.Success enumRes, @NotNull String codeMessage) {
            Intrinsics.checkNotNullParameter(enumRes, "enumRes");
            Intrinsics.checkNotNullParameter(codeMessage, "codeMessage");
            for (BSEnum bsEnum : (($AutoValue_GetEnumRes_Success) enumRes).enumList) {
                if (Intrinsics.areEqual(codeMessage, (($AutoValue_BSEnum) bsEnum).mnemonic)) {
                    String longDesc = (($AutoValue_BSEnum) bsEnum).longDesc;
                    Intrinsics.checkNotNullExpressionValue(longDesc, "bsEnum.longDesc()");
                    return longDesc;
                }
            }
            return "";
        }

        /**
         * Copies session values from a response into the store for the operator. Cookie, session
         * ID and transaction ID are written only when non-empty, so an empty field keeps the
         * previous value. The triggered rule action, when requested, is written as given, even if
         * empty.
         */
        @JvmStatic
        public final void saveSessionFromResponse(@NotNull JsonObject response, @NotNull String executingOperatorId, boolean saveRuleAction) {
            Intrinsics.checkNotNullParameter(response, "response");
            Intrinsics.checkNotNullParameter(executingOperatorId, "executingOperatorId");
            try {
                SecurityInfo fromJson = SecurityInfo.fromJson(response);
                AppSessionStore.PreferencesSessionStore preferencesSessionStore = new AppSessionStore.PreferencesSessionStore(ApplicationContext.Companion.getAppContext());
                if (!Intrinsics.areEqual("", fromJson.deviceTokenCookie)) {
                    preferencesSessionStore.setCookie(executingOperatorId, fromJson.deviceTokenCookie);
                }
                if (!Intrinsics.areEqual("", fromJson.sessionId)) {
                    preferencesSessionStore.setSessionId(executingOperatorId, fromJson.sessionId);
                }
                if (!Intrinsics.areEqual("", fromJson.transactionId)) {
                    preferencesSessionStore.setTransactionId(executingOperatorId, fromJson.transactionId);
                }
                if (saveRuleAction) {
                    preferencesSessionStore.setTriggeredRuleAction(executingOperatorId, fromJson.triggeredRuleAction);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
