package unnamed;

import android.view.View;

/**
 * Ends a slide between two views: the hidden view goes away and both views return to their
 * resting position. It runs once, however many times it is triggered.
 */
public class ViewSwitcher2 extends OnceRunnable {
    public final View viewToHide;
    public final View viewToShow;

    public ViewSwitcher2(View viewToHide, View viewToShow) {
        this.viewToHide = viewToHide;
        this.viewToShow = viewToShow;
    }

    @Override
    public void execute() {
        viewToHide.setVisibility(View.GONE);
        viewToHide.setTranslationX(0f);
        viewToShow.setTranslationX(0f);
        viewToShow.setVisibility(View.VISIBLE);
    }
}
