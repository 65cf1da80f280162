/*
 * Data-binding holder for the autodebit accessions screen. It keeps a final reference to each view
 * of that layout: the three action buttons, the filter chips and their two chip groups, the
 * results list, the empty-state and service-error panels, the gradient image, the separator and
 * the progress overlay. Callers reach views through these fields instead of looking them up by id.
 * Instances come only from inflate, which passes the layout, the parent, the attach flag and the
 * default binding component to ViewDataBinding.inflateInternal. The references are set once in the
 * constructor and never reassigned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * The class is abstract, so inflate returns an instance of a concrete subclass; this class itself
 * only stores the views.
 */
public abstract class AutodebitAccessionsBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnAnulaBajaAdhesion;

  @NonNull
  public final CustomFontButton btnBajaAdhesion;

  @NonNull
  public final CustomFontButton btnDetalleAdhesion;

  @NonNull
  public final LinearLayout buttonsAlyout;

  @NonNull
  public final Chip chipActive;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final ChipGroup chipGropupAdvancedFilters;

  @NonNull
  public final Chip chipPending;

  @NonNull
  public final Chip chipUnsubscribed;

  @NonNull
  public final CustomFontTextView cmmMsgText;

  @NonNull
  public final LinearLayout generalServiceError;

  @NonNull
  public final ConstraintLayout gridContainerLayout;

  @NonNull
  public final ImageView gridGradient;

  @NonNull
  public final LinearLayout layoutAdvancedFilters;

  @NonNull
  public final LinearLayout layoutChips;

  @NonNull
  public final ChipGroup layoutSimpleFilters;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final CustomFontTextView noDataText;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView rvAutodebitAccessions;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvClearAdvanceFilters;

  @NonNull
  public final TextView tvResults;

  /**
   * The binding component, root view and local field count go unchanged to the ViewDataBinding
   * constructor. Each view argument is then stored in the field of the same name. Every field is
   * marked NonNull, so each of these views is expected to exist in the inflated layout and be
   * passed here.
   */
  public AutodebitAccessionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnAnulaBajaAdhesion, CustomFontButton btnBajaAdhesion,
      CustomFontButton btnDetalleAdhesion, LinearLayout buttonsAlyout, Chip chipActive, Chip chipAll,
      ChipGroup chipGropupAdvancedFilters, Chip chipPending, Chip chipUnsubscribed,
      CustomFontTextView cmmMsgText, LinearLayout generalServiceError,
      ConstraintLayout gridContainerLayout, ImageView gridGradient, LinearLayout layoutAdvancedFilters,
      LinearLayout layoutChips, ChipGroup layoutSimpleFilters, LinearLayout noData,
      CustomFontTextView noDataText, FrameLayout progressBar, RecyclerView rvAutodebitAccessions,
      View separator, TextView tvClearAdvanceFilters, TextView tvResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnulaBajaAdhesion = btnAnulaBajaAdhesion;
    this.btnBajaAdhesion = btnBajaAdhesion;
    this.btnDetalleAdhesion = btnDetalleAdhesion;
    this.buttonsAlyout = buttonsAlyout;
    this.chipActive = chipActive;
    this.chipAll = chipAll;
    this.chipGropupAdvancedFilters = chipGropupAdvancedFilters;
    this.chipPending = chipPending;
    this.chipUnsubscribed = chipUnsubscribed;
    this.cmmMsgText = cmmMsgText;
    this.generalServiceError = generalServiceError;
    this.gridContainerLayout = gridContainerLayout;
    this.gridGradient = gridGradient;
    this.layoutAdvancedFilters = layoutAdvancedFilters;
    this.layoutChips = layoutChips;
    this.layoutSimpleFilters = layoutSimpleFilters;
    this.noData = noData;
    this.noDataText = noDataText;
    this.progressBar = progressBar;
    this.rvAutodebitAccessions = rvAutodebitAccessions;
    this.separator = separator;
    this.tvClearAdvanceFilters = tvClearAdvanceFilters;
    this.tvResults = tvResults;
  }

  /**
   * Inflates the accessions layout and returns its binding. When attachToParent is true, the root
   * view is added to parent. When it is false, parent only supplies layout params, and the caller
   * must add the returned root itself.
   */
  @NonNull
  public static AutodebitAccessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is the one this binding belongs to. With a null parent nothing is
    // attached and no parent layout params apply. getDefaultComponent() returns the globally set
    // binding component, or null if none was set.
    return ViewDataBinding.<AutodebitAccessionsBinding>inflateInternal(inflater, R.layout.fragment_autodebit_accessions, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
