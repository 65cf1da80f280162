/*
 * Binds the fragment_autodebit_confirmation layout. The constructor stores the ten views of that
 * layout, and the static inflate method builds the binding from the layout through the
 * data-binding library's default component. It declares no bindable variables, so callers work
 * with the views directly, for example the confirm button and the recycler view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontButton;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final CustomFontButton btnConfirm;
    @NonNull
    public final CardView cardGridTitle;
    @NonNull
    public final ConstraintLayout gridContainerLayout;
    @NonNull
    public final ImageView gridGradient;
    @NonNull
    public final RecyclerView rvAutodebitsConfirmation;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvGridTitle;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvSubtitle;

    /**
     * Stores each view exactly as passed; none is looked up here.
     */
    public ConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, CustomFontButton btnConfirm, CardView cardGridTitle, ConstraintLayout gridContainerLayout, ImageView gridGradient, RecyclerView rvAutodebitsConfirmation, Toolbar toolbar, TextView tvGridTitle, TextView tvInfo, TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.btnConfirm = btnConfirm;
        this.cardGridTitle = cardGridTitle;
        this.gridContainerLayout = gridContainerLayout;
        this.gridGradient = gridGradient;
        this.rvAutodebitsConfirmation = rvAutodebitsConfirmation;
        this.toolbar = toolbar;
        this.tvGridTitle = tvGridTitle;
        this.tvInfo = tvInfo;
        this.tvSubtitle = tvSubtitle;
    }

    @NonNull
    public static ConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller adds
        // the view itself. The cast is needed because inflateInternal returns the general
        // ViewDataBinding type.
        return (ConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_autodebit_confirmation, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
