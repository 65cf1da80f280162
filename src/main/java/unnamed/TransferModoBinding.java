/*
 * Abstract data-binding class for a transfer screen, holding two card buttons, four guidelines,
 * three images and three text views as public final fields. The constructor fills them from a
 * subclass. bind attaches an existing root view through ViewDataBinding with the default component
 * and the fragment_third_party_selection layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class TransferModoBinding extends ViewDataBinding {
    @NonNull
    public final CardView btnModoSend;
    @NonNull
    public final CardView btnTransferir;
    @NonNull
    public final CustomFontTextView customFontTextView;
    @NonNull
    public final Guideline guideline24;
    @NonNull
    public final Guideline guideline25;
    @NonNull
    public final Guideline guideline30;
    @NonNull
    public final Guideline guideline32;
    @NonNull
    public final ImageView imageView12;
    @NonNull
    public final ImageView imageView13;
    @NonNull
    public final ImageView labelNew;
    @NonNull
    public final CustomFontTextView textView15;
    @NonNull
    public final CustomFontTextView textView16;
    
    /**
     * super records the component, the root and the count n of observed local fields. The
     * parameters named guideline26 and guideline27 land in the fields guideline30 and guideline32,
     * so argument position, not name, decides which view each field holds.
     */
    public TransferModoBinding(final Object o, final View view, final int n, final CardView btnModoSend, final CardView btnTransferir, final CustomFontTextView customFontTextView, final Guideline guideline24, final Guideline guideline25, final Guideline guideline26, final Guideline guideline27, final ImageView imageView12, final ImageView imageView13, final ImageView labelNew, final CustomFontTextView textView15, final CustomFontTextView textView16) {
        super(o, view, n);
        this.btnModoSend = btnModoSend;
        this.btnTransferir = btnTransferir;
        this.customFontTextView = customFontTextView;
        this.guideline24 = guideline24;
        this.guideline25 = guideline25;
        this.guideline30 = guideline26;
        this.guideline32 = guideline27;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.labelNew = labelNew;
        this.textView15 = textView15;
        this.textView16 = textView16;
    }
    
    public static TransferModoBinding bind(@NonNull final View view) {
        // The binding found for this layout id is cast to this type; view should be the root
        // inflated from that layout.
        return (TransferModoBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_third_party_selection);
    }
}
