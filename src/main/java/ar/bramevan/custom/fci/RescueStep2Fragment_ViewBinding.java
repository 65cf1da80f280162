/*
 * Fills the rescue fragment's view fields from the inflated layout by resource id and clears them
 * again on unbind.
 */
package ar.bramevan.custom.fci;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RescueStep2Fragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as released.
     */
    public RescueStep2Fragment target;

    @UiThread
    public RescueStep2Fragment_ViewBinding(RescueStep2Fragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws, naming the
        // quoted field in the message.
        target.radiobuttonRescueAmount = Utils.findRequiredViewAsType(source, R.id.radioRescueMountToRescate, "field 'radiobuttonRescueAmount'", RadioButton.class);
        target.radiobuttonRescueCountToRescue = Utils.findRequiredViewAsType(source, R.id.radioRescueCountToRescate, "field 'radiobuttonRescueCountToRescue'", RadioButton.class);
        target.fciAmountCuotapartista = Utils.findRequiredViewAsType(source, R.id.customAmountLayoutCuotas, "field 'fciAmountCuotapartista'", CustomTextInputLayout.class);
        target.tyc2 = Utils.findRequiredViewAsType(source, R.id.btnTyc2, "field 'tyc2'", CustomFontTextView.class);
        LinearLayout checkTermsPartialLayout = Utils.findRequiredViewAsType(source, R.id.checkTermsPartialLayout, "field 'checkTermsPartialLayout'", LinearLayout.class);
        target.btnContinue2 = Utils.findRequiredViewAsType(source, R.id.btnContinue2, "field 'btnContinue2'", CustomFontButton.class);
        target.accept_check_partial = Utils.findRequiredViewAsType(source, R.id.accept_check_partial, "field 'accept_check_partial'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RescueStep2Fragment target = this.target;
        // A second unbind throws because target was already cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment holds no view references, so any later access to these fields
        // sees null.
        target.radiobuttonRescueAmount = null;
        target.radiobuttonRescueCountToRescue = null;
        target.fciAmountCuotapartista = null;
        target.tyc2 = null;
        target.btnContinue2 = null;
        target.accept_check_partial = null;
    }
}
