/*
 * A java.util.function.Function marked as usable from GWT-compatible code.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.function.Function;

@GwtCompatible
@FunctionalInterface
public interface GwtCompatibleFunction<F, T> extends Function<F, T> { }
