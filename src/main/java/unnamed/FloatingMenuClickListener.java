/*
 * Opens or closes a floating action menu on each click, using the menu's own mIsAnimated setting,
 * between click-instrumentation enter and leave calls.
 */
package unnamed;

import android.view.View;

import com.github.clans.fab.FloatingActionMenu;

/**
 * The Floating Menu ClickListener to show/hide the Floating Menu
 */
public class FloatingMenuClickListener implements View.OnClickListener {

    public final FloatingActionMenu menu;

    @Override
    public void onClick(View view) {
        ClickInstrumentation.onClickEnter(view);
        try {
            this.menu.toggle(menu.mIsAnimated);
            ActionInstrumentation.leaveAction(ActionInstrumentation.ActionType.Clicked);
        } catch (Throwable e) {
            ActionInstrumentation.leaveAction(ActionInstrumentation.ActionType.Clicked);
            throw e;
        }
    }

    public FloatingMenuClickListener(FloatingActionMenu menu) {
        this.menu = menu;
    }
}
