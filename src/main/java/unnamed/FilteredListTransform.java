package unnamed;

import java.util.ArrayList;

public final class FilteredListTransform extends LambdaBase implements Invocable {
    public final Invocable $transform;
    public final Invocable $predicate;

    public FilteredListTransform(Invocable $transform, Invocable $predicate) {
        super(1);
        this.$transform = $transform;
        this.$predicate = $predicate;
    }

    @Override
    public Object invoke(Object receiver) {
        // Keeps, in order, the elements whose predicate is true, then applies transform to that
        // new list. A predicate result of null fails on unboxing.
        Iterable iterable = (Iterable) receiver;
        ArrayList list = new ArrayList<>();
        for (Object element : iterable) {
            if ((Boolean) this.$predicate.invoke(element)) {
                list.add(element);
            }
        }
        return this.$transform.invoke(list);
    }
}
