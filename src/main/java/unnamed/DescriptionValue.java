package unnamed;

import com.google.auto.value.AutoValue;

import org.jetbrains.annotations.NotNull;

@AutoValue
public abstract class DescriptionValue {

    @Override
    @NotNull
    public String toString() {
        // Prints only longDesc. The cast fails for any subclass other than
        // ProductDescriptor.
        return ((ProductDescriptor) this).longDesc;
    }

    public String getLongDesc() {
        return ((ProductDescriptor) this).longDesc;
    }

}
