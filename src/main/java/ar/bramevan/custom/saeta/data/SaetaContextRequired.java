/*
 * Declares the context value type: its readable properties, the builder contract that AutoValue
 * implements, and createDefault, which fills every property with an empty or false placeholder.
 */
package ar.bramevan.custom.saeta.data;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;

import unnamed.Role;

@AutoValue
public abstract class SaetaContextRequired implements Parcelable {

    /**
     * Returns a builder preloaded with this value's properties. Building it makes a new instance
     * and leaves this one unchanged.
     */
    public abstract ContextBuilder toBuilder();

    /** The context values read by the SAETA screens. */
    public abstract String firstName();
    public abstract String lastName();
    public abstract String systemUserId();
    public abstract Boolean hasSoftToken();
    public abstract String email();
    public abstract String phoneNumber();
    public abstract String institutionId();
    public abstract String deviceId();
    public abstract List<Role> rolesSaeta();
    /**
     * All fourteen setters are called, so build's check for unset properties passes. The order of
     * the calls does not matter because build checks everything at the end. Each call creates
     * fresh empty ArrayLists, so default values never share lists.
     */
    public static SaetaContextRequired createDefault() {
        return new $AutoValue_SaetaContextRequired.ContextBuilderImpl()
                .setFirstName("")
                .setIdNumber("")
                .setIdTypeMnemonic("")
                .setLastName("")
                .setSystemUserId("")
                .setHasSoftToken(Boolean.FALSE)
                .setDeviceDescription("")
                .setDeviceId("")
                .setEmail("")
                .setInstitutionId("")
                .setPhoneNumber("")
                .setTypeOriginalCodes("")
                .setAuthentications(new ArrayList<>())
                .setRolesSaeta(new ArrayList<>())
                .build();
    }

    /**
     * Each setter returns the builder for chaining, and build returns the finished value.
     * ContextBuilderImpl supplies the implementation, with null checks in the setters and a
     * missing-property check in build.
     */
    @AutoValue.Builder
    public abstract static class ContextBuilder {
        public abstract ContextBuilder setFirstName (String value);
        public abstract ContextBuilder setLastName (String value);
        public abstract ContextBuilder setSystemUserId (String value);
        public abstract ContextBuilder setIdNumber (String value);
        public abstract ContextBuilder setIdTypeMnemonic (String value);
        public abstract ContextBuilder setHasSoftToken(Boolean value);
        public abstract ContextBuilder setEmail(String value);
        public abstract ContextBuilder setPhoneNumber(String value);
        public abstract ContextBuilder setInstitutionId (String value);
        public abstract ContextBuilder setDeviceId (String value);
        public abstract ContextBuilder setDeviceDescription (String value);
        public abstract ContextBuilder setTypeOriginalCodes (String value);
        public abstract ContextBuilder setAuthentications (List<Authentication> value);
        public abstract ContextBuilder setRolesSaeta (List<Role> value);
        public abstract SaetaContextRequired build();
    }
}
