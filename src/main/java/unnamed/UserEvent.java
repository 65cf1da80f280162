/*
 * Closed set of user or session states, each an AutoValue subclass of one abstract base. Only
 * Login carries data: the respondent user, the domain, three validation flags, the SMS type and an
 * id. The other events are told apart by type alone.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;

import com.google.auto.value.AutoValue;

public abstract class UserEvent {

    @AutoValue
    public abstract static class Loading extends UserEvent {}

    @AutoValue
    public abstract static class Login extends UserEvent {


        /**
         * Login is obtained through this factory, which returns a LoginData built from the
         * arguments in parameter order.
         */
        public static Login create(RespondentUser respondentUser,
                                   String domain,
                                   boolean needsPasswordChange,
                                   boolean needsSmsValidation,
                                   boolean needsAudioValidation,
                                   SmsType smsType,
                                   String id) {
            return new LoginData(
                    respondentUser,
                    domain,
                    needsPasswordChange,
                    needsSmsValidation,
                    needsAudioValidation,
                    smsType,
                    id);
        }
    }

    /**
     * Idle, Pending, Expired, Timeout, Locked, Cancelled, Empty and Failed declare no properties,
     * so a consumer can only distinguish them with instanceof or class checks.
     */
    @AutoValue
    public abstract static class Idle extends UserEvent {}

    @AutoValue
    public abstract static class Pending extends UserEvent {}

    @AutoValue
    public abstract static class Expired extends UserEvent {}

    @AutoValue
    public abstract static class Timeout extends UserEvent {}

    @AutoValue
    public abstract static class Locked extends UserEvent {}

    @AutoValue
    public abstract static class Cancelled extends UserEvent {}

    @AutoValue
    public abstract static class Empty extends UserEvent {}

    @AutoValue
    public abstract static class Failed extends UserEvent {}
}
