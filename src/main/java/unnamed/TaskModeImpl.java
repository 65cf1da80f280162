/*
 * Returns the integer task mode it was given at construction. clear does nothing because that
 * final field is the only state.
 */
package unnamed;

/**
 * Implementation of {@link TaskModeSource}
 */
public final class TaskModeImpl implements TaskModeSource {
   /** Mode of the task **/
   public final int taskMode;

   /**
    * Any int is accepted without a range check.
    */
   public TaskModeImpl(int taskMode) {
      this.taskMode = taskMode;
   }

   // ---------------------------------------------------------------------------------------------------------------//
   // ---- Section: Implementation -----------------------------------------------------------------------------------//
   // ---------------------------------------------------------------------------------------------------------------//

   @Override public int getTaskMode() {
      return this.taskMode;
   }

   @Override public void clear() {
      // nothing to do
   }
}
