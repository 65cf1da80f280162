/*
 * Abstract string mapping whose subclasses supply transform; asFunction forwards each apply call
 * to this instance.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class StringTransform {

    public abstract String transform(String from);

    // Exposes transform as a function object.
    public final GwtCompatibleFunction<String, String> asFunction =
            new GwtCompatibleFunction<String, String>() {
                @Override
                public String apply(String from) {
                    return transform(from);
                }
            };
}
