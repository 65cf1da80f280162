/*
 * Receives autodebit events: an updated accessions object, which may be null, and a selected EFT
 * accession together with a non-null anchor View.
 */
package unnamed;

import android.view.View;

import ar.bramevan.custom.autodebit.data.model.AutodebitAccessions;
import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AutodebitListener {
    void onAccessionsUpdated(@Nullable AutodebitAccessions autodebitAccessions);

    void onEftAccessionSelected(@NotNull EftAccessionsAccessions eftAccessionsAccessions, @NotNull View anchorView);
}
