/*
 * Implements a one-shot agreement: invoke calls propose only while no decision exists, decide
 * stores the result with a compare-and-set on _consensus, and onDecided then receives whichever
 * decision won.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds a single decision: the first proposed value that is stored wins and
 * every later invocation is handed that same decision.
 */
@InternalCoroutinesApi
public abstract class Consensus<T> extends AbstractCall {
    /**
     * Updater for _consensus; its atomic compare-and-set lets concurrent invoke calls race to
     * store the first decision.
     */
    public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(
            Consensus.class,
            Object.class,
            "_consensus"
    );

    @NotNull
    public volatile Object _consensus = ConsensusSymbols.NO_DECISION;

    @Override
    @NotNull
    public Consensus<?> getCallerForCancellation() {
        return this;
    }

    @Nullable
    public abstract Object propose(T value);

    public abstract void onDecided(T value, @Nullable Object decision);

    @Override
    @Nullable
    public final Object invoke(@Nullable Object value) {
        Object decision = _consensus;
        // Only callers that find no decision run propose; a caller that loses the race still gets
        // the stored winner from decide.
        if (decision == ConsensusSymbols.NO_DECISION) {
            decision = decide(propose((T) value));
        }
        onDecided((T) value, decision);
        return decision;
    }

    @Nullable
    public final Object decide(@Nullable Object decision) {
        Object current = _consensus;
        Object undecided = ConsensusSymbols.NO_DECISION;
        if (current != undecided) {
            return current;
        }
        if (consensusUpdater.compareAndSet(this, undecided, decision)) {
            return decision;
        }
        // The compare-and-set failed, so another thread stored a decision first, and that value is
        // returned instead of this one.
        return _consensus;
    }
}
