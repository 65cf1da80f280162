/*
 * Holds typed references to the views of the activated_success layout. inflate hands the layout to
 * the data-binding runtime, which builds a concrete subclass and passes each view it finds to the
 * constructor. The constructor stores each view in a final field. Callers then reach the two
 * guidelines, the go-home button, the success image and the five text views without looking them
 * up by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MacroFontButton;

public abstract class ActivatedSuccessBinding extends ViewDataBinding {
    @NonNull
    public final Guideline glineLeft;
    @NonNull
    public final Guideline glineRight;
    @NonNull
    public final MacroFontButton gotoHomeBtn;
    @NonNull
    public final ImageView imageSuccessActivated;
    @NonNull
    public final CustomFontTextView txtContact;
    @NonNull
    public final CustomFontTextView txtContact2;
    @NonNull
    public final CustomFontTextView txtContact2Tel;
    @NonNull
    public final CustomFontTextView txtContactTel;
    @NonNull
    public final CustomFontTextView txtMessage;

    /**
     * Views are matched by parameter position, not by layout order, while component, view and
     * localFieldCount go to ViewDataBinding unchanged.
     */
    public ActivatedSuccessBinding(Object component, View view, int localFieldCount, Guideline glineLeft, Guideline glineRight, MacroFontButton gotoHomeBtn, ImageView imageSuccessActivated, CustomFontTextView txtContact, CustomFontTextView txtContact2, CustomFontTextView txtContact2Tel, CustomFontTextView txtContactTel, CustomFontTextView txtMessage) {
        super(component, view, localFieldCount);
        this.glineLeft = glineLeft;
        this.glineRight = glineRight;
        this.gotoHomeBtn = gotoHomeBtn;
        this.imageSuccessActivated = imageSuccessActivated;
        this.txtContact = txtContact;
        this.txtContact2 = txtContact2;
        this.txtContact2Tel = txtContact2Tel;
        this.txtContactTel = txtContactTel;
        this.txtMessage = txtMessage;
    }

    @NonNull
    public static ActivatedSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // stays detached. The cast relies on the runtime mapping this layout to a subclass of this
        // type.
        return (ActivatedSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activated_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
