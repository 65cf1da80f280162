package unnamed;

import java.util.Comparator;

// Orders DFA states by their state number
public class StateNumberComparator implements Comparator<DfaState> {
    public StateNumberComparator(Dfa dfa) {
    }

    @Override
    public int compare(final DfaState a, final DfaState b) {
        // Negative when a has the lower number, so sorting is ascending.
        return a.stateNumber - b.stateNumber;
    }
}
