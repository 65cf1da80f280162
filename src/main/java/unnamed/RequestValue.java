/*
 * AutoValue value type, created through a generated builder that takes a request number.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RequestValue {

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setRequestNumber(String requestNumber);
        public abstract RequestValue build();

    }



}
