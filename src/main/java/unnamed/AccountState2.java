/*
 * Models the states an account screen can be in as subclasses of one abstract type, some of them
 * carrying data. EmailSent holds an email, Error holds a service error result, Loading holds a
 * loading type with an optional message, and QrCode holds an account for QR display. Each
 * constructor that takes a required argument throws on null. Only Error defines value equality,
 * hashing and a readable toString from its wrapped result. The other states compare by identity,
 * so two separate Empty instances are not equal.
 */
package unnamed;

import ar.bramevan.custom.accountDetail.data.QRCodeAccount;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public abstract class AccountState2 {

    public static final class Empty extends AccountState2 {
    }

    public static final class Success extends AccountState2 {
    }

    public static final class EmailSent extends AccountState2 {
        @NotNull
        public final String email;

        public EmailSent(@NotNull String emailAddress) {
            super();
            // A null argument is reported under the name "email", the field's name, not the
            // parameter's.
            Intrinsics.checkNotNullParameter(emailAddress, "email");
            this.email = emailAddress;
        }
    }

    public static final class Error extends AccountState2 {
        @NotNull
        public final ServiceErrorResult3 errorCmm;

        public Error(@NotNull ServiceErrorResult3 errorResult) {
            super();
            Intrinsics.checkNotNullParameter(errorResult, "errorCmm");
            this.errorCmm = errorResult;
        }

        /**
         * Two Error states are equal when their wrapped results are equal by the results' own
         * equals. hashCode below uses the same single field, so the two stay consistent.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AccountState2.Error)) {
                return false;
            }

            Error error = (Error) obj;
            if (!Intrinsics.areEqual(this.errorCmm, error.errorCmm)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return this.errorCmm.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            // Produces text of the form Error(errorCmm=<the result's toString>).
            StringBuilder a2 = CommonHelpers.newBuilderWithString("Error(errorCmm=");

            a2.append(this.errorCmm);

            a2.append(')');

            return a2.toString();
        }
    }

    public static final class Loading extends AccountState2 {
        @NotNull
        public final SecurityMode loadingType;
        @Nullable
        public final String message;

        public Loading(@NotNull SecurityMode securityMode, String loadingMessage, int defaultsMask) {
            super();
            Intrinsics.checkNotNullParameter(securityMode, "loadingType");

            // Bit 2 of defaultsMask means no message was supplied. For mask 2 or 3 the message
            // becomes null whatever string was passed; for mask 0 or 1 the given string is kept.
            // No other bit has any effect.
            int maskedFlags = defaultsMask & 2;

            this.loadingType = securityMode;

            this.message = maskedFlags != 0 ? null : loadingMessage;
        }
    }

    public static final class QrCode extends AccountState2 {
        @NotNull
        public final QRCodeAccount qrCodeAccount;

        public QrCode(@NotNull QRCodeAccount qRCodeAccount) {
            super();
            Intrinsics.checkNotNullParameter(qRCodeAccount, "qrCodeAccount");
            this.qrCodeAccount = qRCodeAccount;
        }
    }
}
