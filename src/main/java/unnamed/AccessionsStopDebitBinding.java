/*
 * Binds the views of the fragment_autodebit_main_menu layout. These are three cards, each with an
 * arrow icon and a marker frame, plus two text blocks and the scroll view that holds them. The
 * data binding library creates the concrete subclass, which finds the views and hands them to the
 * constructor; this class only stores the references. Callers get an instance through inflate and
 * then reach each view through its final field instead of looking it up by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AccessionsStopDebitBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout accessionsBlueMark;
    @NonNull
    public final CardView cardAccessions;

    @NonNull
    public final CardView cardReversa;

    @NonNull
    public final CardView cardStopDebit;

    @NonNull
    public final ImageView ivAccessionsArrow;

    @NonNull
    public final ImageView ivReversaArrow;
    @NonNull
    public final ImageView ivStopDebitArrow;

    @NonNull
    public final ConstraintLayout layoutTextSaccessions;

    @NonNull
    public final ConstraintLayout layoutTextStopDebit;

    @NonNull
    public final FrameLayout reversaBlueMark;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final FrameLayout stopdebitBlueMark;


    /**
     * The view arguments arrive in the order the concrete subclass passes them, so this parameter
     * order must stay in step with that subclass. _localFieldCount is handed straight to
     * ViewDataBinding.
     */
    public AccessionsStopDebitBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout accessionsBlueMark, CardView cardAccessions, CardView cardReversa, CardView cardStopDebit, ImageView ivAccessionsArrow, ImageView ivReversaArrow, ImageView ivStopDebitArrow, ConstraintLayout layoutTextSaccessions, ConstraintLayout layoutTextStopDebit, FrameLayout reversaBlueMark, ScrollView scrollView, FrameLayout stopdebitBlueMark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accessionsBlueMark = accessionsBlueMark;
        this.cardAccessions = cardAccessions;
        this.cardReversa = cardReversa;
        this.cardStopDebit = cardStopDebit;
        this.ivAccessionsArrow = ivAccessionsArrow;
        this.ivReversaArrow = ivReversaArrow;
        this.ivStopDebitArrow = ivStopDebitArrow;
        this.layoutTextSaccessions = layoutTextSaccessions;
        this.layoutTextStopDebit = layoutTextStopDebit;
        this.reversaBlueMark = reversaBlueMark;
        this.scrollView = scrollView;
        this.stopdebitBlueMark = stopdebitBlueMark;
    }


    /**
     * Inflates the layout with the default binding component and adds the view to root only when
     * attachToRoot is true. The cast holds because the library builds this layout's binding as a
     * subclass of this class.
     */
    @NonNull
    public static AccessionsStopDebitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (AccessionsStopDebitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_autodebit_main_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
