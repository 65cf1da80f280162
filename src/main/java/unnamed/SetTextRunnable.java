/*
 * Deferred task that puts a fixed string on the holder's parent text view.
 */
package unnamed;

import android.widget.TextView;

public class SetTextRunnable implements Runnable {

    public final ClarificationHolder outer;
    public final String text;



    public SetTextRunnable(ClarificationHolder clarificationHolder, String text) {
        this.outer = clarificationHolder;
        this.text = text;
    }

    @Override
    public void run() {
        TextView textView = this.outer.parent.textView;
        // Skips when the parent has no text view or already shows this text, so setText is not
        // called needlessly.
        if (textView != null && !textView.getText().equals(this.text)) {
            this.outer.parent.textView.setText(this.text);
        }
    }
}
