package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.microblink.blinkid.view.blinkcard.LabeledEditText;

/**
 * Run once the value row of a LabeledEditText is laid out: touches anywhere in the row go to
 * its text field.
 */
public final class ContainerValueRunnable implements Runnable {

    public final LabeledEditText field;
    public final View containerValue;

    public ContainerValueRunnable(LabeledEditText field, View containerValue) {
        this.field = field;
        this.containerValue = containerValue;
    }

    @Override
    public void run() {
        Rect bounds = new Rect();
        containerValue.getHitRect(bounds);
        View parent = (View) containerValue.getParent();
        if (parent != null) {
            parent.setTouchDelegate(new TouchDelegate(bounds, field.editText));
        }
    }
}
