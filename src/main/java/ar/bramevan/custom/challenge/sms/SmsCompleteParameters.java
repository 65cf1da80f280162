/*
 * AutoValue-declared parcelable navigation parameters that carry the result of SMS completion. The
 * generated class writes phone, envios, adhesion form and the OTP flag to a parcel in a fixed
 * order.
 */
package ar.bramevan.custom.challenge.sms;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import unnamed.NavigationParameters;

@AutoValue
public abstract class SmsCompleteParameters extends NavigationParameters implements Parcelable {
    /**
     * The builder has no setter for the adhesion form.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setPhone(String phone);
        public abstract Builder setEnvios(int envios);
        public abstract Builder setFromOtpModo(boolean fromOtpModo);
        public abstract SmsCompleteParameters build();
    }
}
