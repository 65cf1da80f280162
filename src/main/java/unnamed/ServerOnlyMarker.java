/*
 * Marker interface with no members, annotated GwtIncompatible to keep it out of GWT compilation.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

@GwtIncompatible
public interface ServerOnlyMarker {
}
