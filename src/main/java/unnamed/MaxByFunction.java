/*
 * Kotlin lambda that takes an Iterable of Resolution and returns the element with the largest
 * pixel count, or null when it is empty.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the resolution with the largest pixel count, or null if there is none.
 */
public final class MaxByFunction extends Lambda implements Function1 {
    public static final MaxByFunction INSTANCE = new MaxByFunction();

    @Override
    public Object invoke(Object o) {
        Iterable receiver = (Iterable) o;
        // A null receiver throws here, before iteration starts.
        Intrinsics.checkNotNullParameter(receiver, "receiver$0");
        Iterator iterator = receiver.iterator();
        if (!iterator.hasNext()) {
            return null;
        } else {
            // Elements that are not Resolution throw ClassCastException.
            Object maxElem = iterator.next();
            int maxValue = ((Resolution) maxElem).getPixelCount();
            while (iterator.hasNext()) {
                Object e = iterator.next();
                int v = ((Resolution) e).getPixelCount();
                // Strict comparison keeps the earliest of equal maxima: counts 100, 300, 300
                // return the second element.
                if (maxValue < v) {
                    maxElem = e;
                    maxValue = v;
                }
            }

            return (Resolution) maxElem;
        }
    }

    public MaxByFunction() {
        super(1);
    }
}
