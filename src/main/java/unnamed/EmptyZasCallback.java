/*
 * Empty implementation of zas, giving an instance that adds no behaviour.
 */
package unnamed;

import com.google.android.gms.common.internal.zas;

public final class EmptyZasCallback implements zas {
}
