/*
 * Renders BannerState items as rows, where Empty items appear as a view-all entry and every other
 * state as a normal banner row. getItemViewType splits the two kinds, onCreateViewHolder picks a
 * layout for each, and onBindViewHolder switches on the concrete state to show a loader, load a
 * banner image or wire a view-all click, all reporting to the ShippingCallback. The items field is
 * read on each call, so assigning a new list changes what later binds show.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_ALL = 1;
    public static final int NORMAL = 2;
    @NotNull
    public final Activity activity;
    @NotNull
    public final ShippingCallback listener;
    @NotNull
    public List<? extends BannerState> items;
    @NotNull
    public static final ItemListAdapter.Companion Companion = new ItemListAdapter.Companion((DefaultConstructorMarker)null);

    @Override
    public int getItemViewType(int position) {
        BannerState item = (BannerState)this.items.get(position);
        // Returns VIEW_ALL (1) for Empty and NORMAL (2) for any other state, including Loading.
        return item instanceof BannerState.Empty ? 1 : 2;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Both kinds produce a BannerViewHolder, so onBindViewHolder handles view-all rows with
        // the same holder type.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 2 ? 2131559188 : 2131559189, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026rent, false\n            )");
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        BannerState item = (BannerState)this.items.get(position);
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder h = (BannerViewHolder)holder;
            Intrinsics.checkNotNullParameter(this.listener, "listener");
            Intrinsics.checkNotNullParameter(item, "item");
            if (item instanceof BannerState.Loading) {
                // Clearing the listener makes a loading row ignore taps, even when the holder
                // showed a clickable banner before.
                h.button.setOnClickListener(null);
                // banner and loader are null-checked at each use, so a layout without either view
                // still binds.
                if (h.banner != null) {
                    h.banner.setVisibility(View.GONE);
                }

                if (h.loader != null) {
                    h.loader.setVisibility(View.VISIBLE);
                }
            } else if (item instanceof BannerState.Banner) {
                if (h.banner != null) {
                    h.banner.setVisibility(View.VISIBLE);
                }

                if (h.loader != null) {
                    h.loader.setVisibility(View.GONE);
                }

                String url = ((BannerState.Banner)item).urlBanner;
                // With a null URL no request is made, and the image view keeps whatever it showed
                // before.
                if (url != null) {
                    // fit() sizes the image to the view's measured bounds, so Picasso waits for
                    // layout before decoding.
                    Picasso.get().load(url).fit().into(h.banner, null);
                }

                h.button.setOnClickListener(view -> BannerViewHolder.onBannerClicked(this.listener, item, view));
            } else if (item instanceof BannerState.Empty) {
                // Empty rows only get a click handler; banner and loader visibility stay as the
                // layout or a previous bind left them.
                h.button.setOnClickListener(view -> BannerViewHolder.onViewAllClicked(this.listener, view));
            }
        }

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public ItemListAdapter(@NotNull Activity activity, @NotNull List<? extends BannerState> items, @NotNull ShippingCallback listener) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.activity = activity;
        this.listener = listener;
        this.items = items;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
