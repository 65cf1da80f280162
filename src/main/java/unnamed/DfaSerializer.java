/*
 * Renders a DFA cache as text, one line per edge. States are sorted by number. Each non-null edge
 * whose target number is not Integer.MAX_VALUE becomes "source-label->target", with describeState
 * formatting both ends and the vocabulary resolving the label. A missing start state, or no edge
 * that passes the filter, yields null instead of text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class DfaSerializer {
	public final DfaCache dfa;
	public final Vocabulary vocabulary;

	public DfaSerializer(DfaCache dfa, Vocabulary vocabulary) {
		this.dfa = dfa;
		this.vocabulary = vocabulary;
	}

	public String describeState(DfaState state) {
		// A state prints as s plus its number, with ^ added when it requires full context. An
		// accept state also gets a leading colon and a trailing "=>" followed by its predicates if
		// any, otherwise its prediction. For example, accept state 3 predicting 2 prints ":s3=>2".
		String result = "s"+state.stateNumber + (state.requiresFullContext ? "^" : "");
		if (state.isAcceptState) {
			if (state.predicates != null) {
				return (state.isAcceptState?":":"") + result + "=>" + Arrays.toString(state.predicates);
			}
			else {
				return (state.isAcceptState?":":"") + result + "=>" + state.prediction;
			}
		}

		return result;
	}

	@Override
	public String toString() {
        if (dfa.s0 == null) {
            return null;
        }

        StringBuilder buf = new StringBuilder();
        ArrayList<DfaState> states = new ArrayList<>(dfa.states.keySet());
        Collections.sort(states, new Comparator<DfaState>() {
			@Override
			public int compare(DfaState o1, DfaState o2) {
				// Sorts by ascending state number, so the output does not depend on the key-set
				// order of the states map.
				return o1.stateNumber - o2.stateNumber;
			}
		});
        for (DfaState s : states) {
			int edgeCount = s.edges != null ? s.edges.length : 0;
            for (int i = 0; i < edgeCount; i++) {
                DfaState t = s.edges[i];
                if (t != null && t.stateNumber != Integer.MAX_VALUE) {
                    buf.append(describeState(s));
                    // Edge slot i stands for symbol i-1, so slot 0 gives label -1. That label
                    // skips the display-name array and goes to the literal and symbolic lookups,
                    // ending as "-1" if both return null.
                    int label = i-1;
                    // Display name first, then literal name, then symbolic name, then the number itself
                    VocabularyImpl vocabularyImpl = (VocabularyImpl) vocabulary;
                    String displayName = null;
                    if (label >= 0 && label < vocabularyImpl.displayNames.length) {
                        displayName = vocabularyImpl.displayNames[label];
                    }
                    if (displayName == null) {
                        displayName = vocabularyImpl.getLiteralName(label);
                        if (displayName == null) {
                            displayName = vocabularyImpl.getSymbolicName(label);
                            if (displayName == null) {
                                displayName = Integer.toString(label);
                            }
                        }
                    }
                    buf.append('-')
                       .append(displayName)
                       .append("->");
                    buf.append(describeState(t));
                    buf.append('\n');
                }
            }
        }

        String output = buf.toString();
        // An empty buffer means that no edge passed the filter, and callers get null rather than
        // empty text.
        if (output.length()==0) {
            return null;
        }
        return output;
    }
}
