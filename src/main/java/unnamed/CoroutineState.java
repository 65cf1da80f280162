/*
 * Enum of three coroutine states, marked PublishedApi so public inline Kotlin code may refer to
 * it.
 */
package unnamed;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;

@PublishedApi
@SinceKotlin(
     version = "1.3"
)
public enum CoroutineState {
   COROUTINE_SUSPENDED,
   UNDECIDED,
   RESUMED;

   private CoroutineState() {
   }
}
