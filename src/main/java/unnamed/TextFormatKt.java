/*
 * Text helpers for multi-line output. indentValue returns one value indented by two tabs and
 * ending with the line separator. formatSet renders a set as a bracketed list in which each
 * element starts on a new double-tab-indented line.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class TextFormatKt {
    public static final String lineSeparator = System.getProperty("line.separator");

    @NotNull
    public static final String indentValue(@Nullable Object obj) {
        StringBuilder append = new StringBuilder().append("\t\t");
        if (obj == null) {
            obj = "null";
        }
        return append.append(obj).append(lineSeparator).toString();
    }

    @NotNull
    public static final String formatSet(@NotNull Set<? extends Object> set) {
        // A null set throws here, with the parameter reported as "receiver$0".
        Intrinsics.checkParameterIsNotNull(set, "receiver$0");
        StringBuilder append = new StringBuilder();
        // The list's initial capacity comes from CoroutineUtils.sizeOrDefault, with 10 as the
        // default.
        Collection arrayList = new ArrayList(CoroutineUtils.sizeOrDefault(set, 10));
        for (Object next : set) {
            arrayList.add(new StringBuilder().append(lineSeparator).append("\t\t").append(next).toString());
        }
        // ArrayList.toString joins the elements with ", " inside brackets. With "\n" as the
        // separator, the set {x, y} gives "[\n\t\tx, \n\t\ty]\n".
        return append.append(arrayList).append(lineSeparator).toString();
    }
}
