/*
 * Implements zzig by passing each zzh index to zzfz.zzai and returning its result.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzfz;
import com.google.android.gms.internal.vision.zzig;
import com.google.android.gms.internal.vision.zzih;

public final class VisionHandlerFactory implements zzig
{


    @Override
    public final zzih zzh(int index)
    {

        return zzfz.zzai(index);
    }
}
