/*
 * A closed set of verification screen states: the private constructor means only the nested
 * classes can extend it. Each nested type is an AutoValue base, and its static factories return
 * concrete classes such as RollbackError, NumberViewState and CompleteResult. The four- and
 * six-digit input states are changed through AutoValue builders obtained from toBuilder.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.util.UIMessage;
import ar.bramevan.virtualWallet.common.Token;

import com.google.auto.value.AutoValue;

public abstract class VerificationState {

    private VerificationState() {
    }

    @AutoValue
    public abstract static class LoadingResult extends VerificationState {
    }

    @AutoValue
    public abstract static class ErrorResult extends VerificationState {
        public static ErrorResult forError(CMMError error, VerificationState toRollBack) {
            // Keeps the state to roll back to alongside the error, with -1 as the third argument.
            return new RollbackError(error, toRollBack, -1);
        }
    }

    @AutoValue
    public abstract static class MessagesResult extends VerificationState {

        /**
         * Uses the empty literal for all four texts and disables verify, giving a blank, inactive
         * message state.
         */
        public static MessagesResult empty() {
            UIMessage emptyMessage = UIMessage.FromLiteral.empty;
            return create(false, emptyMessage, emptyMessage, emptyMessage, emptyMessage);
        }

        public static MessagesResult create(boolean isVerifyEnabled,
                                            UIMessage title,
                                            UIMessage message,
                                            UIMessage errorMessage,
                                            UIMessage buttonText) {
            return new NumberViewState(isVerifyEnabled, title, message, errorMessage, buttonText);
        }
    }

    @AutoValue
    public abstract static class TokenResult extends VerificationState {

        public static TokenResult forToken(String verificationType,
                                           int attemptsCode,
                                           VerificationState fromState,
                                           String secondToken,
                                           Token aoToken) {
            // Bundles the token result with the state it came from and the attempts code.
            return new CompleteResult(verificationType, attemptsCode, fromState, secondToken, aoToken);
        }
    }

    @AutoValue
    public abstract static class FourDigitInput extends VerificationState {

        public boolean isFourDigits() {
            // Casts to Code, so this only works on instances of Code. For example, an inputCode of
            // "1234" gives true and "123" gives false, and a null inputCode throws
            // NullPointerException.
            return ((Code) this).inputCode.length() == 4;
        }

        /**
         * toBuilder copies the current values so that single fields can be changed, and build
         * returns a new state without altering this one.
         */
        public abstract FourDigitInputBuilder toBuilder();

        @AutoValue.Builder
        public abstract static class FourDigitInputBuilder {
            public abstract FourDigitInputBuilder setInputCode(String code);
            public abstract FourDigitInputBuilder setEnabled(boolean isVerifyEnabled);
            public abstract FourDigitInputBuilder setRetryCount(int retryCount);
            public abstract FourDigitInputBuilder setAttempts(int attemptsCount);
            public abstract FourDigitInputBuilder setMessageIcon(Outcome2 messageIcon);
            public abstract FourDigitInputBuilder setMessageStyle(VerificationState2 messageStyle);

            public abstract FourDigitInput build();
        }
    }

    @AutoValue
    public abstract static class SixDigitInput extends VerificationState {

        public boolean isSixDigits() {
            // The same check for exactly six characters, through a cast to CodeVerificationState;
            // "123456" gives true.
            return ((CodeVerificationState) this).inputCode.length() == 6;
        }

        public abstract SixDigitInputBuilder toBuilder();

        @AutoValue.Builder
        public abstract static class SixDigitInputBuilder {
            public abstract SixDigitInputBuilder setInputCode(String inputCode);
            public abstract SixDigitInputBuilder setEnabled(boolean isVerifyEnabled);
            public abstract SixDigitInputBuilder setRetryCount(int retryCount);
            public abstract SixDigitInputBuilder setAttempts(int attemptsCount);
            public abstract SixDigitInputBuilder setMessageIcon(Outcome2 messageIcon);
            public abstract SixDigitInputBuilder setMessageStyle(VerificationState2 messageStyle);

            public abstract SixDigitInput build();
        }
    }

    @AutoValue
    public abstract static class InitialState extends VerificationState {

    }
}
