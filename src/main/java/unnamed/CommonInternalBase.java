/*
 * Abstract subclass of the library base type that declares no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.common.zzo;

public abstract class CommonInternalBase extends zzo {
}
