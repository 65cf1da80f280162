/*
 * Folding step that counts a context's ThreadContextElements: zero stays 0, exactly one yields
 * that element, and n of them yield n.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object CountAllFunction : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        if (element is ThreadContextElement<*>) {
            val number = countOrElement as? Int ?: 1
            return if (number == 0) element else number + 1
        }
        return countOrElement
    }
}
