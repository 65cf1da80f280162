/*
 * Worker-thread Runnable that passes a Result to onSuccess of a value the owner holds and posts
 * the outcome to the owner's handler. Message 0 carries the returned PendingResult and message 1 a
 * thrown RuntimeException. A flag on BasePendingResult is set during the call. The finally block
 * always clears it, calls zaf with the result, and calls zap on the GoogleApiClient if zae still
 * yields one.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.zada;
import com.google.android.gms.common.internal.Preconditions;

public final class ResultDeliveryRunnable implements Runnable
{
    public final zada owner;
    public final Result result;

    public ResultDeliveryRunnable(zada owner, Result result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override
    @WorkerThread
    public final void run()
    {
        // A RuntimeException from onSuccess or from posting is sent as message 1 rather than
        // escaping the thread.
        try
        {
            BasePendingResult.zaa.set(true);
            PendingResult success = Preconditions.checkNotNull(zada.zaa(this.owner)).onSuccess(this.result);
            zada.zab(this.owner).sendMessage(zada.zab(this.owner).obtainMessage(0, success));

        }
        catch (RuntimeException exception)
        {
            zada.zab(this.owner).sendMessage(zada.zab(this.owner).obtainMessage(1, exception));
        }
        finally
        {
            // Runs on both paths, so the flag never stays set after this runnable.
            BasePendingResult.zaa.set(false);
            zada.zaf(this.owner, this.result);
            GoogleApiClient apiClient = (GoogleApiClient)zada.zae(this.owner).get();
            if (apiClient != null)
            {
                apiClient.zap(this.owner);
            }

        }
    }
}
