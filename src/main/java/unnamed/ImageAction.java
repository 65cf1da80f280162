/*
 * Base for one image load request against a target that is held only weakly, so this object does
 * not keep the target alive. It carries the request, cache and network policies, error fallback,
 * key and tag; done and cancelled are mutable flags not set here.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class ImageAction<T> {

  public final k18 picasso;
  public final Request2 request;
  public final WeakReference<T> target;
  public final boolean debugging;
  public final int memoryPolicy;
  public final int networkPolicy;
  public boolean done;
  public final int errorResId;
  public final Drawable errorDrawable;
  public final String key;
  public final Object tag;


  public ImageAction(k18 picasso, T target, Request2 request, int memoryPolicy, int networkPolicy, int errorResId, Drawable errorDrawable, String key, Object tag, boolean debugging) {
    this.picasso = picasso;
    this.request = request;
    // A null target stays null rather than wrapping null; the reference is registered with
    // picasso.g_3 as its queue.
    this.target = target == null ? null : new TargetReference<>(this, target, picasso.g_3);
    this.memoryPolicy = memoryPolicy;
    this.networkPolicy = networkPolicy;
    this.debugging = debugging;
    this.errorResId = errorResId;
    this.errorDrawable = errorDrawable;
    this.key = key;
    // Without a tag the action tags itself.
    this.tag = (tag != null ? tag : this);
  }

  public T getTarget() {
    return target == null ? null : target.get();
  }



  public static class TargetReference<M> extends WeakReference<M> {

    public final ImageAction action;

    public TargetReference(ImageAction action, M referent, ReferenceQueue<? super M> q) {
      super(referent, q);
      this.action = action;
    }
  }

  public boolean cancelled;
}
