/*
 * One link in a chain of h79 contexts: it keeps a parent and an int return state and passes a hash
 * built from both to the h79 constructor. create returns h79.EMPTY for a null parent with
 * Integer.MAX_VALUE, and a new node otherwise. With a null parent every node gets the hash
 * mixHash(1, 0), whatever its state. equals compares the hashes first, then the state and the
 * parent. toString lists states from this node outward, so state 3 over a parent printing "5"
 * gives "3 5", and a lone Integer.MAX_VALUE prints "$".
 */
package unnamed;

public class ReturnStateContext extends h79 {

        public final h79 parent;
        public final int returnState;

        public ReturnStateContext(h79 parent, int returnState) {
            super(parent != null
                    ? HashUtils.mixHash(HashUtils.combineHash(HashUtils.hashObject(1, parent), returnState), 2)
                    : HashUtils.mixHash(1, 0));

            this.parent = parent;
            this.returnState = returnState;
        }

        public static ReturnStateContext create(h79 parent, int returnState) {
            if (returnState == Integer.MAX_VALUE && parent == null) {
                return h79.EMPTY;
            } else {
                return new ReturnStateContext(parent, returnState);
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof ReturnStateContext)) {
                return false;
            } else if (hashCode() != obj.hashCode()) {
                return false;
            } else {
                ReturnStateContext other = (ReturnStateContext)obj;
                return returnState == other.returnState && parent != null && parent.equals(other.parent);
            }
        }

        @Override
        public String toString() {
            String x = parent != null ? parent.toString() : "";
            if (x.length()==0) {
                if ( this.returnState == Integer.MAX_VALUE) {
                    return "$";
                }
                return String.valueOf(returnState);
            }
            return String.valueOf(returnState)+" "+x;
        }
    }
