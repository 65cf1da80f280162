/*
 * Builds its content view in code each time the view is created, from the three public fields as
 * they stand at that moment: a vertical, horizontally centred column with an optional image, then
 * the title, then the message.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet with an icon, a title and a message. Set the fields before it is shown; an icon of
 * 0 shows none.
 */
public class ModalBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * These are plain fields rather than fragment arguments, so a copy the framework recreates
     * starts again from empty texts and no icon.
     */
    public String title = "";
    public String message = "";
    public int icon;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Converts 24 dp to pixels and truncates the result: at density 2.625 that is 63 px on
        // every side.
        int padding = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);

        if (icon != 0) {
            ImageView iconView = new ImageView(inflater.getContext());
            iconView.setImageResource(icon);
            layout.addView(iconView);
        }
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        // The size is in sp, the unit that setTextSize(float) uses.
        titleView.setTextSize(18);
        layout.addView(titleView);

        TextView messageView = new TextView(inflater.getContext());
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER);
        layout.addView(messageView);
        return layout;
    }
}
