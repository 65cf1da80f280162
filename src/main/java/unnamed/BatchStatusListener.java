/*
 * Counts down a Batch's completions: each incoming Status records a cancelled or failed outcome,
 * decrements the counter read by Batch.zaa, and the call that brings it to zero finishes the
 * batch, either through Batch.zaf or by setting a BatchResult.
 */
package unnamed;

import com.google.android.gms.common.api.Batch;
import com.google.android.gms.common.api.BatchResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class BatchStatusListener implements PendingResult.StatusListener {
    public final Batch batch;

    public BatchStatusListener(Batch batch) {
        super();
        this.batch = batch;
    }

    public final void onComplete(Status status) {
        Status result;
        // All reads and writes of the batch's counters here happen while holding the monitor
        // returned by Batch.zab, so concurrent calls of this listener cannot interleave the
        // decrement.
        synchronized(Batch.zab(this.batch)) {
            if(!this.batch.isCanceled()) {
                if(status.isCanceled()) {
                    Batch.zad(this.batch, true);
                }
                else if(!status.isSuccess()) {
                    Batch.zac(this.batch, true);
                }

                Batch.zae(this.batch, Batch.zaa(this.batch) - 1);
                // With the counter at 3, the first two calls return here and only the third,
                // reaching 0, goes on to finish the batch.
                if(Batch.zaa(this.batch) != 0) {
                    return;
                }

                if(Batch.zah(this.batch)) {
                    Batch.zaf(this.batch);
                }
                else {
                    if(Batch.zag(this.batch)) {
                        result = new Status(13);
                    }
                    else {
                        result = Status.RESULT_SUCCESS;
                    }

                    this.batch.setResult(new BatchResult(result, Batch.zai(this.batch)));
                }
            }
        }
    }
}
