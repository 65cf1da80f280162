/*
 * Models the email flow's steps as parcelable AutoValue variants of one abstract type. The
 * fragment tests the current step with instanceof and casts to the generated classes to read their
 * fields. Input carries the form data: email, error, message and enabled flag. InsertHashCode
 * carries the code-entry state along with the earlier input step and a rollback step. The create
 * factories set every field, so each new step starts from fixed defaults apart from the values the
 * caller passes in.
 */
package ar.bramevan.custom.challenge.emailAddress;

import android.os.Parcelable;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;
import ar.bramevan.util.UIMessage;

import com.google.auto.value.AutoValue;

import unnamed.VerificationState2;

public abstract class DatosEmailStep implements Parcelable {

    @AutoValue
    public abstract static class Input extends DatosEmailStep implements Parcelable {

        /**
         * Starts a blank form: empty inputError and message, disabled, empty email and eResumen
         * false. summariesRes is the only value taken from the caller, and it must be non-null.
         */
        public static Input create(GetSummariesRes.Success summariesRes) {
            $AutoValue_DatosEmailStep_Input.DatosEmailStepInputBuilder builder =
                    new $AutoValue_DatosEmailStep_Input.DatosEmailStepInputBuilder();
            if (summariesRes == null) {
                throw new NullPointerException("Null summariesRes");
            }
            builder.summariesRes = summariesRes;
            builder.setInputError(UIMessage.FromLiteral.empty);
            builder.setMessage(UIMessage.FromLiteral.empty);
            builder.setEnabled(false);
            builder.email = "";
            builder.eResumen = Boolean.FALSE;
            return builder.build();
        }

        /**
         * The public setters cover only these three fields; create assigns summariesRes, email and
         * eResumen on the generated builder directly.
         */
        @AutoValue.Builder
        public abstract static class InputBuilder {

            public abstract InputBuilder setInputError(UIMessage inputError);
            public abstract InputBuilder setMessage(UIMessage message);
            public abstract InputBuilder setEnabled(boolean enabled);
            public abstract Input build();
        }
    }

    @AutoValue
    public abstract static class InsertHashCode extends DatosEmailStep implements Parcelable {

        /**
         * summariesRes, email and submitStatus must be non-null, or a NullPointerException is
         * thrown. messageError, enumRes, inputStep and rollback may be null. inputError always
         * starts empty and submitting starts false.
         */
        public static InsertHashCode create(GetSummariesRes.Success summariesRes,
                                     String email,
                                     boolean adherirResumen,
                                     boolean maxFailAttempts,
                                     VerificationState2 submitStatus,
                                     String messageError,
                                     GetEnumRes.Success enumRes,
                                     DatosEmailStep.Input inputStep,
                                     DatosEmailStep rollback
                                     ) {
            $AutoValue_DatosEmailStep_InsertHashCode.Builder builder = new $AutoValue_DatosEmailStep_InsertHashCode.Builder();
            if (summariesRes == null) {
                throw new NullPointerException("Null summariesRes");
            }
            builder.summariesRes = summariesRes;
            if (email == null) {
                throw new NullPointerException("Null email");
            }
            builder.email = email;
            builder.adherirResumen = adherirResumen;
            // The shared empty message is checked too, and a failure is reported under the
            // inputError field it fills.
            UIMessage emptyMessage = UIMessage.FromLiteral.empty;
            if (emptyMessage == null) {
                throw new NullPointerException("Null inputError");
            }
            builder.inputError = emptyMessage;
            builder.submitting = Boolean.FALSE;
            if (submitStatus == null) {
                throw new NullPointerException("Null submitStatus");
            }
            builder.submitStatus = submitStatus;
            builder.messageError = messageError;
            builder.maxFailAttempts = maxFailAttempts;
            builder.enumRes = enumRes;
            // inputStep lets the back button return to the filled form; when it is null, the
            // fragment sends a BackToInputEvent instead.
            builder.inputStep = inputStep;
            builder.rollback = rollback;
            return builder.build();
        }

        @AutoValue.Builder
        public abstract static class InsertHashCodeBuilder {

            public abstract DatosEmailStep.InsertHashCode build();
        }
    }

    /**
     * Declares no properties of its own and is recognized by its type.
     */
    @AutoValue
    public abstract static class Initializing extends DatosEmailStep {

    }

    @AutoValue
    public abstract static class Error extends DatosEmailStep implements Parcelable {

    }

    @AutoValue
    public abstract static class Quit extends DatosEmailStep {

    }

    @AutoValue
    public abstract static class Complete extends DatosEmailStep {

    }
}
