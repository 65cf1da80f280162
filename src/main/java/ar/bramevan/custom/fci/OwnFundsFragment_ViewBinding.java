/*
 * ButterKnife binding for OwnFundsFragment: the constructor finds the required CustomFontButton in
 * the inflated view and assigns btnOurFounds, and it fails if the view is missing or of another
 * type. unbind clears the field, and a second unbind throws IllegalStateException because the
 * first call nulls target.
 */
package ar.bramevan.custom.fci;

import android.view.View;

import androidx.annotation.UiThread;

import ar.bramevan.custom.widget.CustomFontButton;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OwnFundsFragment_ViewBinding implements Unbinder {
    public OwnFundsFragment target;

    @UiThread
    public OwnFundsFragment_ViewBinding(OwnFundsFragment target, View source) {
        this.target = target;

        target.btnOurFounds = Utils.findRequiredViewAsType(source, 2131362595, "field 'btnOurFounds'", CustomFontButton.class);
    }

    @Override
    public void unbind() {
        OwnFundsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOurFounds = null;
    }
}
