/*
 * Handles picks in the account spinner of the check-emission fragment. Each pick first clears the
 * form errors. When a real account is chosen, it asks the fragment's view model to check that
 * account's issues. When row 0 is chosen, it hides the form. Row 0 is the placeholder, so spinner
 * position p maps to account index p - 1.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.$AutoValue_ECheckAccount;
import ar.bramevan.util.UIMessage;

public class AccountSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ECheckEmitState.AccountsState accountsHolder;
    public final EmitCheckFragment fragment;

    public AccountSpinnerListener(EmitCheckFragment emitCheckFragment, ECheckEmitState.AccountsState accountsState) {
        this.fragment = emitCheckFragment;
        this.accountsHolder = accountsState;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        DynatraceInstrumentation.onItemSelected(view);
        try {
            this.fragment.clearFormErrors();
            // The account is read with the spinner's getSelectedItemPosition, not with i. For
            // example, position 3 reads accounts.get(2).
            if (i > 0) {
                try {
                    this.fragment.viewModel.checkAccountIssues((($AutoValue_ECheckAccount) ((CheckFormData) this.accountsHolder).accounts.get(this.fragment.binding.cuentaSpinner.getSelectedItemPosition() - 1)).operationId, this.fragment.getContext());
                } catch (Exception unused) {
                    this.fragment.errorDialog.showError(this.fragment.getContext(), CMMError.createWithMessage(new UIMessage.FromResource(R.string.general_error_message)));
                }
            } else {
                // Choosing the placeholder hides the form.
                this.fragment.binding.form.setVisibility(View.GONE);
            }
        } finally {
            // This runs in finally, so the selection is tracked even when an exception escapes the
            // handler.
            ClickTracker.track(ClickTracker.ClickEvent.ItemSelected);
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
