/*
 * Callback with two events: a changed reversal history, which may be null, and a clicked accession
 * passed together with a non-null view.
 */
package unnamed;

import android.view.View;

import ar.bramevan.custom.autodebit.data.model.AutodebitReversaHist;
import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AutodebitReversalListener {
    void onReversalHistoryChanged(@Nullable AutodebitReversaHist historial);
    void onAccessionClicked(@NotNull EftAccessionsReversaHist accession, @NotNull View sharedView);
}
