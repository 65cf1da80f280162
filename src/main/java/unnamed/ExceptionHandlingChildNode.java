/*
 * A child job node whose handlesException flag is fixed at construction. After initParent(parent),
 * it climbs the chain of parent jobs and records true only if some ancestor reports that it
 * handles exceptions. isHandlingException returns that flag, and isAttachable always returns true.
 */
package unnamed;

import kotlin.PublishedApi;

import org.jetbrains.annotations.Nullable;

@PublishedApi
public class ExceptionHandlingChildNode extends JobImpl implements ChildHandle {
   public final boolean handlesException;

   public ExceptionHandlingChildNode(@Nullable ChildHandle parent) {
      super(true);
      this.initParent(parent);
      // Read after initParent(parent). If this handle, or any later one, is not a
      // ChildHandleMarker (null included), the climb stops and the flag stays false.
      JobParentHandle parentHandle = (JobParentHandle)this._parentHandle;
      JobNodeBase parentNode = parentHandle instanceof ChildHandleMarker ? (ChildHandleMarker)parentHandle : null;
      boolean causeIsHandled = false;
      if (parentNode != null) {
         // Walk up the parent chain until a job that handles exceptions is found.
         JobImpl parentJob = parentNode.getJob();
         while (true) {
            if (parentJob.isHandlingException()) {
               causeIsHandled = true;
               break;
            }

            parentHandle = (JobParentHandle)parentJob._parentHandle;
            parentNode = parentHandle instanceof ChildHandleMarker ? (ChildHandleMarker)parentHandle : null;
            if (parentNode == null) {
               break;
            }

            parentJob = parentNode.getJob();
         }
      }

      this.handlesException = causeIsHandled;
   }

   @Override
   public boolean isHandlingException() {
      return this.handlesException;
   }

   @Override
   public boolean isAttachable() {
      return true;
   }
}
