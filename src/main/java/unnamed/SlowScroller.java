package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class SlowScroller
  extends Scroller
{

  public SlowScroller(Context context, Interpolator interpolator)
  {
    super(context, interpolator);
  }

  @Override
  public void startScroll(int startX, int startY, int dx, int dy)
  {
    super.startScroll(startX, startY, dx, dy, mScrollDuration);
  }

  @Override
  public void startScroll(int startX, int startY, int dx, int dy, int duration)
  {
    // The duration argument is ignored in favour of mScrollDuration.
    super.startScroll(startX, startY, dx, dy, mScrollDuration);
  }

  public int mScrollDuration;

  {
    mScrollDuration = 600;
  }
}
