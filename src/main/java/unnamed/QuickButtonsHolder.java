/*
 * Binds the welcome screen's quick action buttons and routes their clicks to a WelcomeCallback.
 * create wraps a view in a SendPaymentButtonsBinding. It gives each of three actions two click
 * targets, a text and a button, that report the same WalletButton value. Every handler is
 * bracketed by DynatraceInstrumentation enter and exit calls. setAmountText and setSaetaVisible
 * later adjust the saeta label and its group.
 */
package unnamed;

import android.view.View;

import androidx.annotation.StringRes;

import ar.bramevan.custom.welcome.WelcomeActivity;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuickButtonsHolder {
  @NotNull
  public static final Companion Companion = new Companion(null);

  @NotNull
  public final View container;

  @NotNull
  public SendPaymentButtonsBinding binding;

  public QuickButtonsHolder(@NotNull View container) {
    Intrinsics.checkNotNullParameter(container, "container");
    this.container = container;
    SendPaymentButtonsBinding sendPaymentButtonsBinding = SendPaymentButtonsBinding.bind(container);
    Intrinsics.checkNotNullExpressionValue(sendPaymentButtonsBinding, "bind(container)");
    this.binding = sendPaymentButtonsBinding;
  }

  @JvmStatic
  @NotNull
  public static final QuickButtonsHolder create(@NotNull final WelcomeCallback mListener,
      @NotNull View quickButtons) {
    Intrinsics.checkNotNullParameter(mListener, "mListener");
    Intrinsics.checkNotNullParameter(quickButtons, "quickButtons");
    // The constructor attaches no click handlers; only create does.
    QuickButtonsHolder tmpTM = new QuickButtonsHolder(quickButtons);
    // Each text and button pair reports the same WalletButton, so tapping either one has the same
    // effect.
    tmpTM.binding.txtSaeta.setOnClickListener(view -> {
      DynatraceInstrumentation.onClickEnter(view);
      try {
        Intrinsics.checkNotNullParameter(mListener, "$mListener");
        mListener.onWelcomeAction(WelcomeActivity.WalletButton.SAETA_BTN);
      } finally {
        // exit sits in finally, so the instrumentation event is closed even when the callback
        // throws.
        DynatraceInstrumentation.exit(DynatraceInstrumentation.EventType.Clicked);
      }
    });
    tmpTM.binding.btnSaeta.setOnClickListener(view -> {
      DynatraceInstrumentation.onClickEnter(view);
      try {
        Intrinsics.checkNotNullParameter(mListener, "$mListener");
        mListener.onWelcomeAction(WelcomeActivity.WalletButton.SAETA_BTN);
      } finally {
        DynatraceInstrumentation.exit(DynatraceInstrumentation.EventType.Clicked);
      }
    });
    tmpTM.binding.txtSend.setOnClickListener(view -> {
      DynatraceInstrumentation.onClickEnter(view);
      try {
        Intrinsics.checkNotNullParameter(mListener, "$mListener");
        mListener.onWelcomeAction(WelcomeActivity.WalletButton.SEND_BTN);
      } finally {
        DynatraceInstrumentation.exit(DynatraceInstrumentation.EventType.Clicked);
      }
    });
    tmpTM.binding.btnSend.setOnClickListener(view -> {
      DynatraceInstrumentation.onClickEnter(view);
      try {
        Intrinsics.checkNotNullParameter(mListener, "$mListener");
        mListener.onWelcomeAction(WelcomeActivity.WalletButton.SEND_BTN);
      } finally {
        DynatraceInstrumentation.exit(DynatraceInstrumentation.EventType.Clicked);
      }
    });
    tmpTM.binding.txtPay.setOnClickListener(view -> {
      DynatraceInstrumentation.onClickEnter(view);
      try {
        Intrinsics.checkNotNullParameter(mListener, "$mListener");
        mListener.onWelcomeAction(WelcomeActivity.WalletButton.QR_BTN);
      } finally {
        DynatraceInstrumentation.exit(DynatraceInstrumentation.EventType.Clicked);
      }
    });
    tmpTM.binding.btnPay.setOnClickListener(view -> {
      DynatraceInstrumentation.onClickEnter(view);
      try {
        Intrinsics.checkNotNullParameter(mListener, "$mListener");
        mListener.onWelcomeAction(WelcomeActivity.WalletButton.QR_BTN);
      } finally {
        DynatraceInstrumentation.exit(DynatraceInstrumentation.EventType.Clicked);
      }
    });
    return tmpTM;
  }

  public final void setAmountText(@StringRes int stringRes, int amount) {
    // A negative amount shows the fixed home_title_saeta text. Zero or more is formatted into
    // stringRes, so an amount of 3 fills its format argument with 3.
    if (amount < 0) {
      binding.txtSaeta.setText(R.string.home_title_saeta);
    } else {
      binding.txtSaeta.setText(binding.getRoot().getContext()
          .getString(stringRes, amount));
    }
  }

  public final void setSaetaVisible(boolean visible) {
    // Uses GONE rather than INVISIBLE, so the hidden group takes no layout space.
    binding.groupSaeta.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public static final class Companion {
    /**
     * Empty companion holder. create is static and needs no instance of it.
     */
    public Companion(DefaultConstructorMarker $constructor_marker) {
    }
  }
}
