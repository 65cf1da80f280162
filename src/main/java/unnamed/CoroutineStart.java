/*
 * Lists the ways a coroutine can be started; ATOMIC is marked experimental.
 */
package unnamed;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

public enum CoroutineStart {
   DEFAULT,
   LAZY,
   @ExperimentalCoroutinesApi
   ATOMIC,
   UNDISPATCHED
}
