/*
 * A coroutine context element that reads a state of type T from a given context and takes a T back
 * in resume.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ScopedStateHandler<T> extends CoroutineContextNode.ContextElement {


    T getState(@NotNull CoroutineContextNode coroutineContextNode);

    void resume(@NotNull CoroutineContextNode coroutineContextNode, T t);
}
