/*
 * Declares a non-null claim getter and a resume in two calls for an element: tryResume, which
 * takes an optional prepare op, and completeResume.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResumableSelect<E> {
    @NotNull
    Object getClaim();

    @Nullable
    TypeParameterName tryResume(E element, @Nullable ErrorBase.PrepareOp prepareOp);

    void completeResume(E element);
}
