/*
 * Holds typed references to the views of one layout, so code reaches its buttons, cards, banners,
 * promotions list and feed title as fields. A concrete subclass creates it and passes each view in
 * through the constructor. Nothing here binds data or reacts to input.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class HomeBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View botonera;

  @NonNull
  public final TextView btnPaymentsText;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final CardView cardBanner2;

  @NonNull
  public final CardView cardBtnManager;

  @NonNull
  public final CardView cardBtnPaymentsQr;

  @NonNull
  public final CardView cardHubPromos;

  /**
   * Unlike cardHubPromos, this one is a ConstraintLayout, not a CardView.
   */
  @NonNull
  public final ConstraintLayout cardHubPromos2;

  /**
   * The payments and send entries are LinearLayouts rather than cards, so CardView methods do not
   * apply to them.
   */
  @NonNull
  public final LinearLayout cardPayments;

  @NonNull
  public final LinearLayout cardSend;

  @NonNull
  public final CustomFontTextView customFontTextView5;

  @NonNull
  public final CustomFontTextView customFontTextView6;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView imageModo2;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final CustomFontTextView linkViewAll;

  @NonNull
  public final CardView mapCommerceBtn;

  /**
   * Nothing in this class sets an adapter or layout manager on it; that is left to the code using
   * the binding.
   */
  @NonNull
  public final RecyclerView recyclerPromos;

  @NonNull
  public final CustomFontTextView titleFeed;

  public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View botonera, TextView btnPaymentsText, TextView btnText, CardView cardBanner,
      CardView cardBanner2, CardView cardBtnManager, CardView cardBtnPaymentsQr, CardView cardHubPromos,
      ConstraintLayout cardHubPromos2, LinearLayout cardPayments, LinearLayout cardSend,
      CustomFontTextView customFontTextView5, CustomFontTextView customFontTextView6, ImageView icon3,
      ImageView icon4, ImageView imageModo2, ImageView imageView14, CustomFontTextView linkViewAll,
      CardView mapCommerceBtn, RecyclerView recyclerPromos, CustomFontTextView titleFeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.botonera = botonera;
    this.btnPaymentsText = btnPaymentsText;
    this.btnText = btnText;
    this.cardBanner = cardBanner;
    this.cardBanner2 = cardBanner2;
    this.cardBtnManager = cardBtnManager;
    this.cardBtnPaymentsQr = cardBtnPaymentsQr;
    this.cardHubPromos = cardHubPromos;
    this.cardHubPromos2 = cardHubPromos2;
    this.cardPayments = cardPayments;
    this.cardSend = cardSend;
    this.customFontTextView5 = customFontTextView5;
    this.customFontTextView6 = customFontTextView6;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.imageModo2 = imageModo2;
    this.imageView14 = imageView14;
    this.linkViewAll = linkViewAll;
    this.mapCommerceBtn = mapCommerceBtn;
    this.recyclerPromos = recyclerPromos;
    this.titleFeed = titleFeed;
  }
}
