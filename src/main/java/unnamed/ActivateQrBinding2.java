/*
 * Gives typed access to the views of one inflated layout. inflate asks
 * ViewDataBinding.inflateInternal to inflate that layout with the default binding component and
 * casts the result to this type. The constructor receives each view and stores it in its field.
 * The cast holds only when the data binding library maps that layout to a subclass of this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.virtualWallet.R;

/**
 * Binding for R.layout.fragment_activate_qr_accept_tc, holding one final field per view of that layout. The fields
 * are assigned once in the constructor and never replaced.
 */
public abstract class ActivateQrBinding2 extends ViewDataBinding {
   @NonNull
   public final SwitchCompat acceptSwitch;
   @NonNull
   public final CustomFontButton btnActivateQr;
   @NonNull
   public final CustomFontTextView cbu;
   @NonNull
   public final ConstraintLayout containerTyC;
   @NonNull
   public final CustomFontTextView customFontTextView3;
   @NonNull
   public final ScrollView detailsQr;
   @NonNull
   public final CustomFontTextView extraTxt;
   @NonNull
   public final Guideline glineLeft;
   @NonNull
   public final Guideline glineRight;
   @NonNull
   public final CustomFontTextView importantTxt;
   @NonNull
   public final CustomFontTextView messageTyc;
   @NonNull
   public final CustomFontTextView txtEmail;
   @NonNull
   public final CustomFontTextView txtSubtitleTerms;

   /**
    * bindingComponent, root and localFieldCount are passed to ViewDataBinding unchanged, and the
    * view arguments follow the same alphabetical order as the fields.
    */
   public ActivateQrBinding2(Object bindingComponent, View root, int localFieldCount, SwitchCompat acceptSwitch, CustomFontButton btnActivateQr, CustomFontTextView cbu, ConstraintLayout containerTyC, CustomFontTextView customFontTextView3, ScrollView detailsQr, CustomFontTextView extraTxt, Guideline glineLeft, Guideline glineRight, CustomFontTextView importantTxt, CustomFontTextView messageTyc, CustomFontTextView txtEmail, CustomFontTextView txtSubtitleTerms) {
      super(bindingComponent, root, localFieldCount);
      this.acceptSwitch = acceptSwitch;
      this.btnActivateQr = btnActivateQr;
      this.cbu = cbu;
      this.containerTyC = containerTyC;
      this.customFontTextView3 = customFontTextView3;
      this.detailsQr = detailsQr;
      this.extraTxt = extraTxt;
      this.glineLeft = glineLeft;
      this.glineRight = glineRight;
      this.importantTxt = importantTxt;
      this.messageTyc = messageTyc;
      this.txtEmail = txtEmail;
      this.txtSubtitleTerms = txtSubtitleTerms;
   }

   @NonNull
   public static ActivateQrBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // A null parent attaches nothing, whatever attachToParent says; a non-null parent with
      // attachToParent false still supplies layout parameters for the root without adding it.
      return (ActivateQrBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activate_qr_accept_tc, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }
}
