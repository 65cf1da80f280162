/*
 * Records logout feedback transactions and makes sure session feedback properties are stored for
 * the current customer, with static bridges forwarding to the Companion. When the preferences
 * session store holds no feedback properties, a verification request for the session customer's
 * identification is sent asynchronously. Its callback chain (verification, then a system user
 * request) stores the properties. ensureSystemUserSession also reports the outcome to a listener,
 * while checkSystemUserSession reports nothing, and properties that are already stored skip both
 * requests.
 */
package unnamed;

import android.content.Context;

import ar.bramevan.ApplicationContext;
import ar.bramevan.communication.services.common.entities.Customer;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SystemUserSession {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Notified by ensureSystemUserSession and its callback chain; onSuccess means the properties
     * were already stored, were stored now, or the verification result was not a Success.
     */
    public interface SessionListener {
        void onError();

        void onSuccess();
    }

    // Static bridges of the Companion members, under the names Kotlin callers use.
    @JvmStatic
    public static final void logout(@NotNull String transaction, @NotNull Context context) {
        Companion.logTransactionWithContext(transaction, context);
    }

    @JvmStatic
    public static final void saveSystemUserId(@NotNull String systemUserId) {
        // saveSystemUserId forwards to checkSystemUserSession, which may send the verification
        // request; the id is only carried into the callback chain.
        Companion.checkSystemUserSession(systemUserId);
    }

    @JvmStatic
    public static final void ensureSystemUserSession(@NotNull String systemUserId, @NotNull SessionListener sessionListener) {
        Companion.ensureSystemUserSession(systemUserId, sessionListener);
    }

    @JvmStatic
    public static final void logEvent(@NotNull String transaction) {
        // Uses the application context, unlike logTransactionWithContext, which takes the caller's
        // context.
        Companion.logTransaction(transaction);
    }

    @JvmStatic
    public static final void logTransactionWithContext(@NotNull String transaction, @NotNull Context context) {
        Companion.logTransactionWithContext(transaction, context);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {

        }

        @JvmStatic
        public final void logTransaction(@NotNull String transaction) {
            Intrinsics.checkNotNullParameter(transaction, "transaction");
            // Store failures are printed and swallowed, so they never reach the caller.
            try {
                new AppSessionStore.PreferencesSessionStore(ApplicationContext.Companion.getAppContext()).addFeedbackTransactionLogout(transaction);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JvmStatic
        public final void logTransactionWithContext(@NotNull String transaction, @NotNull Context context) {
            Intrinsics.checkNotNullParameter(transaction, "transaction");
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                new AppSessionStore.PreferencesSessionStore(context).addFeedbackTransactionLogout(transaction);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JvmStatic
        public final void checkSystemUserSession(@NotNull String systemUserId) {
            Intrinsics.checkNotNullParameter(systemUserId, "systemUserId");
            // The stored feedback properties act as the done flag: once SessionLogCallback has
            // saved them, later calls send nothing.
            if (new AppSessionStore.PreferencesSessionStore(ApplicationContext.Companion.getAppContext()).getFeedbackProperties() == null) {
                // customerEntity is dereferenced directly, so a session customer must be present
                // before this is called.
                Customer customerEntity = BanelcoSessionHelper.getCustomerEntity();
                MessageBuilder messageBuilder = new VerifyCustomerRequest(customerEntity.identificationNumber, customerEntity.identificationType);
                MessageBuilder messageBuilder2 = messageBuilder;
                SessionVerifyCallback sessionVerifyCallback = new SessionVerifyCallback(systemUserId);
                String channelMnemonic = "node14z@net.technisys.RF.50.01@PR.58@DB-MB-BI";
                BSRequestManager.sendRequestAsync(messageBuilder2.buildMessage(channelMnemonic), sessionVerifyCallback);
            }
        }

        @JvmStatic
        public final void ensureSystemUserSession(@NotNull String systemUserId, @NotNull SessionListener sessionListener) {
            Intrinsics.checkNotNullParameter(systemUserId, "systemUserId");
            Intrinsics.checkNotNullParameter(sessionListener, "listener");
            // Both branches end in a listener call: immediately here when properties are already
            // stored, or later from the callback chain.
            if (new AppSessionStore.PreferencesSessionStore(ApplicationContext.Companion.getAppContext()).getFeedbackProperties() == null) {
                Customer customerEntity = BanelcoSessionHelper.getCustomerEntity();
                MessageBuilder messageBuilder = new VerifyCustomerRequest(customerEntity.identificationNumber, customerEntity.identificationType);
                MessageBuilder messageBuilder2 = messageBuilder;
                SessionRegistrationCallback sessionRegistrationCallback = new SessionRegistrationCallback(systemUserId, sessionListener);
                String channelMnemonic = "node14z@net.technisys.RF.50.01@PR.58@DB-MB-BI";
                BSRequestManager.sendRequestAsync(messageBuilder2.buildMessage(channelMnemonic), sessionRegistrationCallback);
            } else {
                sessionListener.onSuccess();
            }
        }
    }
}
