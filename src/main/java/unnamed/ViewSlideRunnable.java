/*
 * Swaps two views: the exiting one is hidden and the entering one shown, then both have their
 * horizontal translation reset to 0 so no slide offset persists.
 */
package unnamed;

import android.view.View;

public class ViewSlideRunnable extends OnceRunnable
{
    public final View exitView;
    public final View enterView;

    public ViewSlideRunnable(View exitView, View enterView)
    {
        this.exitView = exitView;
        this.enterView = enterView;
    }

    @Override
    public void execute()
    {
        exitView.setVisibility(View.GONE);
        enterView.setVisibility(View.VISIBLE);
        exitView.setTranslationX(0);
        enterView.setTranslationX(0);
    }
}
