package ar.bramevan.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.clans.fab.Label;

import java.util.ArrayList;
import java.util.List;

/**
 * A floating menu whose items are the Labels it holds in its layout: check_detail_fragment's actions, which
 * CheckDetailFragment2 shows or hides and handles by the pressed Label's text. The menu takes only buttons, so each
 * Label becomes the label of a small button of the menu, in the layout's order; the button presses its Label, and
 * a Label that its screen makes gone takes its button with it.
 */
public class LabelsActionMenu extends FloatingActionMenu {

    private final List<Label> labels = new ArrayList<>();

    public LabelsActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Label) {
                Label label = (Label) getChildAt(i);
                FloatingActionButton button = new FloatingActionButton(getContext());
                button.setButtonSize(FloatingActionButton.SIZE_MINI);
                button.setOnClickListener(v -> label.performClick());
                button.setTag(com.github.clans.fab.R.id.fab_label, label);
                removeViewAt(i);
                addView(button, i);
                labels.add(label);
            }
        }
        super.onFinishInflate();
        // The labels come after the buttons, as the menu lays out the labels it makes itself.
        for (Label label : labels) {
            addView(label);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Object label = child.getTag(com.github.clans.fab.R.id.fab_label);
            if (labels.contains(label) && ((View) label).getVisibility() == GONE) {
                child.setVisibility(GONE);
            } else if (labels.contains(label) && child.getVisibility() == GONE) {
                child.setVisibility(VISIBLE);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
