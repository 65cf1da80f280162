/*
 * Cache of DFA states for one decision, keyed on its ATN start state. It holds a map of known
 * states and the start state s0. For a precedence decision, s0 is created up front as an empty,
 * non-accepting state with no edges. toString prints the DFA through DfaSerializer, or an empty
 * string when s0 is unset.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DfaCache {

    public final QuantifierNode atnStartState;
    public final int decision;
    public final boolean precedenceDfa;
    public final Map<DfaState, DfaState> states = new HashMap<DfaState, DfaState>();
    /**
     * Volatile, so a start state set by one thread is seen by other threads that read it.
     */
    public volatile DfaState s0;

    /**
     * Creates the cache for the given start state and decision number.
     */
    public DfaCache(QuantifierNode atnStartState, int decision) {
        this.atnStartState = atnStartState;
        this.decision = decision;
        boolean precedenceDfa = false;
        if (atnStartState instanceof DecisionState && ((DecisionState) atnStartState).isPrecedenceDecision) {
            precedenceDfa = true;
            DfaState precedenceState = new DfaState(new AtnConfigSet());
            precedenceState.edges = new DfaState[0];
            precedenceState.isAcceptState = false;
            precedenceState.requiresFullContext = false;

            this.s0 = precedenceState;
        }

        this.precedenceDfa = precedenceDfa;
    }

    @Override
    public String toString() {
        VocabularyImpl vocabulary = VocabularyImpl.EMPTY_VOCABULARY;
        if (s0 == null) {
            return "";
        }
        DfaSerializer serializer = new DfaSerializer(this, vocabulary);
        return serializer.toString();
    }

}
