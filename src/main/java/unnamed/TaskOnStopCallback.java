package unnamed;

import android.app.Activity;

import androidx.annotation.MainThread;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * Lifecycle callback that notifies the registered task listeners when the containing Activity is stopped.
 *
 */
public final class TaskOnStopCallback extends LifecycleCallback
{
  public final List listeners;

  public TaskOnStopCallback(LifecycleFragment lifecyclefragment)
  {
    super(lifecyclefragment);
    listeners = new ArrayList();
    // Registers under the same key getInstance looks up, so later calls find this instance.
    mLifecycleFragment.addCallback("TaskOnStopCallback", this);
  }

  public static TaskOnStopCallback getInstance(Activity activity)
  {
    LifecycleFragment lifecyclefragment = LifecycleCallback.getFragment(activity);
    TaskOnStopCallback taskonstopcallback = lifecyclefragment.getCallbackOrNull("TaskOnStopCallback", TaskOnStopCallback.class);
    if (taskonstopcallback == null)
    {
      taskonstopcallback = new TaskOnStopCallback(lifecyclefragment);
    }
    return taskonstopcallback;
  }

  public final void addListener(TaskListener tasklistener)
  {
    synchronized (listeners)
    {
      // A weak reference lets a listener be collected without being removed here; onStop skips
      // cleared entries.
      listeners.add(new WeakReference(tasklistener));
    }
  }

  @Override
  @MainThread
  public final void onStop()
  {
    synchronized (listeners)
    {
      for (Object item : listeners)
      {
        TaskListener tasklistener = (TaskListener) ((WeakReference) item).get();
        if (tasklistener != null)
        {
          tasklistener.onFailure2();
        }
      }
      listeners.clear();
    }
  }
}
