/*
 * Shows the details of one credit card passed in as a Parcelable argument, then fills the layout
 * after two chained requests. loadContent sends CreditCardSelectRequest. When that reply arrives,
 * the card's account details are loaded and a CardActionRequest is sent. When that second reply
 * arrives, the available limits are loaded and the code sets every field, click handler and
 * visibility rule before showing the content. An error from either request goes to
 * showCardMessage, which fills the error container and rebinds the change-network row to a retry
 * handler.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.CreditCard;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Overrides ContentStateFragment's loadContent hook. The state shared by the nested callbacks and
 * the binding code is mCardItem: both callbacks fill it in place, and the binding code reads it.
 */
public class CreditCardDetailFragment extends ContentStateFragment
{
   /**
    * Argument key under which the caller stores the CardItem Parcelable; onCreate reads it back
    * with the same key, so both sides must use this constant.
    */
   public final static String CARD_ITEM = "cardItem";

   /**
    * Host activity, set in onAttach and cleared in onDetach; the retry and network click handlers
    * call it, so they rely on the fragment still being attached.
    */
   public CreditCardDetailListener mListener;

   /**
    * Card shown by this screen; it is assigned only in onCreate and then filled in place by
    * loadAccountDetails and loadAvailableLimits, and loadContent reads it without a null check, so
    * the arguments must carry it.
    */
   public CardItem mCardItem;

   public CreditCardDetailFragment()
   {
      // Required empty public constructor
   }

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      // With no arguments mCardItem stays null, since nothing else in this class assigns it.
      if (getArguments() != null)
      {
         mCardItem = getArguments().getParcelable(CARD_ITEM);
      }
   }

   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
   {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(R.layout.fragment_credit_card_detail, container, false);
   }

   @Override
   public void onAttach(Context context)
   {
      super.onAttach(context);
      // Fails at attach time if the host can't receive the callbacks, rather than later on a
      // click.
      if (context instanceof CreditCardDetailListener)
      {
         mListener = (CreditCardDetailListener) context;
      }
      else
      {
         // The exception text is built by CommonHelpers from the context followed by the fixed
         // suffix.
         throw new RuntimeException(CommonHelpers.appendContextAndString(context, new StringBuilder(), " must implement CreditCardDetailFragmentInteractionListener"));
      }
   }

   @Override
   public void onDetach()
   {
      super.onDetach();
      // Drops the activity reference so the detached fragment doesn't keep it; mListener stays
      // null until the next onAttach.
      mListener = null;
   }

   @Override
   public void loadContent()
   {
      // Without an activity there is nothing to cast or send with, so no request is made.
      if (getActivity() != null)
      {
         // Load credit card receipt
         final CardItem cardItem = mCardItem;
         // The host must be a MacroAppCompatActivity or this cast throws ClassCastException; its
         // screen title is passed to each request.
         final MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
         // First-stage handler: after CreditCardSelectRequest answers, it loads the account
         // details and starts the CardActionRequest.
         ReceiptCallback cardCallback = new ReceiptCallback()
         {
            @Override
            public void onReceiptReady(JsonObject receipt)
            {
               // The reply can arrive after the fragment has lost its activity; in that case the
               // second request is never sent.
               if (getActivity() != null)
               {
                  // Reads the field rather than the captured local; both refer to the same
                  // CardItem because only onCreate assigns mCardItem.
                  CardItem cardItem = CreditCardDetailFragment.this.mCardItem;
                  try
                  {
                     ConfigManager3 configManager = ConfigManager3.getInstance();
                     // Account details come from the JSON that ConfigManager3 returns for the
                     // resolved wf.creditCard key; any exception is only printed, so loading goes
                     // on with whatever the CardItem already holds.
                     cardItem.loadAccountDetails((JsonObject) configManager.loadJson(configManager.resolveKey("wf.creditCard", "RF-01-05.RF-01-05")));
                  }
                  catch (Exception e)
                  {
                     e.printStackTrace();
                  }
                  // These two operation ids, together with the session user id, identify the card
                  // in the CardActionRequest sent at the end of this handler.
                  String cardItemIdCustomOp = mCardItem.customerOperationId;
                  String cardItemIdCustomOpBackOffice = mCardItem.accountCustomerOpId;
                  MacroAppCompatActivity activity = (MacroAppCompatActivity) CreditCardDetailFragment.this.getActivity();
                  // Second-stage handler: it loads the limits, binds every view, and then swaps
                  // the shimmer for the content.
                  ReceiptCallback cardReceiptCallback = new ReceiptCallback()
                  {
                     @Override
                     public void onReceiptReady(JsonObject receipt)
                     {
                        // Same guard as the first stage, because this reply can also arrive after
                        // the activity is gone.
                        if (CreditCardDetailFragment.this.getActivity() != null)
                        {
                           try
                           {
                              ConfigManager3 configManager = ConfigManager3.getInstance();
                              // Limits are read from the same resolved key as the account details;
                              // a failure is printed, and binding continues with the limit values
                              // already on the card.
                              mCardItem.loadAvailableLimits((JsonObject) configManager.loadJson(configManager.resolveKey("wf.creditCard", "RF-01-05.RF-01-05")));
                           }
                           catch (Exception e)
                           {
                              e.printStackTrace();
                           }
                           // The view is null if the reply arrives after onDestroyView; then
                           // nothing is bound.
                           if (getView() != null)
                           {
                              final View flrCardDetail = getView();
                              View moreDetailsRow = flrCardDetail.findViewById(R.id.vtxDetalle);
                              View detailsTextView = flrCardDetail.findViewById(R.id.row_details);
                              // Each expandable row gets the same handler shape: enter
                              // instrumentation, toggle the row's pane, then track the click in
                              // finally so it is recorded even if the toggle throws.
                              moreDetailsRow.setOnClickListener(v -> {
                                 ClickInstrumentation.onClickEnter(v);
                                 try
                                 {
                                    toggleDetailRow(moreDetailsRow, detailsTextView);
                                 }
                                 finally
                                 {
                                    ClickTracker.trackEvent(ClickTracker.ClickEvent.Clicked);
                                 }
                              });
                              View summaryMoreDetailsRow = flrCardDetail.findViewById(R.id.vtxDetalleResumen);
                              View summaryDetailsTextView = flrCardDetail.findViewById(R.id.row_details_summary);
                              summaryMoreDetailsRow.setOnClickListener(v -> {
                                 ClickInstrumentation.onClickEnter(v);
                                 try
                                 {
                                    toggleDetailRow(summaryMoreDetailsRow, summaryDetailsTextView);
                                 }
                                 finally
                                 {
                                    ClickTracker.trackEvent(ClickTracker.ClickEvent.Clicked);
                                 }
                              });
                              View moreLimitsDetailsRow = flrCardDetail.findViewById(R.id.rowdetalleCards);
                              View limitsDetailsTextView = flrCardDetail.findViewById(R.id.row_details_credit_cards);
                              moreLimitsDetailsRow.setOnClickListener(v -> {
                                 ClickInstrumentation.onClickEnter(v);
                                 try
                                 {
                                    toggleDetailRow(moreLimitsDetailsRow, limitsDetailsTextView);
                                 }
                                 finally
                                 {
                                    ClickTracker.trackEvent(ClickTracker.ClickEvent.Clicked);
                                 }
                              });
                              final LinearLayout networkAction = flrCardDetail.findViewById(R.id.financiar);

                              // brand may be null here. The
                              // financing action is hidden for MASTER cards or when the user lacks
                              // the security item.
                              if ("MASTER".equals(mCardItem.brand) || !BanelcoSessionHelper.hasSecurityItem(getString(R.string.mac_wf_credit_card_network_financing)))
                              {
                                 networkAction.setVisibility(View.GONE);
                              }
                              else
                              {
                                 networkAction.setVisibility(View.VISIBLE);
                              }

                              final ConstraintLayout clrChangeNetwork = flrCardDetail.findViewById(R.id.clrCambiarNetWork);
                              // On this success path the change-network row calls
                              // onNetworkActionClick; showCardMessage rebinds the same row to
                              // onRetryActionClick.
                              clrChangeNetwork.setOnClickListener(v -> {
                                 ClickInstrumentation.onClickEnter(v);
                                 try
                                 {
                                    onNetworkActionClick(v);
                                 }
                                 finally
                                 {
                                    ClickTracker.trackEvent(ClickTracker.ClickEvent.Clicked);
                                 }
                              });
                              // Set the installment payment
                              CustomFontTextView tvTotalPendienteArs = flrCardDetail.findViewById(R.id.txtMensualidadArs);
                              // TextUtils.isEmpty treats null and "" alike, so a missing peso
                              // total hides the lablMensualidadArg view instead of setting text.
                              if (!TextUtils.isEmpty(mCardItem.totalPaymentAmount))
                              {
                                 CommonHelpers.setTextFromResource(CreditCardDetailFragment.this, R.string.ven_monto_arg, new Object[]
                                         {
                                                 MoneyFormat.formatStringAmount(mCardItem.totalPaymentAmount)
                                         },
                                         tvTotalPendienteArs);
                              }
                              else
                              {
                                 flrCardDetail.findViewById(R.id.lablMensualidadArg).setVisibility(View.GONE);
                              }
                              CustomFontTextView tvTotalPendienteUsd = flrCardDetail.findViewById(R.id.txtMensualidadUsd);
                              // The dollar total follows the same rule and hides
                              // lablMensualidadUsd.
                              if (!TextUtils.isEmpty(mCardItem.totalPaymentAmountUsd))
                              {
                                 CommonHelpers.setTextFromResource(CreditCardDetailFragment.this, R.string.ven_monto_usd, new Object[]
                                         {
                                                 MoneyFormat.formatStringAmount(mCardItem.totalPaymentAmountUsd)
                                         },
                                         tvTotalPendienteUsd);
                              }
                              else
                              {
                                 flrCardDetail.findViewById(R.id.lablMensualidadUsd).setVisibility(View.GONE);
                              }
                              // Format Payment Amounts
                              CustomFontTextView tvSaldoArs = flrCardDetail.findViewById(R.id.txtSaldoArs);
                              // Unlike the totals above, these balances and payments are formatted
                              // with no empty check, so whatever the card holds, null or empty
                              // included, goes straight to MoneyFormat.formatStringAmount.
                              CommonHelpers.setTextFromResource(CreditCardDetailFragment.this, R.string.ven_monto_arg,
                                      new Object[]{ MoneyFormat.formatStringAmount(mCardItem.advancePaymentsArs)}, tvSaldoArs);
                              CustomFontTextView tvSaldoUsd = flrCardDetail.findViewById(R.id.txtSaldoUsd);
                              CommonHelpers.setTextFromResource(CreditCardDetailFragment.this, R.string.ven_monto_usd,
                                      new Object[]{ MoneyFormat.formatStringAmount(mCardItem.advancePaymentsUsd)}, tvSaldoUsd);
                              CustomFontTextView tvPagoMensualidadArs = flrCardDetail.findViewById(R.id.txtPagoMensualidadArg);
                              CommonHelpers.setTextFromResource(CreditCardDetailFragment.this, R.string.ven_monto_arg,
                                      new Object[]{ MoneyFormat.formatStringAmount(mCardItem.actualPaymentAmountArs) }, tvPagoMensualidadArs);
                              CustomFontTextView tvPagoMensualidadUsd = flrCardDetail.findViewById(R.id.txtPagoMensualidadUsd);
                              CommonHelpers.setTextFromResource(CreditCardDetailFragment.this, R.string.ven_monto_usd,
                                      new Object[]{ MoneyFormat.formatStringAmount(mCardItem.actualPaymentAmountUSD) }, tvPagoMensualidadUsd);
                              CustomFontTextView tvPagoMinimo = flrCardDetail.findViewById(R.id.txtPagoMinimoArs);
                              CommonHelpers.setTextFromResource(CreditCardDetailFragment.this, R.string.ven_monto_arg,
                                      new Object[]{ MoneyFormat.formatStringAmount(mCardItem.minimunPaymentAmount) }, tvPagoMinimo);
                              //DATE
                             TextView tvVtoPago = flrCardDetail.findViewById(R.id.txtVtoPago);
                             // Both the payment due date and the last due date show
                             // getLastDueDateOrDash. The closure and next dates are set raw, so a
                             // null value leaves those fields empty.
                             tvVtoPago.setText(mCardItem.getLastDueDateOrDash());
                             TextView tvUltFecVencimiento = flrCardDetail.findViewById(R.id.txtUltFecVencimiento);
                             tvUltFecVencimiento.setText(mCardItem.getLastDueDateOrDash());
                             TextView tvFecCierre = flrCardDetail.findViewById(R.id.txtFecCierre);
                             tvFecCierre.setText(mCardItem.lastClosureDate);
                             TextView tvVtoSiguiente = flrCardDetail.findViewById(R.id.txtVtoSiguiente);
                             tvVtoSiguiente.setText(mCardItem.nextDueDate);
                             TextView tvCierreSiguiente = flrCardDetail.findViewById(R.id.txtCierreSiguiente);
                             tvCierreSiguiente.setText(mCardItem.nextClosureDate);
                              // Bind to views
                              // Company cards show the sub-product description instead of the card type
                              CustomFontTextView txtTipoTarjeta = flrCardDetail.findViewById(R.id.txtTipoTarjeta);
                              if (mCardItem.isCompanyCard())
                              {
                                 txtTipoTarjeta.setText(mCardItem.subProductLongDesc);
                              }
                              else
                              {
                                 txtTipoTarjeta.setText(mCardItem.creditCardTypeLongDesc);
                              }
                              // The spoken description is built from the text just set, so it has
                              // to follow the setText calls above.
                              txtTipoTarjeta.setContentDescription(SpokenTextUtils.hyphenToSpeech(
                                      txtTipoTarjeta.getText().toString()));

                              TextView txvNumeroTarjeta = flrCardDetail.findViewById(R.id.txvNumeroTarjeta);
                              // Company cards mask the number from getDisplayNumber, while other
                              // cards mask the result of the cipher call on numberOnCard.
                              if (mCardItem.isCompanyCard())
                              {
                                 txvNumeroTarjeta.setText(EmailMasker.mask(mCardItem.getDisplayNumber(getContext())));
                              }else
                              {
                                 // API 23 and above decrypt with KeystoreCipher; older versions
                                 // use RsaKeystoreCipher, which needs a context. Their encrypt call
                                 // reads back what EncryptedCardCallback's decrypt call stored.
                                 txvNumeroTarjeta.setText(EmailMasker.mask((Build.VERSION.SDK_INT >= 23 ? new KeystoreCipher()
                                         : new RsaKeystoreCipher(getContext())).encrypt(mCardItem.numberOnCard, false)));
                              }
                              // Derived from the text already set, so the spoken form matches the
                              // masked number.
                              txvNumeroTarjeta.setContentDescription(SpokenTextUtils.getSpokenText(txvNumeroTarjeta));

                             TextView txvCuentaPEsos = flrCardDetail.findViewById(R.id.txvCuentaPesos);
                             txvCuentaPEsos.setText(mCardItem.accountOperationId);
                              TextView txvBlockedCard = flrCardDetail.findViewById(R.id.txtEstado);
                              // Status is shown only for brands "VISA" and "AMEX"; any other
                              // brand, null included, hides the lablEstado view.
                              if ("VISA".equals(mCardItem.brand) || "AMEX".equals(mCardItem.brand))
                              {
                                 txvBlockedCard.setText(mCardItem.statusShortDesc);
                              }
                              else
                              {
                                 flrCardDetail.findViewById(R.id.lablEstado).setVisibility(View.GONE);
                              }

                              TextView txvPaymentItem = flrCardDetail.findViewById(R.id.txtSeleccionDebito);
                              txvPaymentItem.setText(mCardItem.paymentMethodCreditCardShortDesc);
                              // The spoken form is built from the same description that was set as
                              // text.
                              txvPaymentItem.setContentDescription(SpokenTextUtils.hyphenToSpeech(mCardItem.paymentMethodCreditCardShortDesc));

                              // The purchase limit is shown for every card. For example, a company
                              // card with brand "MASTER" keeps the purchase, financing and
                              // consumer-loan rows but hides the installment and cash rows.
                              CustomFontTextView txvPurchaseLimit = flrCardDetail.findViewById(R.id.txtLimiteCompras);

                              // Format limits
                              CommonHelpers.setTextFromResource(CreditCardDetailFragment.this, R.string.ven_monto_arg,
                                      new Object[]{ MoneyFormat.formatStringAmount(mCardItem.purchaseLimit) }, txvPurchaseLimit);
                              // Company cards hide the installment limit; the same isCompanyCard
                              // test repeats for the cash limit and for both matching
                              // available-limit rows below.
                              if (mCardItem.isCompanyCard())
                              {
                                 flrCardDetail.findViewById(R.id.lablLimiteCuotas).setVisibility(View.GONE);
                              }
                              else {
                                 CustomFontTextView txvInstallmentPurchaseLimit = flrCardDetail.findViewById(R.id.txtLimiteCuotas);
                                 CommonHelpers.setTextFromResource(CreditCardDetailFragment.this, R.string.ven_monto_arg,
                                         new Object[]{MoneyFormat.formatStringAmount(mCardItem.installmentPurchaseLimit)}, txvInstallmentPurchaseLimit);
                              }
                             if (mCardItem.isCompanyCard())
                              {
                                 flrCardDetail.findViewById(R.id.lablLimiteEfectivos).setVisibility(View.GONE);
                              }
                              else {
                                 CustomFontTextView txvWithdrawalsLimit = flrCardDetail.findViewById(R.id.txtLimiteEfectivos);
                                 CommonHelpers.setTextFromResource(CreditCardDetailFragment.this, R.string.ven_monto_arg,
                                         new Object[]{MoneyFormat.formatStringAmount(mCardItem.cashAdvanceLimit)}, txvWithdrawalsLimit);
                                 }
                             CustomFontTextView txvFinancingLoan = flrCardDetail.findViewById(R.id.txtFinanciaciones);
                             // Financing and consumer-loan limits are shown only for brand
                             // "MASTER"; other brands hide their rows, and the available-limit
                             // block repeats this rule.
                             if ("MASTER".equals(mCardItem.brand))
                             {
                                CommonHelpers.setTextFromResource(CreditCardDetailFragment.this, R.string.ven_monto_arg,
                                new Object[]{MoneyFormat.formatStringAmount(mCardItem.financingLoanLimit)}, txvFinancingLoan);
                             }
                              else
                                {
                                    flrCardDetail.findViewById(R.id.lablFinanciaciones).setVisibility(View.GONE);
                                }
                             CustomFontTextView txvConsumerLoanLimit = flrCardDetail.findViewById(R.id.txtPrestamos);
                             if ("MASTER".equals(mCardItem.brand))
                             {
                                CommonHelpers.setTextFromResource(CreditCardDetailFragment.this, R.string.ven_monto_arg,
                                new Object[]{MoneyFormat.formatStringAmount(mCardItem.consumerLoanLimit)}, txvConsumerLoanLimit);
                              }
                             else
                              {
                                    flrCardDetail.findViewById(R.id.lablPrestamos).setVisibility(View.GONE);
                              }


                              // The available limits mirror the limit block above field for field,
                              // using the same company-card and brand rules.
                              CustomFontTextView txvAvailablePurchaseLimit = flrCardDetail.findViewById(R.id.txtALCompras);

                              // Format available limits
                              CommonHelpers.setTextFromResource(CreditCardDetailFragment.this, R.string.ven_monto_arg,
                                      new Object[]{ MoneyFormat.formatStringAmount(mCardItem.availablePurchaseLimit) }, txvAvailablePurchaseLimit);
                              if (mCardItem.isCompanyCard())
                              {
                                 flrCardDetail.findViewById(R.id.lablActualCuotas).setVisibility(View.GONE);
                              }
                              else {
                              CustomFontTextView txvAvailableInstallmentPurchaseLimit = flrCardDetail.findViewById(R.id.txtActualCuotas);
                              CommonHelpers.setTextFromResource(CreditCardDetailFragment.this, R.string.ven_monto_arg,
                                      new Object[]{ MoneyFormat.formatStringAmount(mCardItem.availableInstallmentPurchaseLimit) }, txvAvailableInstallmentPurchaseLimit);
                              }
                             if (mCardItem.isCompanyCard())
                              {
                                 flrCardDetail.findViewById(R.id.lablActualEfectivos).setVisibility(View.GONE);
                              }
                              else {
                                 CustomFontTextView txvAvailableWithdrawalsLimit = flrCardDetail.findViewById(R.id.txtActualEfectivos);
                                 CommonHelpers.setTextFromResource(CreditCardDetailFragment.this, R.string.ven_monto_arg,
                                         new Object[]{MoneyFormat.formatStringAmount(mCardItem.availableCashAdvanceLimit)}, txvAvailableWithdrawalsLimit);
                                 }
                             CustomFontTextView txvAvailableFinancingLoan = flrCardDetail.findViewById(R.id.txtActualFinanciaciones);
                              if ("MASTER".equals(mCardItem.brand))
                              {
                                 CommonHelpers.setTextFromResource(CreditCardDetailFragment.this, R.string.ven_monto_arg,
                                         new Object[]{ MoneyFormat.formatStringAmount(mCardItem.availableFinancingLoanLimit) }, txvAvailableFinancingLoan);
                              }
                              else
                              {
                                 flrCardDetail.findViewById(R.id.lablActualFinanciaciones).setVisibility(View.GONE);
                              }
                             CustomFontTextView txvAvailableConsumerLoanLimit = flrCardDetail.findViewById(R.id.txtActualPrestamos);
                              if ("MASTER".equals(mCardItem.brand))
                              {
                                 CommonHelpers.setTextFromResource(CreditCardDetailFragment.this, R.string.ven_monto_arg,
                                         new Object[]{ MoneyFormat.formatStringAmount(mCardItem.availableConsumerLoanLimit) }, txvAvailableConsumerLoanLimit);
                              }
                              else
                              {
                                 flrCardDetail.findViewById(R.id.lablActualPrestamos).setVisibility(View.GONE);
                              }

                           }
                           // Runs whether or not binding ran above, as long as a view exists; it
                           // is the only place the content is made visible on success.
                           if (getView() != null)
                           {
                              getView().findViewById(R.id.shimmer_loading_detail).setVisibility(View.GONE);
                              getView().findViewById(R.id.credit_card_detail_content).setVisibility(View.VISIBLE);
                           }
                        }
                     }

                     @Override
                     public void onError(JsonObject error)
                     {
                        // A failure of the second request goes to the same error display as the
                        // first.
                        CreditCardDetailFragment.this.showCardMessage(error);
                     }

                  };
                  // KeyMappingListener wraps the second-stage handler before sending. The request
                  // carries the customer operation id, the back-office account operation id and
                  // the session user id.
                  new CardActionRequest(cardItemIdCustomOp, cardItemIdCustomOpBackOffice, BanelcoSessionHelper.getUserId()).send(activity.getScreenTitle(), new KeyMappingListener(cardReceiptCallback));
               }
            }

            @Override
            public void onError(JsonObject error)
            {
               // Unlike the success path, errors are passed on even without an activity;
               // showCardMessage then draws only if the view exists and the fragment is added.
               CreditCardDetailFragment.this.showCardMessage(error);
            }
         };
         // Builds the first request from the captured card, placing the account operation id, the
         // entity number and the display number under fixed dotted keys.
         String userId = BanelcoSessionHelper.getUserId();
         CreditCard creditCard = new CreditCard();
         creditCard.putValue("creditCard.creditCardAccount.account.customerOperationPermission.customerOperation.operationId", cardItem.accountCustomerOpId);
         creditCard.putValue("creditCard.customerOperationPermission.customerOperation.entityNumber", cardItem.entityNumber);
         creditCard.putValue("creditCard.customerOperationPermission.customerOperation.operationId", cardItem.getDisplayNumber(activity));
         // The company flag is sent as the string "true" or "false", not as a boolean.
         creditCard.setIsCompany(cardItem.isCompanyCard() ? "true" : "false");
         // EncryptedCardCallback wraps cardCallback and is also given the activity.
         new CreditCardSelectRequest(creditCard, userId).
                 send(activity.getScreenTitle(), new EncryptedCardCallback(activity, cardCallback));
      }
   }

   /**
    * Toggles visibility of details pane next to provided tagged view.
    */
   public final void toggleDetailRow(View sortRow, View allMoviesTextView)
   {
      // The arrow image inside the tapped row keeps the state in its selected flag, which flips on
      // every tap whether the pane opens or closes.
      View typeImage = sortRow.findViewById(R.id.row_details_image_down);
      boolean nextState = !typeImage.isSelected();
      typeImage.setSelected(nextState);
      // Only GONE counts as hidden, so an INVISIBLE pane is treated as open and a tap sets it
      // GONE. Example: arrow unselected and pane GONE becomes arrow selected and pane VISIBLE, and
      // a second tap returns both to unselected and GONE.
      boolean isVisible = (View.GONE != allMoviesTextView.getVisibility());
      if (isVisible)
      {
         allMoviesTextView.setVisibility(View.GONE);
      }
      else
      {
         if (getView() != null)
         {
            AppUtils.deselectTaggedViews((ScrollView) getView().findViewById(R.id.sv_credit_card_detail), sortRow, getString(R.string.mac_tag_unselected));
         }
         // The pane is made VISIBLE only inside this view check, so without a fragment view the
         // arrow flips but the pane stays GONE.
         if (getView() != null)
         {
            allMoviesTextView.setVisibility(View.VISIBLE);
            AppUtils.hideTaggedViews((ScrollView) getView().findViewById(R.id.sv_credit_card_detail), allMoviesTextView, getString(R.string.mac_tag_selected));
         }
      }
   }

   /**
    * Show error with message
    */
   public void showCardMessage(JsonObject errorResponse) {
      // Falls back to the generic string when MacroUtils returns null, so errorTxv always gets
      // non-null text.
      String errorMessage = MacroUtils.getErrorMessage(errorResponse);
      errorMessage = errorMessage != null ? errorMessage : getString(R.string.mac_generic_error_message);

      if (getView() != null && isAdded())
      {
         // The container is shown, and each call appends a new title and button to it, so a second
         // error adds a second pair.
         LinearLayout cardCnt = getView().findViewById(R.id.llSummaryError);
         cardCnt.setVisibility(View.VISIBLE);
         LayoutInflater inflater = LayoutInflater.from(getContext());
         View title = inflater.inflate(R.layout.dash_title_gen_cards_detail_error, cardCnt, false);
         View errorAction = inflater.inflate(R.layout.green_danger_button_fullwidth_margin, cardCnt, false);

         Resources r = getResources();
         // Make the margin the same values for all sides
         int margin = r.getDimensionPixelSize(R.dimen.default_margin);

         // The title gets no margin; only the button is inset by default_margin.
         LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         btnParams.setMargins(margin, margin, margin, margin);

         cardCnt.addView(title, titleParams);
         cardCnt.addView(errorAction, btnParams);

         // Here the financing action is looked up inside the error container, not in the whole
         // fragment view as on the success path.
         final LinearLayout networkAction = cardCnt.findViewById(R.id.financiar);

         // The same visibility rule as the success path: brand may be null.
         if ("MASTER".equals(mCardItem.brand) || !BanelcoSessionHelper.hasSecurityItem(getString(R.string.mac_wf_credit_card_network_financing)))
         {
            networkAction.setVisibility(View.GONE);
         }
         else
         {
            networkAction.setVisibility(View.VISIBLE);
         }

         ConstraintLayout clrChangeNetwork = getView().findViewById(R.id.clrCambiarNetWork);
         // setOnClickListener replaces any earlier listener, so after an error this row runs
         // onRetryActionClick instead of onNetworkActionClick.
         clrChangeNetwork.setOnClickListener(v -> {
            ClickInstrumentation.onClickEnter(v);
            try
            {
               onRetryActionClick(v);
            }
            finally
            {
               ClickTracker.trackEvent(ClickTracker.ClickEvent.Clicked);
            }
         });

         TextView errorTxv = cardCnt.findViewById(R.id.error_message);
         errorTxv.setText(errorMessage);

         // Hide the loading animation
         View progressBar = getView().findViewById(R.id.shimmer_loading_detail);
         // The shimmer is hidden only if the view exists; credit_card_detail_content is not made
         // visible on this path.
         if (progressBar != null)
         {
            progressBar.setVisibility(View.GONE);
         }
      }
   }

   // Container Activity must implement this interface
   public interface CreditCardDetailListener
   {
      /**
       * Called by either click handler when BanelcoSessionHelper reports a mobile soft token.
       */
      void onCardStatusRequested();
      /**
       * Receives the token-not-valid message when there is no mobile soft token.
       */
      void showError4(String s);
   }

   /**
    * Same branching as onNetworkActionClick; both dereference mListener, so they need the fragment
    * attached.
    */
   private void onRetryActionClick(View view)
   {
      if (BanelcoSessionHelper.isSoftTokenMobile())
      {
         mListener.onCardStatusRequested();
      }
      else
      {
         mListener.showError4(getString(R.string.mac_token_not_valid));
      }
   }

   private void onNetworkActionClick(View view)
   {
      if (BanelcoSessionHelper.isSoftTokenMobile())
      {
         mListener.onCardStatusRequested();
      }
      else
      {
         mListener.showError4(getString(R.string.mac_token_not_valid));
      }
   }
}
