/*
 * Folding step that starts from null, keeps the first ThreadContextElement it meets and ignores
 * every later element.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object FindOneFunction : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(result: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
        if (result == null)
            return element as? ThreadContextElement<*>
        return result
    }
}
