package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.recognizers.classifier.ClassifierCallback;

/**
 * Allows to externally set classifier callback in Options class.
 */
public interface ClassifierCallbackRegistrar {

    /**
     * Fully qualified class name kept as a plain string, so it must match that class's package and
     * name exactly.
     */
    @NonNull
    String CLASS_NAME = "com.microblink.blinkid.entities.recognizers.classifier.ClassifierCallbackOptions";

    /**
     * Sets classifier callback.
     *
     * @param callback classifier callback
     */
    void setClassifierCallback( @Nullable ClassifierCallback callback );
}
