/*
 * Builds the list in code as a vertical LinearLayout of TextViews: the subtitle first, then a
 * title line and a description line for each promotion, parsed with Gson from the promos JSON.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

/**
 * The promotions of a way to pay inside PromoBottomSheet: its subtitle, then each promotion's title and
 * description, from the "subtitle" and "promos" (the promotions as JSON) arguments.
 */
public final class PromoListFragment extends Fragment {

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        Bundle args = requireArguments();
        addLine(list, args.getString("subtitle", ""));
        // A missing promos argument defaults to an empty JSON array, so the loop adds nothing.
        // Null elements and elements without a promotion are skipped below.
        PromotionHolder[] promos = new Gson().fromJson(args.getString("promos", "[]"), PromotionHolder[].class);
        for (PromotionHolder holder : promos) {
            if (holder != null && holder.promotion != null) {
                addLine(list, holder.promotion.mainTitle);
                addLine(list, holder.promotion.slugDescription);
            }
        }
        return list;
    }

    /**
     * Adds a TextView only for non-empty text, so a missing title, description or subtitle leaves
     * no blank row.
     */
    private static void addLine(LinearLayout list, @Nullable String text) {
        if (text != null && !text.isEmpty()) {
            TextView line = new TextView(list.getContext());
            line.setText(text);
            list.addView(line);
        }
    }
}
