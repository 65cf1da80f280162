/*
 * Holds the settings for one login attempt as final fields: an alias, login and validation types,
 * contact data, security answers, an avatar choice and several yes/no flags. The constructor
 * requires typeLogin and typeValidations. The other object fields may be null, and the booleans
 * are primitives. equals, hashCode and toString cover all fourteen fields. Builder keeps the
 * booleans boxed so that an unset flag (null) can be told apart from false. build() rejects the
 * object if any required value is unset and otherwise creates the concrete Parcelable subclass.
 * toBuilder() copies an instance back into a Builder.
 */
package ar.bramevan.custom.login.values;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.entities.QuestionAnswer;
import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;

import java.util.ArrayList;

import unnamed.ContactType2;
import unnamed.LoginType;
import unnamed.MapType;

public abstract class $AutoValue_LoginParameters extends LoginParameters {
    /**
     * May be null. It is compared, hashed and written to a parcel with an explicit null check.
     */
    public final String alias;

    /**
     * Primitive, so it is never null here. Builder holds the matching value as a Boolean and
     * treats null there as unset.
     */
    public final boolean validationsRnp;

    /**
     * Required: the constructor and build() both refuse null, so equals and hashCode use it
     * without a guard.
     */
    public final LoginType typeLogin;

    public final boolean adherirResumen;

    public final GetSummariesRes.Success summariesRes;

    public final String email;

    public final String phone;

    /**
     * The list is stored as passed in. equals uses ArrayList.equals, which compares the elements
     * in order.
     */
    public final ArrayList<QuestionAnswer> questionAnswers;

    public final String selectAvatar;

    public final boolean updateEmailAddress;

    public final boolean updatePhoneNumber;

    /**
     * Required in the same way as typeLogin.
     */
    public final ContactType2 typeValidations;

    public final MapType typeClient;

    public final boolean showIdResumen;

    public $AutoValue_LoginParameters(@Nullable String alias,
            boolean validationsRnp,
            LoginType typeLogin,
            boolean adherirResumen,
            @Nullable GetSummariesRes.Success summariesRes,
            @Nullable String email,
            @Nullable String phone,
            @Nullable ArrayList<QuestionAnswer> questionAnswers,
            @Nullable String selectAvatar,
            boolean updateEmailAddress,
            boolean updatePhoneNumber,
            ContactType2 typeValidations,
            @Nullable MapType typeClient,
            boolean showIdResumen) {
        this.alias = alias;
        this.validationsRnp = validationsRnp;
        if (typeLogin == null) {
            throw new NullPointerException("Null typeLogin");
        }
        this.typeLogin = typeLogin;
        this.adherirResumen = adherirResumen;
        this.summariesRes = summariesRes;
        this.email = email;
        this.phone = phone;
        this.questionAnswers = questionAnswers;
        this.selectAvatar = selectAvatar;
        this.updateEmailAddress = updateEmailAddress;
        this.updatePhoneNumber = updatePhoneNumber;
        if (typeValidations == null) {
            throw new NullPointerException("Null typeValidations");
        }
        this.typeValidations = typeValidations;
        this.typeClient = typeClient;
        this.showIdResumen = showIdResumen;
    }

    @Override
    public String toString() {
        return "LoginParameters{"
                + "alias=" + alias + ", "
                + "validationsRnp=" + validationsRnp + ", "
                + "typeLogin=" + typeLogin + ", "
                + "adherirResumen=" + adherirResumen + ", "
                + "summariesRes=" + summariesRes + ", "
                + "email=" + email + ", "
                + "phone=" + phone + ", "
                + "questionAnswers=" + questionAnswers + ", "
                + "selectAvatar=" + selectAvatar + ", "
                + "updateEmailAddress=" + updateEmailAddress + ", "
                + "updatePhoneNumber=" + updatePhoneNumber + ", "
                + "typeValidations=" + typeValidations + ", "
                + "typeClient=" + typeClient + ", "
                + "showIdResumen=" + showIdResumen
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LoginParameters) {
            $AutoValue_LoginParameters that = ($AutoValue_LoginParameters) o;
            // Primitive flags are compared with ==, required objects are compared with equals, and
            // nullable ones use a null-aware ternary so that two nulls match.
            return (this.alias == null ? that.alias == null : this.alias.equals(that.alias))
                    && this.validationsRnp == that.validationsRnp
                    && this.typeLogin.equals(that.typeLogin)
                    && this.adherirResumen == that.adherirResumen
                    && (this.summariesRes == null ? that.summariesRes == null : this.summariesRes.equals(that.summariesRes))
                    && (this.email == null ? that.email == null : this.email.equals(that.email))
                    && (this.phone == null ? that.phone == null : this.phone.equals(that.phone))
                    && (this.questionAnswers == null ? that.questionAnswers == null : this.questionAnswers.equals(that.questionAnswers))
                    && (this.selectAvatar == null ? that.selectAvatar == null : this.selectAvatar.equals(that.selectAvatar))
                    && this.updateEmailAddress == that.updateEmailAddress
                    && this.updatePhoneNumber == that.updatePhoneNumber
                    && this.typeValidations.equals(that.typeValidations)
                    && (this.typeClient == null ? that.typeClient == null : this.typeClient.equals(that.typeClient))
                    && this.showIdResumen == that.showIdResumen;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The same multiply-by-1000003-then-XOR fold is applied over all fourteen fields in
        // declaration order. Booleans add 1231 for true and 1237 for false, the values
        // Boolean.hashCode uses. For example, a first field alias = null leaves 1000003 ^ 0 =
        // 1000003 before the next multiply.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (alias == null) ? 0 : alias.hashCode();
        h$ *= 1000003;
        h$ ^= validationsRnp ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= typeLogin.hashCode();
        h$ *= 1000003;
        h$ ^= adherirResumen ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (summariesRes == null) ? 0 : summariesRes.hashCode();
        h$ *= 1000003;
        h$ ^= (email == null) ? 0 : email.hashCode();
        h$ *= 1000003;
        h$ ^= (phone == null) ? 0 : phone.hashCode();
        h$ *= 1000003;
        h$ ^= (questionAnswers == null) ? 0 : questionAnswers.hashCode();
        h$ *= 1000003;
        h$ ^= (selectAvatar == null) ? 0 : selectAvatar.hashCode();
        h$ *= 1000003;
        h$ ^= updateEmailAddress ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= updatePhoneNumber ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= typeValidations.hashCode();
        h$ *= 1000003;
        h$ ^= (typeClient == null) ? 0 : typeClient.hashCode();
        h$ *= 1000003;
        h$ ^= showIdResumen ? 1231 : 1237;
        return h$;
    }

    @Override
    public LoginParametersBuilder toBuilder() {
        // The returned Builder carries every current value, so each flag is already set, and
        // build() on it passes the required checks unless a field is changed to null.
        return new Builder(this);
    }

    public static class Builder extends LoginParametersBuilder {
        public String alias;
        /**
         * The flags are boxed here so that null can mean "not set yet". build() reports each null
         * flag as missing instead of defaulting it to false.
         */
        public Boolean validationsRnp;
        public LoginType typeLogin;
        public Boolean adherirResumen;
        public GetSummariesRes.Success summariesRes;
        public String email;
        public String phone;
        public ArrayList<QuestionAnswer> questionAnswers;
        public String selectAvatar;
        public Boolean updateEmailAddress;
        public Boolean updatePhoneNumber;
        public ContactType2 typeValidations;
        public MapType typeClient;
        public Boolean showIdResumen;
        public Builder() {
        }
        /**
         * The cast expects this class or a subclass. Each primitive flag is autoboxed into the
         * matching Boolean field.
         */
        private Builder(LoginParameters source) {
            $AutoValue_LoginParameters sourceParameters = ($AutoValue_LoginParameters) source;
            this.alias = sourceParameters.alias;
            this.validationsRnp = sourceParameters.validationsRnp;
            this.typeLogin = sourceParameters.typeLogin;
            this.adherirResumen = sourceParameters.adherirResumen;
            this.summariesRes = sourceParameters.summariesRes;
            this.email = sourceParameters.email;
            this.phone = sourceParameters.phone;
            this.questionAnswers = sourceParameters.questionAnswers;
            this.selectAvatar = sourceParameters.selectAvatar;
            this.updateEmailAddress = sourceParameters.updateEmailAddress;
            this.updatePhoneNumber = sourceParameters.updatePhoneNumber;
            this.typeValidations = sourceParameters.typeValidations;
            this.typeClient = sourceParameters.typeClient;
            this.showIdResumen = sourceParameters.showIdResumen;
        }
        @Override
        public LoginParametersBuilder setValidationsRnp(boolean validationsRnp) {
            this.validationsRnp = validationsRnp;
            return this;
        }
        @Override
        public LoginParameters build() {
            // Every unset required property is appended with a leading space. For example, if
            // typeLogin and showIdResumen are unset, the message becomes "Missing required
            // properties: typeLogin showIdResumen".
            String missing = "";
            if (validationsRnp == null) {
                missing += " validationsRnp";
            }
            if (typeLogin == null) {
                missing += " typeLogin";
            }
            if (adherirResumen == null) {
                missing += " adherirResumen";
            }
            if (updateEmailAddress == null) {
                missing += " updateEmailAddress";
            }
            if (updatePhoneNumber == null) {
                missing += " updatePhoneNumber";
            }
            if (typeValidations == null) {
                missing += " typeValidations";
            }
            if (showIdResumen == null) {
                missing += " showIdResumen";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The Boolean fields are unboxed into the constructor's boolean parameters. The null
            // checks above ensure that this unboxing cannot throw.
            return new AutoValue_LoginParameters(
                    alias,
                    validationsRnp,
                    typeLogin,
                    adherirResumen,
                    summariesRes,
                    email,
                    phone,
                    questionAnswers,
                    selectAvatar,
                    updateEmailAddress,
                    updatePhoneNumber,
                    typeValidations,
                    typeClient,
                    showIdResumen);
        }
    }

}
