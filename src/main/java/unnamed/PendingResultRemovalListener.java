/*
 * When the pending result completes, whatever its status, removes it from the collection that
 * zaad.zaa returns for the owner.
 */
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.zaad;

public final class PendingResultRemovalListener implements PendingResult.StatusListener {
    public final BasePendingResult result;
    public final zaad owner;

    public PendingResultRemovalListener(zaad owner, BasePendingResult basePendingResult) {
        this.owner = owner;
        this.result = basePendingResult;
    }

    @Override
    public final void onComplete(Status status) {
        zaad.zaa(this.owner).remove(this.result);
    }
}
