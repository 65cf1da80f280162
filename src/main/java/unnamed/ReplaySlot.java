package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReplaySlot extends RuleChecker {

    /**
     * Buffer index held by this slot, -1 when not allocated.
     */
    @JvmField
    public long index = -1L;

    /**
     * Continuation held by this slot, cleared when the slot is freed.
     */
    @JvmField
    @Nullable public Continuation<? super Unit> cont = null;

    @Override
    public boolean tryAllocate(Object data) {
        ReplayFlow buffer = (ReplayFlow) data;
        if (index >= 0) return false; // not free
        long allocationIndex = buffer.replayIndex;
        if (allocationIndex < buffer.minCollectorIndex) {
            buffer.minCollectorIndex = allocationIndex;
        }
        index = allocationIndex;
        return true;
    }

    @Override public Continuation[] takeResumes(Object allocatedData) {
        ReplayFlow buffer = (ReplayFlow) allocatedData;
        long freeIndex = index;
        index = -1L; // slot is free again
        cont = null;
        return buffer.freeCollectorIndex(freeIndex);
    }
}
