/*
 * Renders a list of detail rows into a vertical container. Each MenuItemData is inflated as a
 * header or plain row, and its label, optional value and optional image are bound to that row. A 1
 * dp divider drawn with the theme's list divider goes between consecutive rows. The static
 * populate and the Companion renderer do the same work, and the renderer also supplies the
 * dp-to-pixel conversion used for every size.
 */
package unnamed;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ar.bramevan.virtualWallet.R;

import com.google.android.material.textview.MaterialTextView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

public final class FeedDetailSection {

    @NotNull
    public final String subTitle;

    /**
     * May be null; populate treats a null list as nothing to render.
     */
    @Nullable
    public final List<MenuItemData> customFields;

    public FeedDetailSection(@NotNull String subTitle, @Nullable List<MenuItemData> customFields) {
        this.subTitle = subTitle;
        this.customFields = customFields;
    }

    /**
     * The renderer's constructor is private, so code outside FeedDetailSection cannot create
     * another instance.
     */
    @NotNull
    public static final FeedDetailSection.FeedDetailRenderer Companion = new FeedDetailSection.FeedDetailRenderer();

    /** The static form of Companion.populate. */
    public static void populate(@NotNull Activity activity, @NotNull LinearLayout detailContainer, @Nullable List<MenuItemData> customFields) {
        Companion.populate(activity, detailContainer, customFields);
    }

    public static final class FeedDetailRenderer {

        private FeedDetailRenderer() {
        }

        /**
         * Appends views to detailContainer without clearing it, so calling this twice on the same
         * container shows every row twice.
         */
        public final void populate(@NotNull Activity activity, @NotNull LinearLayout detailContainer, @Nullable List<MenuItemData> customFields) {
            if (customFields != null) {
                int sz = customFields.size();
                for (int i = 0; i < sz; i++) {
                    MenuItemData option = customFields.get(i);

                    View childViewHolder;
                    // Header rows use a different layout and, below, get a 52 dp tall resource
                    // icon instead of 32 dp.
                    if (option.type == RowType.HEADER) {
                        childViewHolder = activity.getLayoutInflater().inflate(R.layout.feed_detail_header, null);
                    } else {
                        childViewHolder = activity.getLayoutInflater().inflate(R.layout.feed_detail, null);
                    }
                    MaterialTextView tvFieldLabel = childViewHolder.findViewById(R.id.fieldLabel);
                    tvFieldLabel.setText(option.title);

                    MaterialTextView tvDetailValue = childViewHolder.findViewById(R.id.valueTextView);

                    String value = option.value;
                    // result stays null only when there is no value, and that hides the value
                    // view; an empty string still counts as a value and is shown.
                    Object result = null;
                    if (value != null) {
                        tvDetailValue.setVisibility(View.VISIBLE);
                        tvDetailValue.setText(value);
                        result = Unit.INSTANCE;
                    }
                    if (result == null) {
                        tvDetailValue.setVisibility(View.GONE);
                    }

                    ImageView imageView = childViewHolder.findViewById(R.id.logo);
                    // INVISIBLE rather than GONE keeps the image's layout space in the row.
                    if ((option.imageResource == null) && (option.imageUrl == null)) {
                        imageView.setVisibility(View.INVISIBLE);
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                        if (option.imageResource != null) {
                            imageView.getLayoutParams().width = dpToPx(activity, 52);
                            imageView.getLayoutParams().height = dpToPx(activity, option.type == RowType.HEADER ? 52 : 32);
                            imageView.setImageResource(option.imageResource);
                        }
                        // When both a resource and a URL are set, this block runs second, so the
                        // URL's 52 by 52 dp size and loaded image replace the resource.
                        if (option.imageUrl != null) {
                            imageView.getLayoutParams().width = dpToPx(activity, 52);
                            imageView.getLayoutParams().height = dpToPx(activity, 52);
                            RequestCreator request = Picasso.get().load(option.imageUrl);
                            // fit() makes Picasso wait until the view has a measured size and then
                            // scale the image to it.
                            request.fit();
                            request.into(imageView, null);
                        }
                    }

                    detailContainer.addView(childViewHolder);

                    // Dividers go only between rows: with three fields, two dividers are added and
                    // none follows the last row.
                    if (i < customFields.size() - 1) {
                        View v = new View(activity);
                        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(activity, 1));
                        ((ViewGroup.MarginLayoutParams) params).setMargins(dpToPx(activity, 0), dpToPx(activity, 0), dpToPx(activity, 0), dpToPx(activity, 0));
                        v.setLayoutParams(params);
                        TypedArray a = detailContainer.getContext().getTheme().obtainStyledAttributes(new int[]{android.R.attr.listDivider});
                        Drawable attributeResource = a.getDrawable(0);
                        // The TypedArray is recycled right after the drawable is read from it, and
                        // the drawable stays usable.
                        a.recycle();
                        v.setBackground(attributeResource);
                        detailContainer.addView(v);
                    }
                }
            }
        }

        /**
         * applyDimension multiplies by the display density and the cast truncates: at density
         * 2.625, 52 dp gives 136.5, returned as 136.
         */
        public final int dpToPx(@NotNull Activity activity, int dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
        }

    }

}
