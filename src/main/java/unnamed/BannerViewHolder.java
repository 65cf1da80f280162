package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.R;

/**
 * A row of ItemListAdapter: a promotion banner (its image, or the loader while it loads) or the
 * view-all row. A tap hands the banner, or the view-all request, to the adapter's listener.
 */
public class BannerViewHolder extends RecyclerView.ViewHolder {
    public final View button;
    public final ImageView banner;
    public final View loader;

    public BannerViewHolder(@NonNull View itemView) {
        super(itemView);
        this.button = itemView;
        this.banner = itemView.findViewById(R.id.banner_image);
        this.loader = itemView.findViewById(R.id.banner_loader);
    }

    public static void onBannerClicked(ShippingCallback listener, BannerState item, View view) {
        listener.onTraceResult((BannerState.Banner) item);
    }

    public static void onViewAllClicked(ShippingCallback listener, View view) {
        listener.onRetry();
    }
}
