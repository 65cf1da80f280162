/*
 * Data binding class that holds final references to a reference form's views: five numbered code
 * sets and five numbered value sets, each with a label or title, an input layout and an edit text,
 * plus two spinners, a number check field, five numbered linear layouts, titles and two clickable
 * views. The constructor only stores the views it receives and hands its first three arguments to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

public abstract class ReferenceFormBinding extends ViewDataBinding {
    //region Fields
    @NonNull public final CustomFontTextView btnAddReference;
    /**
     * Edit texts for the five code entries; each field is final, so the binding keeps the same
     * view for its whole life.
     */
    @NonNull public final EditText code1;
    @NonNull public final EditText code2;
    @NonNull public final EditText code3;
    @NonNull public final EditText code4;
    @NonNull public final EditText code5;
    /**
     * Input layouts for the code group, numbered 1 to 5 like the edit texts above.
     */
    @NonNull public final CustomTextInputLayout codeInput1;
    @NonNull public final CustomTextInputLayout codeInput2;
    @NonNull public final CustomTextInputLayout codeInput3;
    @NonNull public final CustomTextInputLayout codeInput4;
    @NonNull public final CustomTextInputLayout codeInput5;
    /**
     * Labels for the code group, numbered 1 to 5.
     */
    @NonNull public final CustomFontTextView codeLabel1;
    @NonNull public final CustomFontTextView codeLabel2;
    @NonNull public final CustomFontTextView codeLabel3;
    @NonNull public final CustomFontTextView codeLabel4;
    @NonNull public final CustomFontTextView codeLabel5;
    /**
     * continuarBtn is a CustomFontButton, while btnAddReference is a CustomFontTextView.
     */
    @NonNull public final CustomFontButton continuarBtn;
    /**
     * One of the two MaterialSpinner fields; typeEndorseSpinner is the other.
     */
    @NonNull public final MaterialSpinner dniTypeSpinner;
    /**
     * numberCheck is an edit text, numberCheckInput an input layout and numberDocLabel a text
     * view, all kept apart from the numbered groups.
     */
    @NonNull public final EditText numberCheck;
    @NonNull public final CustomTextInputLayout numberCheckInput;
    @NonNull public final CustomFontTextView numberDocLabel;
    /**
     * Five linear layouts numbered like the code and value groups, held as plain LinearLayout
     * references.
     */
    @NonNull public final LinearLayout ref1;
    @NonNull public final LinearLayout ref2;
    @NonNull public final LinearLayout ref3;
    @NonNull public final LinearLayout ref4;
    @NonNull public final LinearLayout ref5;
    /**
     * Text views for headings and spinner labels; spinnerLabel and spinnerLabel1 are separate
     * views.
     */
    @NonNull public final CustomFontTextView referenceTitle;
    @NonNull public final CustomFontTextView spinnerLabel;
    @NonNull public final CustomFontTextView spinnerLabel1;
    @NonNull public final CustomFontTextView topCaption;
    @NonNull public final MaterialSpinner typeEndorseSpinner;
    /**
     * Edit texts for the five value entries, the value counterpart of code1 to code5.
     */
    @NonNull public final EditText value1;
    @NonNull public final EditText value2;
    @NonNull public final EditText value3;
    @NonNull public final EditText value4;
    @NonNull public final EditText value5;
    /**
     * Input layouts for the value group, numbered 1 to 5.
     */
    @NonNull public final CustomTextInputLayout valueInput1;
    @NonNull public final CustomTextInputLayout valueInput2;
    @NonNull public final CustomTextInputLayout valueInput3;
    @NonNull public final CustomTextInputLayout valueInput4;
    @NonNull public final CustomTextInputLayout valueInput5;
    /**
     * Titles for the value group, numbered 1 to 5.
     */
    @NonNull public final CustomFontTextView valueTitle1;
    @NonNull public final CustomFontTextView valueTitle2;
    @NonNull public final CustomFontTextView valueTitle3;
    @NonNull public final CustomFontTextView valueTitle4;
    @NonNull public final CustomFontTextView valueTitle5;
    //endregion

    //region Constructor
    public ReferenceFormBinding(Object component, View rootView, int nullableId, CustomFontTextView btnAddReference, EditText code1, EditText code2, EditText code3, EditText code4, EditText code5, CustomTextInputLayout codeInput1, CustomTextInputLayout codeInput2, CustomTextInputLayout codeInput3, CustomTextInputLayout codeInput4, CustomTextInputLayout codeInput5, CustomFontTextView codeLabel1, CustomFontTextView codeLabel2, CustomFontTextView codeLabel3, CustomFontTextView codeLabel4, CustomFontTextView codeLabel5, CustomFontButton continuarBtn, MaterialSpinner dniTypeSpinner, EditText numberCheck, CustomTextInputLayout numberCheckInput, CustomFontTextView numberDocLabel, LinearLayout ref1, LinearLayout ref2, LinearLayout ref3, LinearLayout ref4, LinearLayout ref5, CustomFontTextView referenceTitle, CustomFontTextView spinnerLabel, CustomFontTextView spinnerLabel1, CustomFontTextView topCaption, MaterialSpinner typeEndorseSpinner, EditText value1, EditText value2, EditText value3, EditText value4, EditText value5, CustomTextInputLayout valueInput1, CustomTextInputLayout valueInput2, CustomTextInputLayout valueInput3, CustomTextInputLayout valueInput4, CustomTextInputLayout valueInput5, CustomFontTextView valueTitle1, CustomFontTextView valueTitle2, CustomFontTextView valueTitle3, CustomFontTextView valueTitle4, CustomFontTextView valueTitle5) {
        // The first three arguments go straight to the ViewDataBinding constructor, whose third
        // parameter is the count of local observable fields.
        super(component, rootView, nullableId);
        // The remaining arguments are stored as given with no null checks, so the @NonNull
        // contract depends on the caller passing real views.
        this.btnAddReference = btnAddReference;
        // Argument order must match the field order; swapping two arguments of the same type, such
        // as code1 and code2, compiles but binds the wrong views.
        this.code1 = code1;
        this.code2 = code2;
        this.code3 = code3;
        this.code4 = code4;
        this.code5 = code5;
        this.codeInput1 = codeInput1;
        this.codeInput2 = codeInput2;
        this.codeInput3 = codeInput3;
        this.codeInput4 = codeInput4;
        this.codeInput5 = codeInput5;
        this.codeLabel1 = codeLabel1;
        this.codeLabel2 = codeLabel2;
        this.codeLabel3 = codeLabel3;
        this.codeLabel4 = codeLabel4;
        this.codeLabel5 = codeLabel5;
        this.continuarBtn = continuarBtn;
        // dniTypeSpinner comes right after continuarBtn in the parameter list, while
        // typeEndorseSpinner comes much later, after topCaption.
        this.dniTypeSpinner = dniTypeSpinner;
        this.numberCheck = numberCheck;
        this.numberCheckInput = numberCheckInput;
        this.numberDocLabel = numberDocLabel;
        this.ref1 = ref1;
        this.ref2 = ref2;
        this.ref3 = ref3;
        this.ref4 = ref4;
        this.ref5 = ref5;
        this.referenceTitle = referenceTitle;
        this.spinnerLabel = spinnerLabel;
        this.spinnerLabel1 = spinnerLabel1;
        this.topCaption = topCaption;
        this.typeEndorseSpinner = typeEndorseSpinner;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.valueInput1 = valueInput1;
        this.valueInput2 = valueInput2;
        this.valueInput3 = valueInput3;
        this.valueInput4 = valueInput4;
        this.valueInput5 = valueInput5;
        this.valueTitle1 = valueTitle1;
        this.valueTitle2 = valueTitle2;
        this.valueTitle3 = valueTitle3;
        this.valueTitle4 = valueTitle4;
        this.valueTitle5 = valueTitle5;
    }
    //endregion

}
