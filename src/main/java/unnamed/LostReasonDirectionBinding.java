/*
 * Data-binding holder for the fragment_credit_card_complaint_step2 layout. It exposes two buttons,
 * two guidelines, a Group, a RadioGroup with two radio buttons, an autocomplete input, a
 * TextInputLayout and four text views. inflate() inflates that layout through inflateInternal with
 * the default binding component and casts the result. The generated binding passes each view to
 * the constructor, which stores it in a final field for the holder's lifetime.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MacroAutoCompleteTextView;
import ar.bramevan.custom.widget.MacroFontButton;
import ar.bramevan.custom.widget.MacroRadioButton;

import com.google.android.material.textfield.TextInputLayout;

public abstract class LostReasonDirectionBinding extends ViewDataBinding {
    @NonNull
    public final MacroFontButton btnContinue;
    /**
     * Guidelines only position other views in a ConstraintLayout and draw nothing themselves.
     */
    @NonNull
    public final Guideline glineLeft;
    @NonNull
    public final Guideline glineRight;
    @NonNull
    public final MacroFontButton gotoHomeBtn;
    /**
     * A ConstraintLayout Group, so setting its visibility affects all the views it references at
     * once.
     */
    @NonNull
    public final Group groupReasons;
    @NonNull
    public final MacroAutoCompleteTextView inputReasonLost;
    @NonNull
    public final MacroRadioButton optAddressOk;
    @NonNull
    public final RadioGroup radioGroupDirection;
    @NonNull
    public final MacroRadioButton rbtnNo;
    @NonNull
    public final TextInputLayout txtInputLy;
    @NonNull
    public final CustomFontTextView txtSubject;
    @NonNull
    public final CustomFontTextView txtSubtitleTwo;
    @NonNull
    public final CustomFontTextView txtTitleTwo;
    @NonNull
    public final CustomFontTextView txtTitleTwoDown;

    public LostReasonDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount, MacroFontButton btnContinue, Guideline glineLeft, Guideline glineRight, MacroFontButton gotoHomeBtn, Group groupReasons, MacroAutoCompleteTextView inputReasonLost, MacroRadioButton optAddressOk, RadioGroup radioGroupDirection, MacroRadioButton rbtnNo, TextInputLayout txtInputLy, CustomFontTextView txtSubject, CustomFontTextView txtSubtitleTwo, CustomFontTextView txtTitleTwo, CustomFontTextView txtTitleTwoDown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.glineLeft = glineLeft;
        this.glineRight = glineRight;
        this.gotoHomeBtn = gotoHomeBtn;
        this.groupReasons = groupReasons;
        this.inputReasonLost = inputReasonLost;
        this.optAddressOk = optAddressOk;
        this.radioGroupDirection = radioGroupDirection;
        this.rbtnNo = rbtnNo;
        this.txtInputLy = txtInputLy;
        this.txtSubject = txtSubject;
        this.txtSubtitleTwo = txtSubtitleTwo;
        this.txtTitleTwo = txtTitleTwo;
        this.txtTitleTwoDown = txtTitleTwoDown;
    }

    @NonNull
    public static LostReasonDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast relies on the layout's generated binding extending this class, since
        // inflateInternal returns the general ViewDataBinding type.
        return (LostReasonDirectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_credit_card_complaint_step2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
