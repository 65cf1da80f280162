/*
 * Holds typed references to the views of the debit input-amount screen, created when that layout
 * is inflated through data binding. inflate delegates to ViewDataBinding, which creates the
 * concrete binding and passes each view into the constructor. Callers then read these fields
 * instead of looking views up by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.google.android.material.chip.ChipGroup;

/**
 * Abstract because the data-binding library supplies the concrete subclass that wires these
 * fields.
 */
public abstract class InputAmountBinding extends ViewDataBinding {

    @NonNull public final CustomFontButton btnNext;
    @NonNull public final ChipGroup chipGroup;
    @NonNull public final Guideline glineLeft;
    @NonNull public final Guideline glineRight;
    @NonNull public final HorizontalScrollView horizontalScrollView;
    @NonNull public final LinearLayout layoutInput;
    @NonNull public final CustomFontTextView title;

    /**
     * Each view argument is stored unchanged, and the first three arguments go to ViewDataBinding.
     */
    public InputAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CustomFontButton btnNext, ChipGroup chipGroup, Guideline glineLeft,
                                 Guideline glineRight, HorizontalScrollView horizontalScrollView,
                                 LinearLayout layoutInput, CustomFontTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.chipGroup = chipGroup;
        this.glineLeft = glineLeft;
        this.glineRight = glineRight;
        this.horizontalScrollView = horizontalScrollView;
        this.layoutInput = layoutInput;
        this.title = title;
    }

    @NonNull
    public static InputAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component; when attachToParent is true the inflated root is
        // added to parent.
        return (InputAmountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_oa_debit_input_amount, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
