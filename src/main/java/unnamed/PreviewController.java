package unnamed;

import org.jetbrains.annotations.NotNull;

public interface PreviewController {
    /**
     * Must never return null and may throw InterruptedException, which callers have to handle.
     */
    @NotNull
    PreviewSource getPreview() throws InterruptedException;

    void setPreviewResolution(@NotNull Resolution resolution);

    void setScaleType(@NotNull ImageScaleType imageScaleType);

}
