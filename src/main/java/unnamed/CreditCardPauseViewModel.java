/*
 * Holds the state of a card flow built around one CardItem. The screen calls initialize first,
 * then reads derived values: the pause action, the origin and reason tags, the flow source, the
 * card's enabled state and the elapsed time. activityStep starts at ResetStep and is later given a
 * ResetStep or an ErrorStep; popup text goes out through messagePopup. The card detail and
 * security code loads are handed to CreditCardPauseViewModelStepsKt functions, and each fills a
 * fresh LiveData that goes back to the caller. getCard and getUserData throw until initialize has
 * stored their values.
 */
package unnamed;

import kotlin.math.MathKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.creditCard.digitalCreditCard.data.SingleSelectCreditCardSecurityCodeResponse;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.pmc.model.SingleSelectCreditCardDetailResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCardPauseViewModel extends ViewModel {
  @Nullable
  public Integer origin = 0;

  @NotNull
  public final MutableLiveData<String> messagePopup;

  @NotNull
  public MutableLiveData<ActivityStep> activityStep;

  public SecurityHeaderLoader repository;

  @Nullable
  public SingleSelectCreditCardDetailResponse detailCreditSelect;

  @Nullable
  public ArrayList<InsuranceCompany2> enumsTarjetaVirtual;

  public CardItem creditCardItem;

  public boolean inFinalState;

  @Nullable
  public Address2 customerAddress;

  @Nullable
  public DenunciaLauncher.DomicilioTag matchAddress;

  @Nullable
  public String referenceCode;

  @Nullable
  public DenunciaLauncher.UbicacionTag localization;

  public boolean fromDetail;

  @Nullable
  public InsuranceCompany2 selectedReason;

  @Nullable
  public ArrayList<InsuranceCompany2> lossReasons;

  public HashMap<String, java.lang.Boolean> securityItems;

  public UserData userData;

  /**
   * Taken when the view model is built; getElapsedSeconds measures from this moment.
   */
  public long startTime = System.currentTimeMillis();

  public CreditCardPauseViewModel() {
    super();
    this.messagePopup = new MutableLiveData<String>();
    this.activityStep = new MutableLiveData<ActivityStep>(new ActivityStep.ResetStep());
  }

  /**
   * Only bit 0 of mask is read. When it is set, storePrevious is forced to false, so mask = 1
   * always ends as resolveCardState(false). Other bits are ignored.
   */
  public static CardPauseTracker.PauseAction resolveCardStateDefault(CreditCardPauseViewModel creditCardPauseViewModel, boolean storePrevious, int mask) {
    if ((mask & 1) != 0) {
      storePrevious = false;
    }
    return creditCardPauseViewModel.resolveCardState(storePrevious);
  }

  /**
   * A status that is non-null and not "ENABLED" swaps the two outcomes. With status "ENABLED" or
   * null, true gives QUITADO_PAUSA and false gives PAUSADO_TARJETA. With any other status, true
   * gives PAUSADO_TARJETA and false gives QUITADO_PAUSA.
   */
  public final @NotNull CardPauseTracker.PauseAction resolveCardState(boolean storePreviousAsFallback) {

    CardPauseTracker.PauseTracker pauseTracking = CardPauseTracker.Companion;
    String status = this.getCard().status;
    if (pauseTracking == null) throw null;

    return status != null && !Intrinsics.areEqual(status, "ENABLED")
            ? (storePreviousAsFallback ? CardPauseTracker.PauseAction.PAUSADO_TARJETA : CardPauseTracker.PauseAction.QUITADO_PAUSA)
            : (storePreviousAsFallback ? CardPauseTracker.PauseAction.QUITADO_PAUSA : CardPauseTracker.PauseAction.PAUSADO_TARJETA);
  }

  public final @NotNull CardBrandResolver.CardBrand createSummary() {
    return CardBrandResolver.Companion.fromCardItem(this.getCard());
  }

  /**
   * Every status-based method reads the card through here, so each of them throws an
   * uninitialized-property exception until initialize has stored the card.
   */
  public final @NotNull CardItem getCard() {
    CardItem creditCardItem = this.creditCardItem;
    if (creditCardItem == null) {
      Intrinsics.throwUninitializedPropertyAccessException("creditCardItem");
      throw null;
    }
    return creditCardItem;
  }

  /**
   * Returns the first element, in list order, whose mnemonic equals pMnemonic, or null when the
   * list is null or nothing matches. An exception during the walk, such as a null element, is
   * printed and the method also returns null.
   */
  public final @Nullable InsuranceCompany2 findReasonByMnemonic(@NotNull String pMnemonic, @Nullable ArrayList<InsuranceCompany2> lossReasonsList) {
    Intrinsics.checkNotNullParameter(pMnemonic, "pMnemonic");
    if (lossReasonsList != null) {
      try {
        Iterator<InsuranceCompany2> reasonIterator = lossReasonsList.iterator();

        while (reasonIterator.hasNext()) {
          InsuranceCompany2 lossReason = reasonIterator.next();
          if (pMnemonic.equals(lossReason.mnemonic)) {
            return lossReason;
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return null;
  }

  /**
   * Example: origin 1 gives MENU_DETALLE, 2 gives LINK_PAUSADO, and 0, 3 or null give
   * MENU_CONSOLIDADA.
   */
  public final @NotNull DenunciaLauncher.DenunciaSource getOriginType() {
    Integer origin = this.origin;
    return (origin != null && origin == 1)
            ? DenunciaLauncher.DenunciaSource.MENU_DETALLE
            : ((origin != null && origin == 2)
            ? DenunciaLauncher.DenunciaSource.LINK_PAUSADO
            : DenunciaLauncher.DenunciaSource.MENU_CONSOLIDADA);
  }

  /**
   * "THEFT" maps to ROBO and "LOSS" to EXTRAVIO; any other mnemonic, or no selectedReason, gives
   * null. The match is exact and case-sensitive.
   */
  public final @Nullable DenunciaLauncher.MotivoTag getReasonType() {
    String mnemonic;
    if (this.selectedReason != null) {
      mnemonic = this.selectedReason.mnemonic;
    } else {
      mnemonic = null;
    }

    return Intrinsics.areEqual(mnemonic, "THEFT")
            ? DenunciaLauncher.MotivoTag.ROBO
            : (Intrinsics.areEqual(mnemonic, "LOSS")
            ? DenunciaLauncher.MotivoTag.EXTRAVIO
            : null);
  }

  /**
   * DETALLE when initialize was passed fromDetail true, otherwise MENU.
   */
  public final @NotNull CardPauseTracker.PauseSource getFlowType() {
    CardPauseTracker.PauseTracker pauseTracking = CardPauseTracker.Companion;
    boolean cameFromDetail = this.fromDetail;
    if (pauseTracking == null) throw null;

    return cameFromDetail
            ? CardPauseTracker.PauseSource.DETALLE
            : CardPauseTracker.PauseSource.MENU;
  }

  /**
   * Uses the same status rule as resolveCardState: null or "ENABLED" is HABILITADA, anything else
   * is DESHABILITADA.
   */
  @NotNull
  public final DenunciaLauncher.EstadoTarjetaTag getCardEnabledState() {
    DenunciaLauncher.DenunciaBuilder denunciaBuilder = DenunciaLauncher.Companion;
    String status = this.getCard().status;
    if (denunciaBuilder == null) {
      throw null;
    }
    return status != null && !Intrinsics.areEqual(status, "ENABLED")
            ? DenunciaLauncher.EstadoTarjetaTag.DESHABILITADA
            : DenunciaLauncher.EstadoTarjetaTag.HABILITADA;
  }

  /**
   * Milliseconds since construction are divided by 1000 and rounded to the nearest whole number.
   * For example, 2499 ms gives 2 and 2500 ms gives 3.
   */
  public final int getElapsedSeconds() {
    return MathKt.roundToInt((float)(System.currentTimeMillis() - this.startTime) / 1000.0F);
  }

  public final @NotNull UserData getUserData() {
    UserData userData = this.userData;
    if (userData == null) {
      Intrinsics.throwUninitializedPropertyAccessException("userData");
      throw null;
    }
    return userData;
  }

  /**
   * Must run before getCard, getUserData or any method built on them. The four object parameters
   * are null-checked; origin may be null, and then getOriginType returns MENU_CONSOLIDADA.
   */
  public final void initialize(@NotNull SecurityHeaderLoader repository, @NotNull CardItem creditCardItem, @NotNull UserData userData, @NotNull HashMap<String, java.lang.Boolean> securityItems, boolean fromDetail, @Nullable Integer origin) {
    Intrinsics.checkNotNullParameter(repository, "repository");
    Intrinsics.checkNotNullParameter(creditCardItem, "creditCardItem");
    Intrinsics.checkNotNullParameter(userData, "userData");
    Intrinsics.checkNotNullParameter(securityItems, "securityItems");
    this.securityItems = securityItems;
    this.repository = repository;
    this.creditCardItem = creditCardItem;
    this.userData = userData;
    this.fromDetail = fromDetail;
    this.origin = origin;
  }

  public final void resetActivityStep() {
    this.activityStep.postValue(new ActivityStep.ResetStep());
  }

  /**
   * The card's detail (full number, dates, holder) for the digital card screen; a success is kept
   * as detailCreditSelect before it is posted.
   */
  public final @NotNull LiveData<Result5<?>> getCreditCards(@NotNull CardItem card, @Nullable String customerId) {
    MutableLiveData<Result5<?>> detail = new MutableLiveData<>();
    CreditCardPauseViewModelStepsKt.loadCreditCardDetail(this, card, customerId, detail);
    return detail;
  }

  /** The card's security code; a service error goes to messagePopup. */
  public final @NotNull LiveData<SingleSelectCreditCardSecurityCodeResponse> getSecurityCode(@NotNull SingleSelectCreditCardDetailResponse detail, @NotNull UserData userData, @NotNull CardItem card) {
    MutableLiveData<SingleSelectCreditCardSecurityCodeResponse> code = new MutableLiveData<>();
    CreditCardPauseViewModelStepsKt.loadSecurityCode(this, detail, userData, card, code);
    return code;
  }

  /**
   * Observers get an ErrorStep even when cmmError is null, because the argument is not checked.
   */
  public final void postError(@Nullable CMMError cmmError) {
    this.activityStep.postValue(new ActivityStep.ErrorStep(cmmError));
  }

  /**
   * Steps observed through activityStep. Only ErrorStep and TypedStep carry data; the other three
   * are plain markers.
   */
  public abstract static class ActivityStep {

    public static final class ResetStep extends ActivityStep {
    }

    public static final class ProcessingStep extends ActivityStep {
    }

    public static final class ErrorStep extends ActivityStep {
      @Nullable
      public final CMMError error;

      public ErrorStep(@Nullable CMMError error) {

        this.error = error;
      }

      public final @Nullable CMMError getError() {
        return error;
      }
    }

    public static final class TypedStep extends ActivityStep {
      @NotNull
      public final String type;

      public TypedStep(@NotNull String type) {
        super();
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
      }

      public final @NotNull String getType() {
        return type;
      }
    }

    public static final class CompletedStep extends ActivityStep {
    }
  }
}
