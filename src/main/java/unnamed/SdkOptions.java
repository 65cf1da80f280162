/*
 * A mutable holder for one enabled flag, which starts false.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class SdkOptions 
{
	@KeepForSdk
	public boolean enabled;
}
