/*
 * Converts an AutoValueAccountState into a StateWithEffect that pairs it with a newly built
 * OutputModel; any other input fails the cast.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MappingOperation extends Converter2 {

    @NonNull
    @Override
    public StateWithEffect convert(Object o) {
        AutoValueAccountState inputModel = (AutoValueAccountState) o;

        OutputModel model = new OutputModel();

        return new StateWithEffect<>(inputModel, model);
    }
}
