/*
 * Abstract subclass of zzbb that adds no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbb;

public abstract class ClearcutEvent extends zzbb {}
