/*
 * Empty abstract value type marked for AutoValue and Firebase encoder generation.
 */
package unnamed;

import com.google.auto.value.AutoValue;
import com.google.firebase.encoders.annotations.Encodable;

@Encodable
@AutoValue
public abstract class EncodableValue {}
