/*
 * Pairs a ValidateRetriesKey with a ViewStateHolder over a fresh ResponseParser2. The key's
 * respondentUser and smType are read by casting this object to CallValidateRetries. The state
 * argument is never read.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RespondentSessionFactory extends Converter2 {

    @NonNull
    @Override
    public StateWithEffect convert(Object state) {
        CallValidateRetries values = (CallValidateRetries) this;
        ValidateRetriesKey key = new ValidateRetriesKey(values.respondentUser, values.smType);
        ResponseParser2 parser = new ResponseParser2();
        return new StateWithEffect<>(new ViewStateHolder(parser), key);
    }
}
