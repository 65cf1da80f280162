package unnamed;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * Value object holding names and a label.
 */
@AutoValue
public abstract class ValueBundle {

    /**
     * Returns list of names.
     */
    public abstract List<String> getNames();

    /**
     * Returns the label.
     */
    public abstract String getLabel();
}
