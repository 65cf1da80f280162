/*
 * Tag provider that reports the confirmation time under a fixed tag name, its value being the
 * integer in decimal, so 45 gives "45".
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ConfirmationTimeParam implements TagProvider {

    public final int timeToConfirm;

    public ConfirmationTimeParam(final int timeToConfirm) {
        this.timeToConfirm = timeToConfirm;
    }

    @NotNull
    @Override
    public String getTagValue() {
        return String.valueOf(timeToConfirm);
    }

    @NotNull
    @Override
    public String getTagName() {
        return "tiempo_confirmacion";
    }
}
