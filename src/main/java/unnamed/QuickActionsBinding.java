/*
 * Declares the views of the quick actions layout as final fields, each filled once by the
 * constructor, plus the bound view model that the concrete binding stores. Layout code reaches
 * each button or text through these fields, and getViewModel reads back whatever setViewModel
 * stored.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Abstract data-binding holder for the quick actions screen shown after a deposit. The concrete
 * subclass passes in every view and implements setViewModel.
 */
public abstract class QuickActionsBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton confirmPinBtnCashPickup;

  @NonNull
  public final CustomFontButton confBtnGoToSms;

  @NonNull
  public final CustomFontButton gotoDeposit;

  @NonNull
  public final CustomFontButton gotoEcheck;

  @NonNull
  public final CustomFontButton gotoStart;

  @NonNull
  public final ImageView minstalls;

  @NonNull
  public final CustomFontTextView reminderSwitch;

  @NonNull
  public final CustomFontTextView subtitleConfirmation;

  @NonNull
  public final CustomFontTextView title2;

  @NonNull
  public final CustomFontTextView subtitle2;

  @Bindable
  protected QuickActionsViewModel viewModel;

  public QuickActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton confirmPinBtnCashPickup, CustomFontButton confBtnGoToSms,
      CustomFontButton gotoDeposit, CustomFontButton gotoEcheck, CustomFontButton gotoStart,
      ImageView minstalls, CustomFontTextView reminderSwitch,
      CustomFontTextView subtitleConfirmation, CustomFontTextView title2,
      CustomFontTextView subtitle2) {
    // The root and local field count go to ViewDataBinding first. The views are then stored in the
    // order the subclass passes them, so swapping two arguments of the same type would wire the
    // wrong view to a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPinBtnCashPickup = confirmPinBtnCashPickup;
    this.confBtnGoToSms = confBtnGoToSms;
    this.gotoDeposit = gotoDeposit;
    this.gotoEcheck = gotoEcheck;
    this.gotoStart = gotoStart;
    this.minstalls = minstalls;
    this.reminderSwitch = reminderSwitch;
    this.subtitleConfirmation = subtitleConfirmation;
    this.title2 = title2;
    this.subtitle2 = subtitle2;
  }

  public abstract void setViewModel(@Nullable QuickActionsViewModel viewModel);

  @Nullable
  public QuickActionsViewModel getViewModel() {
    return viewModel;
  }
}
