/*
 * Names the lifecycle stages, from uninitialized through ready and working to done.
 */
package unnamed;

public enum InitializationState {
   UNINITIALIZED,
   PRE_INIT,
   INITIALIZING,
   DISPATCH_READY,
   READY,
   WORKING,
   DONE;
}
