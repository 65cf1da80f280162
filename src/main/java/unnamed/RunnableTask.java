/*
 * Wraps a Runnable as a scheduler task that keeps its submission time and task context, and calls
 * afterTask on that context once the block finishes, even when the block throws. toString shows
 * the block's class name and identity hash, the submission time and the context.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class RunnableTask extends SubmittedTask {
   @JvmField
   @NotNull
   public final Runnable block;

   @Override
   public void run() {
      try {
         this.block.run();
      } finally {
         this.taskContext.afterTask();
      }

   }

   @Override
   @NotNull
   public String toString() {
      return "Task[" + DebugStringUtils.simpleClassName(this.block) + '@' + DebugStringUtils.hexIdentityHash(this.block) + ", " + this.submissionTime + ", " + this.taskContext + ']';
   }

   public RunnableTask(@NotNull Runnable block, long submissionTime, @NotNull SchedulerTaskContext taskContext) {
      super(submissionTime, taskContext);
      this.block = block;
   }
}
