/*
 * Once a terms URL arrives in onSuccess, attaches a click listener to the terms button. Each click
 * adds a TyCDialogFragment for that URL to the owner's activity under the tag tyc. Errors are
 * ignored, and the button then gets no listener from this binder.
 */
package unnamed;

import android.view.View;

import ar.bramevan.custom.saeta.ui.TyCDialogFragment;
import ar.bramevan.custom.widget.CustomFontTextView;

public class TermsClickBinder implements ResultCallback3 {
    public final AdvanceSalaryFragment owner;
    public final CustomFontTextView termsButton;

    public TermsClickBinder(AdvanceSalaryFragment advanceSalaryFragment, CustomFontTextView customFontTextView) {
        this.owner = advanceSalaryFragment;
        this.termsButton = customFontTextView;
    }

    public static void onTermsClicked(TermsClickBinder termsClickBinder, String termsUrl, View view) {
        // Instrumentation runs first, so the click is recorded before the transaction is
        // attempted.
        DynatraceInstrumentation.onViewClicked(view);
        try {
            // requireActivity throws when the fragment has no activity; the finally block still
            // tracks the click.
            termsClickBinder.owner.requireActivity().getSupportFragmentManager().beginTransaction().add(TyCDialogFragment.newInstance(termsUrl, "Terminos y condiciones", true, false, null), "tyc").commit();
        } finally {
            ClickTracker.track(ClickTracker.ClickEvent.Clicked);
        }
    }

    @Override
    public void onError(Error error) {
    }

    @Override
    public void onSuccess(Object result) {
        // A non-String result makes this cast throw.
        String termsUrl = (String) result;
        // The URL is captured per success, and a later success replaces the listener.
        this.termsButton.setOnClickListener(view -> onTermsClicked(this, termsUrl, view));
    }
}
