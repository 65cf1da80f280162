/*
 * Arranges for a suspended continuation to be resumed with Unit, given a time in milliseconds;
 * implementations choose the mechanism.
 */
package unnamed;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

@InternalCoroutinesApi
public interface ResumeScheduler {

    void scheduleResume(long timeMillis, @NotNull ResumableContinuation2<? super Unit> continuation);

}
