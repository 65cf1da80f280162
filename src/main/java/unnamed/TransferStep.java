/*
 * Transfer states, each expressed as its own abstract AutoValue subclass, so states are told apart
 * by type rather than by a field. Only Error carries data.
 */
package unnamed;

import com.google.auto.value.AutoValue;

public abstract class TransferStep {

    @AutoValue public static abstract class Form extends TransferStep {}

    @AutoValue public static abstract class Loading extends TransferStep {}

    @AutoValue public static abstract class Idle extends TransferStep {}

    @AutoValue public static abstract class Review extends TransferStep {}

    @AutoValue public static abstract class Cancelled extends TransferStep {}

    @AutoValue public static abstract class Retry extends TransferStep {}

    @AutoValue public static abstract class Timeout extends TransferStep {}

    @AutoValue public static abstract class Done extends TransferStep {}

    @AutoValue public static abstract class Pending extends TransferStep {}

    @AutoValue public static abstract class Success extends TransferStep {}

    @AutoValue public static abstract class Summary extends TransferStep {}

    @AutoValue public static abstract class Confirm extends TransferStep {}

    /**
     * getPayload is the one property of any state, so AutoValue bases Error's equals and hashCode
     * on the QrCodePayment alone.
     */
    @AutoValue public static abstract class Error extends TransferStep {
        public abstract QrCodePayment getPayload();
    }
}
