/*
 * Contract a screen implements so shared code can show progress and messages, set up its toolbar,
 * and store or read keyed text and extras.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScreenView {

    void showProgress();

    void hideLoading();

    void showMessage(@NotNull String message);

    void setVisibility(int visibility);

    void setupToolbar(@NotNull Toolbar mToolbar, boolean hasBack);

    void onBackPressed2();

    void setText2(@NotNull String key, @Nullable String value);

    void setExtra(@NotNull String key, @NotNull Object extra);

    <T> T getExtra(@NotNull String key, T defaultValue);
}
