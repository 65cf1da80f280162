/*
 * Binds RescueFragment's view fields to the inflated layout and clears them again. The constructor
 * looks up every view with findRequiredViewAsType, which fails when a view is missing or has the
 * wrong type. Five text views are only checked into locals and not stored, so the layout must hold
 * them even though no field keeps them. unbind nulls the eight stored fields and can run once.
 */
package ar.bramevan.custom.fci;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MaterialSpinner;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RescueFragment_ViewBinding implements Unbinder {
  public RescueFragment target;

  @UiThread
  public RescueFragment_ViewBinding(RescueFragment target, View source) {
    this.target = target;

    target.fciRescueCC = Utils.findRequiredViewAsType(source, R.id.fci_rescue_cc, "field 'fciRescueCC'", CustomFontTextView.class);

    // Looked up only to require that the view exists; populateFields finds these text views itself
    // by id.
    CustomFontTextView fciRescueCuilCuit = Utils.findRequiredViewAsType(source, R.id.fci_rescue_cuil_cuit, "field 'fciRescueCuilCuit'", CustomFontTextView.class);

    CustomFontTextView fciRescueName = Utils.findRequiredViewAsType(source, R.id.fci_rescue_name, "field 'fciRescueName'", CustomFontTextView.class);

    CustomFontTextView fciRescueTypeOperation = Utils.findRequiredViewAsType(source, R.id.fci_rescue_type_operation, "field 'fciRescueTypeOperation'", CustomFontTextView.class);

    CustomFontTextView fciRescueHoldingToDate = Utils.findRequiredViewAsType(source, R.id.fci_rescue_holding_to_date, "field 'fciRescueHoldingToDate'", CustomFontTextView.class);

    CustomFontTextView fciRescueAmountCC = Utils.findRequiredViewAsType(source, R.id.fci_rescue_amount_cc, "field 'fciRescueAmountCC'", CustomFontTextView.class);

    target.spinnerRescueType = Utils.findRequiredViewAsType(source, R.id.spinner_rescue_type, "field 'spinnerRescueType'", MaterialSpinner.class);

    target.spinnerCreditAccount = Utils.findRequiredViewAsType(source, R.id.spinner_credit_account, "field 'spinnerCreditAccount'", MaterialSpinner.class);

    target.checkTermsLayout = Utils.findRequiredViewAsType(source, R.id.check_terms_layout, "field 'checkTermsLayout'", LinearLayout.class);

    target.acceptCheck = Utils.findRequiredViewAsType(source, R.id.accept_check, "field 'acceptCheck'", CheckBox.class);

    target.btnRescueContinue = Utils.findRequiredViewAsType(source, R.id.btn_rescue_continue, "field 'btnRescueContinue'", Button.class);

    target.tyc1 = Utils.findRequiredViewAsType(source, R.id.tyc1, "field 'tyc1'", CustomFontTextView.class);

    target.step1 = Utils.findRequiredViewAsType(source, R.id.step1, "field 'step1'", LinearLayout.class);
  }

  /**
   * A second call throws, because the first call sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RescueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fciRescueCC = null;
    target.spinnerRescueType = null;
    target.spinnerCreditAccount = null;
    target.checkTermsLayout = null;
    target.acceptCheck = null;
    target.btnRescueContinue = null;
    target.tyc1 = null;
    target.step1 = null;
  }
}
