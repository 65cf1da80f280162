/*
 * Shortens a stack trace by collapsing back-to-back repeats of the same block of frames, as from
 * recursion, keeping at most maxRepetitions copies of each block. A map records the last index
 * where each frame was seen; when a frame reappears, the frames since then form a candidate block
 * that counts only if it repeats right after.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class StackTraceRepetitionFilter implements StackTraceFilter {
    public final int maxRepetitions;

    /**
     * maxRepetitions = 1
     */
    public StackTraceRepetitionFilter() {
        this.maxRepetitions = 1;
    }

    public StackTraceRepetitionFilter(int maxRepetitions) {
        this.maxRepetitions = maxRepetitions;
    }

    @Override
    public StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace) {
        int maxRepetitions = this.maxRepetitions;
        Map<StackTraceElement, Integer> seen = new HashMap<>();
        StackTraceElement[] filtered = new StackTraceElement[stackTrace.length];
        int filteredIdx = 0;
        int repetitions = 1;
        for (int i = 0; i < stackTrace.length; i++) {
            StackTraceElement cur = stackTrace[i];
            int index = i;
            Integer prevIdx = seen.get(cur);
            boolean match = false;
            if (prevIdx != null) {
                // The candidate block length is the gap to the last sighting; the block must fit
                // in the rest of the trace and match frame by frame.
                int length = i - prevIdx;
                match = true;
                if (i + length <= stackTrace.length) {
                    for (int compIdx = 0; compIdx < length; compIdx++) {
                        if (!stackTrace[prevIdx + compIdx].equals(stackTrace[i + compIdx])) {
                            match = false;
                            break;
                        }
                    }
                } else {
                    match = false;
                }

                if (match) {
                    int repeatLength = i - prevIdx;
                    if (repetitions < maxRepetitions) {
                        System.arraycopy(stackTrace, i, filtered, filteredIdx, repeatLength);
                        filteredIdx += repeatLength;
                        repetitions += 1;
                    }
                    // Skip one before because 'i' will be incremented in the next iteration
                    i += repeatLength - 1;
                }
            }
            if (!match) {
                filtered[filteredIdx++] = stackTrace[i];
                repetitions = 1;
            }
            // Uses the index before any jump, so frames inside a skipped block keep their older
            // index.
            seen.put(cur, index);
        }

        StackTraceElement[] out = new StackTraceElement[filteredIdx];
        System.arraycopy(filtered, 0, out, 0, filteredIdx);
        // E.g. A B A B A B C with the default of 1 yields A B C; with 2 it yields A B A B C. When
        // nothing was dropped the input array itself is returned.
        return (out.length < stackTrace.length) ? out : stackTrace;
    }

}
