/*
 * Immutable registration record built with AutoValue, whose generated class is
 * RegistrationStateImpl. It holds a RegistrationStatus, the last attempt and the retry delay. New
 * states come from newBuilder or toBuilder, and the three predicates read the status directly from
 * the generated class.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RegistrationState {

    /**
     * Sets the same values that newBuilder already supplies, so it equals newBuilder().build().
     * The field is not final, so it can be replaced at run time.
     */
    @NonNull
    public static RegistrationState INSTANCE = newBuilder()
            .setRetryDelay(0)
            .setRegistrationStatus(
                    RegistrationStatusHolder.RegistrationStatus.ATTEMPT_MIGRATION)
            .setLastAttempt(0)
            .build();

    /** Get The builder to build {@link RegistrationState} */
    @NonNull
    public static RegistrationStateBuilder newBuilder() {
        // Every property gets a default here, so build() succeeds even when the caller sets
        // nothing. A new state starts in ATTEMPT_MIGRATION with zero delay and zero last attempt.
        return new RegistrationStateImpl.Builder()
                .setRetryDelay(0)
                .setRegistrationStatus(
                        RegistrationStatusHolder.RegistrationStatus.ATTEMPT_MIGRATION)
                .setLastAttempt(0);
    }

    /** Convert {@link RegistrationState} to Builder. */
    @NonNull
    public abstract RegistrationState.RegistrationStateBuilder toBuilder();

    public boolean isRegisterError() {
        return ((RegistrationStateImpl) this).registrationStatus ==
                RegistrationStatusHolder.RegistrationStatus.REGISTER_ERROR;
    }

    /**
     * Both the not-generated and the migration status count as pending, so a default state is
     * pending, not registered.
     */
    public boolean isPending() {
        return ((RegistrationStateImpl) this).registrationStatus ==
                    RegistrationStatusHolder.RegistrationStatus.NOT_GENERATED ||
                        ((RegistrationStateImpl) this).registrationStatus ==
                RegistrationStatusHolder.RegistrationStatus.ATTEMPT_MIGRATION;
    }

    public boolean isRegistered() {
        return ((RegistrationStateImpl) this).registrationStatus ==
                RegistrationStatusHolder.RegistrationStatus.REGISTERED;
    }

    /** Builder Object Of {@link RegistrationState} */
    @AutoValue.Builder
    public abstract static class RegistrationStateBuilder {

        /** Set the {@link RegistrationStatusHolder.RegistrationStatus} to the current state */
        @NonNull
        public abstract RegistrationState.RegistrationStateBuilder setRegistrationStatus(
                @NonNull
                final RegistrationStatusHolder.RegistrationStatus registrationStatus
        );

        /** Set the last registration attempt */
        @NonNull
        public abstract RegistrationState.RegistrationStateBuilder setLastAttempt(long lastAttempt);

        /** Set the delay before the next registration attempt */
        @NonNull
        public abstract RegistrationState.RegistrationStateBuilder setRetryDelay(long retryDelay);

        /** build an object of {@link RegistrationState} */
        @NonNull
        public abstract RegistrationState build();

    }
}
