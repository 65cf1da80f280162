package unnamed;

/**
 * A link in a chain of invoking states; {@link #toString()} lists the states
 * from this context up through its parents.
 */
public class StateStackContext {
    public static final TraceSpan EMPTY = new TraceSpan();

    public StateStackContext parent;
    public int invokingState = -1;


    @Override
    public String toString() {
        // States equal to -1 are skipped. A space is added only before a parent that has a state,
        // so states 5, -1, 7 print as [5 7]. A cycle of parents never ends.
        StringBuilder buf = new StringBuilder();
        StateStackContext p = this;
        buf.append("[");
        while (p != null) {
            if (p.invokingState != -1) {
                buf.append(p.invokingState);
            }
            if (p.parent != null && p.parent.invokingState != -1)
                buf.append(" ");
            p = p.parent;
        }
        buf.append("]");
        return buf.toString();
    }

}
