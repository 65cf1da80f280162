/*
 * Holds typed, non-null references to the views of the fragment_deposits_judicial_account_register
 * layout, so callers reach them without ID lookups. There are fifteen: two buttons, two plain text
 * fields, two dropdowns, four input layouts, the title and error texts, and the button row,
 * balance notice and scroll containers. The fields are final and set once in the constructor, so
 * they always point at the views under the root passed in. inflate is the entry point that builds
 * a holder from the layout resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;

import com.google.android.material.textfield.TextInputLayout;

public abstract class JudicialAccountBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton btnCancel;
    @NonNull
    public final CustomFontButton btnContinue;
    @NonNull
    public final CustomFontTextView errorDebitAccountMsg;
    @NonNull
    public final EditText etCuentaJudicial;
    @NonNull
    public final EditText etImporte;

    @NonNull
    public final LinearLayout layoutButtons;
    @NonNull
    public final LinearLayout noAvailableBalance;
    @NonNull
    public final ScrollView scrollContainer;
    /**
     * tilAccout and tilTypeAccout use the library TextInputLayout directly, unlike tilCuentaCbu
     * and tilImporte, so code that styles all four must handle both types.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilAccout;
    @NonNull
    public final CustomTextInputLayout tilCuentaCbu;
    @NonNull
    public final CustomTextInputLayout tilImporte;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilTypeAccout;
    @NonNull
    public final CustomFontTextView tvTitle;
    @NonNull
    public final AutoCompleteTextView spAccount;
    @NonNull
    public final AutoCompleteTextView spTypeCta;

    /**
     * localFieldCount goes straight to ViewDataBinding. The view arguments come in a different
     * order from the field declarations, with the dropdowns before the input layouts, so callers
     * must follow the parameter list, not the field list.
     */
    public JudicialAccountBinding(Object databindingComponent, View root, int localFieldCount, CustomFontButton btnCancel, CustomFontButton btnContinue, CustomFontTextView errorDebitAccountMsg, EditText etCuentaJudicial, EditText etImporte, LinearLayout layoutButtons, LinearLayout no_available_balance, ScrollView scrollContainer, AutoCompleteTextView spAccount, AutoCompleteTextView spTypeCta, com.google.android.material.textfield.TextInputLayout tilAccout, CustomTextInputLayout tilCuentaCbu, CustomTextInputLayout tilImporte, com.google.android.material.textfield.TextInputLayout tilTypeAccout, CustomFontTextView tvTitle) {
        super(databindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.errorDebitAccountMsg = errorDebitAccountMsg;
        this.etCuentaJudicial = etCuentaJudicial;
        this.etImporte = etImporte;

        this.layoutButtons = layoutButtons;
        this.noAvailableBalance = no_available_balance;
        this.scrollContainer = scrollContainer;
        this.spAccount = spAccount;
        this.spTypeCta = spTypeCta;
        this.tilAccout = tilAccout;
        this.tilCuentaCbu = tilCuentaCbu;
        this.tilImporte = tilImporte;
        this.tilTypeAccout = tilTypeAccout;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static JudicialAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root. The component set as
        // default on DataBindingUtil is passed along, so the binding uses whatever that component
        // provides.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_deposits_judicial_account_register, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
