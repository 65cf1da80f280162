/*
 * Collects the UI actions a presenter can trigger on its view. The BACK_ACTIVITY constant is
 * available both directly and through the Companion holder.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

import org.jetbrains.annotations.NotNull;

/**
 * Operations a view exposes to its presenter.
 */
public interface ViewNavigator {

    int BACK_ACTIVITY = 434;

    void setProgressVisible(boolean visible);

    void showError(@NotNull String error);

    void showMessage(@NotNull String message);

    void hideKeyboard();

    void configureToolbar(@NotNull Toolbar toolbar, boolean hasSubtitle);

    void showTitle(@NotNull String title);

    void clearInput();

    void openUrl(@NotNull String url);

    void navigateTo(@NotNull String tag);

    @NotNull
    CompanionObject Companion = CompanionObject.INSTANCE;

    final class CompanionObject {
        /**
         * Holds the same 434 as the interface constant; change both together so either access path
         * gives the same value.
         */
        public static final int BACK_ACTIVITY = 434;
        public static final CompanionObject INSTANCE = new CompanionObject();
    }
}
