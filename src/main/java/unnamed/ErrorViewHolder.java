/*
 * Holds the views of an error panel found inside a root view and fills them from a CMMError: an
 * icon, a title in a fixed colour, the resolved message, and an accept button whose click hands
 * the error to a callback. An optional alternate view is kept beside the panel and can be swapped
 * through chooseVisibleView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.widget.CustomFontButton;

import butterknife.R;

public class ErrorViewHolder {

// set onClickListener to accept button, update visibility and texts according to CMMError object.
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView caption;
    @NonNull
    public final CustomFontButton acceptButton;
    @NonNull
    public final Context ctx;
    @Nullable
    public View alternateView;

    /**
     * Looks up the four child views once. Their ids must exist in the root view's layout for the
     * non-null fields to hold.
     */
    public ErrorViewHolder(@NonNull View view, @Nullable View altView) {
        rootView = view;
        ctx = view.getContext();
        alternateView = altView;
        icon = rootView.findViewById(R.id.icon);
        title = rootView.findViewById(R.id.title);
        caption = rootView.findViewById(R.id.caption);
        acceptButton = rootView.findViewById(R.id.accept_button);
    }

    /**
     * Keeps the first candidate as the alternate view when it is visible.
     *
     * @param candidate views that are candidates to be the alternate view
     */
    public void chooseVisibleView(View... candidate) {
        // Later candidates are ignored even when visible, and a call with no candidates leaves
        // alternateView as it was.
        if (candidate.length > 0 && candidate[0].getVisibility() == View.VISIBLE) {
            alternateView = candidate[0];
        }
    }

    public void bindError(@StringRes int titleId, @NonNull CMMError error, @NonNull ErrorCallback callback, @Nullable String buttonText) {
        // The colour resource is fixed, so every bound error gets the same title colour whatever
        // the error is.
        int color = ContextCompat.getColor(ctx, 2131099776);
        icon.setImageResource(error.getIconRes());
        title.setVisibility(View.VISIBLE);
        title.setText(titleId);
        title.setTextColor(color);
        // Casts to the generated value class to reach message, so error must be that
        // implementation. The message is resolved against this holder's context.
        caption.setText((($AutoValue_CMMError) error).message.resolve(ctx));
        // Replaces any earlier listener, so after a rebind a click reports the latest error and
        // callback. A null buttonText falls back to the accept string.
        acceptButton.setOnClickListener(c -> onAcceptClicked(callback, error, c));
        if (buttonText == null) buttonText = this.ctx.getString(R.string.accept);
        acceptButton.setText(buttonText);
    }

    /**
     * Runs the callback between click instrumentation and a Clicked tracking event. The finally
     * block records the click even if onError throws.
     */
    public static void onAcceptClicked(ErrorCallback cb, CMMError error, View c) {
        ClickInstrumentation.onClickEnter(c);
        try {
            cb.onError(error);
        }
        finally {
            ClickTracker.track(ClickTracker.EventType.Clicked);
        }
    }

    public interface ErrorCallback {
        void onError(@Nullable CMMError error);
    }


}
