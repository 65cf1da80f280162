/*
 * Pairs a Key with a boolean so the pair can serve as a hash key: two ListenerKeys match only when
 * both parts match.
 */
package unnamed;

public class ListenerKey {
    public final Key<?> anInterface;
    public final boolean set;

    public ListenerKey(Key anInterface, boolean set, ListenerKeyMarker marker) {
        this.anInterface = anInterface;
        this.set = set;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ListenerKey && ((ListenerKey) obj).anInterface.equals(anInterface) && ((ListenerKey) obj).set == set;
    }

    @Override
    public int hashCode() {
        int prime = 1000003;
        int result = 1;
        // Each step multiplies the running result by 1000003 and then XORs in one part: first the
        // interface, then the flag.
        result = (prime * result) ^ anInterface.hashCode();
        result = (prime * result) ^ Boolean.valueOf(set).hashCode();
        return result;
    }
}
