/*
 * Click handler that reports the click to instrumentation, runs the stored message action, and
 * records a Clicked event.
 */
package unnamed;

import android.view.View;

public class ButtonClickListener2 implements View.OnClickListener {

  public final InAppMessage.MessageLayout.MessageAction target;

  public ButtonClickListener2(InAppMessage.MessageLayout layout, InAppMessage.MessageLayout.MessageAction target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    DynatraceInstrumentation.onViewClicked(view);
    try {
      InAppMessage.MessageLayout.MessageAction.performActions(this.target);
    } finally {
      ClickTracker.track(ClickTracker.ClickEvent.Clicked);
    }

  }

}
