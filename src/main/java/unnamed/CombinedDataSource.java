/*
 * Declares a source that returns its combined data as an OperationStatus and holds a class-name
 * string constant.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface CombinedDataSource {

    @NonNull
    String CLASS_NAME = "com.microblink.blinkid.entities.recognizers.blinkid.CombinedDataMatchResult";

    @NonNull
    OperationStatus getCombinedData();

}
