/*
 * Holds the views of the screen frame as final fields, which a concrete subclass supplies once
 * through the constructor. Nothing here binds data or reacts to changes. Code that uses the screen
 * reaches the toolbar, the refresh layout, the fragment container, the progress indicator, the
 * image and the texts directly through these fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Data binding for R.layout.activity_base_modo: the screen frame with its toolbar, pull-to-refresh
 * and fragment container; no variables.
 */
public abstract class ToolbarScreenBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout backgroundLayout;
    @NonNull
    public final FrameLayout activityBaseModoFrameLayout;
    @NonNull
    public final ImageView activityBaseModoImageView;
    @NonNull
    public final TextView activityBaseModoTextView;
    @NonNull
    public final FragmentContainerView activityBaseModoFragmentContainerView;
    @NonNull
    public final ProgressBar progressCircular;
    @NonNull
    public final ConstraintLayout activityBaseModoConstraintLayout;
    @NonNull
    public final SwipeRefreshLayout activityBaseModoSwipeRefreshLayout;
    @NonNull
    public final TextView activityBaseModoTextView2;
    /**
     * This is the AndroidX AppCompat Toolbar, not the framework android.widget.Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Views arrive in the order the fields are declared, and each is stored in the field of the
     * same name. Two ConstraintLayout and two TextView parameters share a type, so swapping two
     * arguments of the same type would compile and put the wrong view in a field.
     */
    public ToolbarScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout backgroundLayout, FrameLayout activityBaseModoFrameLayout,
                                    ImageView activityBaseModoImageView, TextView activityBaseModoTextView,
                                    FragmentContainerView activityBaseModoFragmentContainerView,
                                    ProgressBar progressCircular, ConstraintLayout activityBaseModoConstraintLayout,
                                    SwipeRefreshLayout activityBaseModoSwipeRefreshLayout,
                                    TextView activityBaseModoTextView2, Toolbar toolbar) {
        // The binding component, root and local field count go unchanged to ViewDataBinding, which
        // keeps the root and sizes its tracking of observable fields by the count.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundLayout = backgroundLayout;
        this.activityBaseModoFrameLayout = activityBaseModoFrameLayout;
        this.activityBaseModoImageView = activityBaseModoImageView;
        this.activityBaseModoTextView = activityBaseModoTextView;
        this.activityBaseModoFragmentContainerView = activityBaseModoFragmentContainerView;
        this.progressCircular = progressCircular;
        this.activityBaseModoConstraintLayout = activityBaseModoConstraintLayout;
        this.activityBaseModoSwipeRefreshLayout = activityBaseModoSwipeRefreshLayout;
        this.activityBaseModoTextView2 = activityBaseModoTextView2;
        this.toolbar = toolbar;
    }
}
