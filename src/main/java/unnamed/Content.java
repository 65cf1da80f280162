/*
 * Value type wrapping one attribute list. Equality, hash code and text form are all derived from
 * that list alone, so two instances holding equal lists are interchangeable as map keys or set
 * members.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class Content {

    @NotNull
    public List<Object> attributeList;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof Content)) return false;

        Content content = (Content) other;

        // areEqual also accepts two null lists as equal, and otherwise defers to List.equals, so
        // both element order and element equality count.
        if (!Intrinsics.areEqual(this.attributeList, content.attributeList)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.attributeList.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return CommonHelpers.newBuilderWithString("Content(attributeList=").append(this.attributeList).append(')').toString();
    }
}
