/*
 * Empty final class whose only content is the VisibleForTesting annotation.
 */
package unnamed;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class TestOnlyMarker {}
