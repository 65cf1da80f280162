package unnamed;

import org.jetbrains.annotations.NotNull;

public interface FocalPointListenerOwner {
    /**
     * Registers the listener that receives each FocalRequest; it returns Unit.
     */
    void setFocalPointListener(@NotNull Invocable<? super FocalRequest, Unit> listener);

}
