/*
 * Keeps the elements of an Iterable for which the predicate returns true, in iteration order, and
 * passes that new list to the transform, returning its result. For example, the predicate x > 2 on
 * [1, 3, 5] calls the transform with [3, 5].
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilteredListTransform extends Lambda implements Function1 {
    public final Function1 $transform;
    public final Function1 $predicate;

    public FilteredListTransform(Function1 $transform, Function1 $predicate) {
        super(1);
        this.$transform = $transform;
        this.$predicate = $predicate;
    }

    @Override
    public Object invoke(Object receiver) {
        Iterable iterable = (Iterable) receiver;
        ArrayList list = new ArrayList<>();
        for (Object element : iterable) {
            // A null or non-Boolean predicate result throws here.
            if ((Boolean) this.$predicate.invoke(element)) {
                list.add(element);
            }
        }
        return this.$transform.invoke(list);
    }
}
