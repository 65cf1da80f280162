/*
 * Kotlin one-argument function that scans an Iterable receiver and returns its first element equal
 * to target, or null when nothing matches; a null receiver fails the parameter check.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirstEqualFinder extends Lambda implements Function1 {
    public final Object target;

    @Override
    public Object invoke(Object receiver) {
        Iterable iterable = (Iterable) receiver;
        Intrinsics.checkParameterIsNotNull(iterable, "receiver$0");
        Iterator iterator = iterable.iterator();
        Object element;
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }

            element = iterator.next();
        } while(!Intrinsics.areEqual(element, this.target));

        return element;
    }

    public FirstEqualFinder(Object target) {
        super(1);
        this.target = target;
    }
}
