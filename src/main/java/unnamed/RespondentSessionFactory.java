package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RespondentSessionFactory extends Converter2<CallValidateRetries> {

    @NonNull
    @Override
    public StateWithEffect convert(CallValidateRetries config) {
        // Works only when this is the generated AutoValue subclass; any other subclass throws
        // ClassCastException.
        AutoValue_RespondentSessionFactory values = (AutoValue_RespondentSessionFactory) this;
        ValidateRetriesKey key = new ValidateRetriesKey(values.respondentUser, values.smType);
        ResponseParser2 parser = new ResponseParser2();
        return new StateWithEffect<>(new ParseEffect(parser), key);
    }
}
