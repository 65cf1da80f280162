package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Selection action mode callback of a text input whose copy and paste are disabled: the action
 * mode (cut, copy, paste) is never started.
 */
public final class CopyPasteBlocker implements ActionMode.Callback {
    public final TextInputLayout layout;

    public CopyPasteBlocker(TextInputLayout layout) {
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
