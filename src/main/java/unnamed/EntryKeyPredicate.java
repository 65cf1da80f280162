/*
 * Wraps a key predicate as a one-argument Kotlin function over map entries. It returns the
 * predicate's answer for the entry's key.
 */
package unnamed;

import java.util.Map;
import java.util.TreeMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Tests a map entry by applying the predicate to its key
public final class EntryKeyPredicate extends Lambda implements Function1 {
    public final Function1 predicate;

    public EntryKeyPredicate(TreeMap map, Function1 predicate) {
        // The map argument is not stored; super(1) declares an arity of one.
        super(1);
        this.predicate = predicate;
    }

    @Override
    public Object invoke(Object entryObject) {
        Map.Entry entry = (Map.Entry) entryObject;
        Object key = entry.getKey();
        // The predicate must return a Boolean, or this cast throws a ClassCastException.
        return ((Boolean) this.predicate.invoke(key)).booleanValue();
    }
}
