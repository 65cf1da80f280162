package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for R.layout.fragment_feed_detail, the wallet feed item detail. AppBarScrollBinding is
 * the generated implementation; each field holds one view and is assigned once in the constructor.
 */
public abstract class FeedDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CustomFontTextView btnCancel;
    @NonNull
    public final CustomFontButton btnDownload;
    @NonNull
    public final CustomFontButton btnShare;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LinearLayout detailContainer;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The parameters are positional and follow the order in which AppBarScrollBinding passes the
     * views.
     */
    public FeedDetailBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, CustomFontTextView btnCancel,
                             CustomFontButton btnDownload, CustomFontButton btnShare, ConstraintLayout container,
                             LinearLayout detailContainer, ImageView imageView, ImageView imageView2,
                             NestedScrollView scrollView, Toolbar toolbar) {
        // bindingComponent and localFieldCount are passed on to the base binding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnCancel = btnCancel;
        this.btnDownload = btnDownload;
        this.btnShare = btnShare;
        this.container = container;
        this.detailContainer = detailContainer;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FeedDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The cast holds because the mapper builds AppBarScrollBinding for fragment_feed_detail.
        return (FeedDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_feed_detail, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
