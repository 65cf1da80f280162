/*
 * Callback contract for an account picker: it reports a chosen account with its view, an error
 * message, or cancellation.
 */
package unnamed;

import android.view.View;

import ar.bramevan.custom.autodebit.data.model.EftAccessions;

import org.jetbrains.annotations.NotNull;

public interface AutoDebitListener {
   void onAccountSelected(@NotNull EftAccessions accessions, @NotNull View view);

   void showError(@NotNull String message);

   void onCancel();
}
