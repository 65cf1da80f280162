package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * Creates the {@link android.widget.TextView}s shown by a {@link ViewSwitcher}.
 * Each one is centered and then styled by the given {@link TextStyler}.
 */
public class CenteredTextViewFactory implements ViewSwitcher.ViewFactory {

    public final Context context;
    public final TextStyler callback;

    public CenteredTextViewFactory(Context context, TextStyler textStyler) {
        super();
        this.context = context;
        callback = textStyler;
    }

    @Override
    public View makeView() {
        // ViewSwitcher calls this for each child. Gravity is set before styling, so the styler may
        // override it.
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        callback.apply(tv);
        return tv;
    }
}
