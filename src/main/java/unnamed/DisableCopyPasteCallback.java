package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import ar.bramevan.custom.widget.CustomTextInputLayout;

/**
 * Selection action mode callback of a CustomTextInputLayout whose copy and paste are disabled:
 * the action mode (cut, copy, paste) is never started.
 */
public final class DisableCopyPasteCallback implements ActionMode.Callback {
    public final CustomTextInputLayout layout;

    public DisableCopyPasteCallback(CustomTextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
