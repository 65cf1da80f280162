package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Awards screen for a customer who is not enrolled in the points programme: the programme's title
 * and the line inviting to enrol, centred.
 */
public class NotSubscribedFragment extends Fragment {

    public NotSubscribedFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.label_macro_premia_title);
        title.setGravity(Gravity.CENTER);
        TextView subtitle = new TextView(inflater.getContext());
        subtitle.setText(R.string.label_macro_premia_subtitle);
        subtitle.setGravity(Gravity.CENTER);
        layout.addView(title);
        layout.addView(subtitle);
        return layout;
    }
}
