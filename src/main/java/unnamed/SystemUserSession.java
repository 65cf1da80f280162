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

    public interface SessionListener {
        void onError();

        void onSuccess();
    }

    // Static bridges of the Companion members, under the names Kotlin callers use.
    @JvmStatic
    public static final void logout(@NotNull String str, @NotNull Context context) {
        Companion.logTransactionWithContext(str, context);
    }

    @JvmStatic
    public static final void saveSystemUserId(@NotNull String str) {
        Companion.checkSystemUserSession(str);
    }

    @JvmStatic
    public static final void ensureSystemUserSession(@NotNull String str, @NotNull SessionListener sessionListener) {
        Companion.ensureSystemUserSession(str, sessionListener);
    }

    @JvmStatic
    public static final void logEvent(@NotNull String str) {
        Companion.logTransaction(str);
    }

    @JvmStatic
    public static final void logTransactionWithContext(@NotNull String str, @NotNull Context context) {
        Companion.logTransactionWithContext(str, context);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {

        }

        @JvmStatic
        public final void logTransaction(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "transaction");
            try {
                new AppSessionStore.PreferencesSessionStore(ApplicationContext.Companion.getAppContext()).addFeedbackTransactionLogout(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JvmStatic
        public final void logTransactionWithContext(@NotNull String str, @NotNull Context context) {
            Intrinsics.checkNotNullParameter(str, "transaction");
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                new AppSessionStore.PreferencesSessionStore(context).addFeedbackTransactionLogout(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JvmStatic
        public final void checkSystemUserSession(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "systemUserId");
            if (new AppSessionStore.PreferencesSessionStore(ApplicationContext.Companion.getAppContext()).getFeedbackProperties() == null) {
                Customer customerEntity = BanelcoSessionHelper.getCustomerEntity();
                MessageBuilder messageBuilder = new VerifyCustomerRequest(customerEntity.identificationNumber, customerEntity.identificationType);
                MessageBuilder messageBuilder2 = messageBuilder;
                SessionVerifyCallback sessionVerifyCallback = new SessionVerifyCallback(str);
                String str2 = "node14z@net.technisys.RF.50.01@PR.58@DB-MB-BI";
                BSRequestManager.sendRequestAsync(messageBuilder2.buildMessage(str2), sessionVerifyCallback);
            }
        }

        @JvmStatic
        public final void ensureSystemUserSession(@NotNull String str, @NotNull SessionListener sessionListener) {
            Intrinsics.checkNotNullParameter(str, "systemUserId");
            Intrinsics.checkNotNullParameter(sessionListener, "listener");
            if (new AppSessionStore.PreferencesSessionStore(ApplicationContext.Companion.getAppContext()).getFeedbackProperties() == null) {
                Customer customerEntity = BanelcoSessionHelper.getCustomerEntity();
                MessageBuilder messageBuilder = new VerifyCustomerRequest(customerEntity.identificationNumber, customerEntity.identificationType);
                MessageBuilder messageBuilder2 = messageBuilder;
                SessionRegistrationCallback sessionRegistrationCallback = new SessionRegistrationCallback(str, sessionListener);
                String str2 = "node14z@net.technisys.RF.50.01@PR.58@DB-MB-BI";
                BSRequestManager.sendRequestAsync(messageBuilder2.buildMessage(str2), sessionRegistrationCallback);
            } else {
                sessionListener.onSuccess();
            }
        }
    }
}
