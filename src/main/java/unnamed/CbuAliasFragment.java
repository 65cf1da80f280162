/*
 * Validates a CBU or alias typed into one text field and passes it to the hosting context once it
 * is accepted. The host context must implement OnAliasListener. onAttach stores that listener and
 * onDetach clears it, so confirmation only reaches a host that is still attached. Losing focus
 * only checks that the field is not empty. The continue button runs the full check in
 * validateAlias, which sets error text on the layout. On success it records in the static
 * isAliasValid whether the input counted as an alias, and hands the text to onAliasConfirmed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomTextInputLayout;

import java.util.regex.Pattern;

public class CbuAliasFragment extends Fragment {

  /**
   * Static, so every instance shares it; it is only rewritten after a successful validation.
   */
  public static Boolean isAliasValid = false;
  public CustomTextInputLayout mAliasCbuTil;
  public OnAliasListener mListener;

  public CbuAliasFragment() {
    // Required empty public constructor
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OnAliasListener) {
      mListener = (OnAliasListener) context;
    } else {
      // Fails at attach time, so a host that does not implement OnAliasListener is caught before
      // any click can reach a null listener.
      throw new RuntimeException(CommonHelpers.appendContextAndString(context, (new StringBuilder())," must implement OnNewCbuFragmentInteractionListener"));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_alias, container, false);

    mAliasCbuTil = view.findViewById(R.id.til_alias_account_number);
    // Only checks for emptiness when focus leaves the field; the length and format rules run only
    // on submit.
    mAliasCbuTil.getEditText().setOnFocusChangeListener((v, hasFocus) -> {

      if (!hasFocus) {
        validateNotEmpty(((EditText) v).getText(),
            mAliasCbuTil);
      }
    });

    Button submitCbuAlias = view.findViewById(R.id.btn_continue);
    submitCbuAlias.setOnClickListener(v -> onSubmitClicked(this, v));



    return view;
  }


  /**
   * The click is tracked whether validateAlias returns or throws; a thrown error is then rethrown
   * unchanged.
   */
  public static void onSubmitClicked(CbuAliasFragment fragment, View view) {
    DynatraceInstrumentation.onViewClicked(view);
    try {
      fragment.validateAlias();
      ClickTracker.trackEvent(ClickTracker.InstrumentationCallbacks.Clicked);
    } catch (Throwable e) {
      ClickTracker.trackEvent(ClickTracker.InstrumentationCallbacks.Clicked);
      throw e;
    }
  }


  /**
   * A 22-character entry goes through the CBU checks. It is rejected if it contains any letter,
   * fails isValidIdentifier, or passes isValidCardPrefix. Other entries are alias checks. Length
   * 21 is an error, under 6 is an error, and 6 to 20 must pass isValidUsername. Lengths of 23 or
   * more fall to the final else and are accepted.
   */
  private void validateAlias() {

    boolean isFieldValid = false;
    final String cbuAlias = CommonHelpers.getEditTextValue(mAliasCbuTil);


    if (CommonHelpers.isLayoutTextEmpty(mAliasCbuTil)) {
      mAliasCbuTil.setError(this.getString(R.string.common_aliasEmpty));
    } else {

      // Only this length check reads the String from getEditTextValue; the length checks below
      // call getEditTextLength on the layout.
      if (cbuAlias.length() == 22) {
        if (Pattern.compile(".*[a-zA-Z].*").matcher(cbuAlias).find() || !AppUtils2
            .isValidIdentifier(cbuAlias)) {
          mAliasCbuTil.setError(this.getString(R.string.cliente_cbu_alias_invalid));
        } else if (AppUtils2.isValidCardPrefix(cbuAlias)) {
          mAliasCbuTil.setError(this.getString(R.string.common_proveeedor_invalid_cbu_alias));
        } else {
          isFieldValid = true;
        }
      } else {
        if (CommonHelpers.getEditTextLength(mAliasCbuTil) == 21) {
          mAliasCbuTil.setError(this.getString(R.string.cuenta_secundaria_invalid_length));
        } else if (CommonHelpers.getEditTextLength(mAliasCbuTil) < 6) {
          mAliasCbuTil.setError(this.getString(R.string.cbu_alias_length));
        } else if (CommonHelpers.getEditTextLength(mAliasCbuTil) < 21) {
          if (!AppUtils2
              .isValidUsername(mAliasCbuTil.getEditText().getText().toString())) {
            isFieldValid = false;
            mAliasCbuTil.setError(this.getString(R.string.common_proveeedor_invalid_alias));
          } else {
            isFieldValid = true;
            mAliasCbuTil.setError(null);
          }
          if (!isFieldValid) {
            mAliasCbuTil.setError(this.getString(R.string.common_proveeedor_invalid_alias));
          }
        } else {
          isFieldValid = true;
        }
      }
      if (isFieldValid) {
        // Anything other than a 22-character CBU is treated as an alias
        isAliasValid = cbuAlias.length() != 22;
        mAliasCbuTil.setError(null);
      }
    }

    // The listener is called only when a branch above set isFieldValid; every rejection just
    // leaves an error on the layout.
    if (isFieldValid) {
      mListener.onAliasConfirmed(
          mAliasCbuTil.getEditText() != null ? CommonHelpers.getEditTextValue(mAliasCbuTil) : "");
    }
  }


  /**
   * TextUtils.isEmpty treats null as empty, so a null Editable also yields the empty-alias error
   * and false.
   */
  public final boolean validateNotEmpty(Editable away,
      CustomTextInputLayout customTextInputLayoutCbu) {
    if (TextUtils.isEmpty(away)) {
      customTextInputLayoutCbu.setError(getString(R.string.common_aliasEmpty));
      return false;
    } else {
      customTextInputLayoutCbu.setError(null);
      return true;
    }

  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Drops the host reference so the detached fragment no longer points at its former context.
    mListener = null;
  }

  /**
   * Implemented by the hosting context; it receives the accepted text, or "" when the layout has
   * no EditText.
   */
  public interface OnAliasListener {

    void onAliasConfirmed(String AliasString);
  }
}
