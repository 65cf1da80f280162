/*
 * Predicate over easing types: accept says whether a given non-null type passes.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface SmFilter {
    boolean accept(@NonNull EasingType type);
}
