/*
 * Data-binding class for the fragment_autodebit_reversa layout, exposing each of its views as a
 * public final field. inflate hands the layout id and the default binding component to
 * ViewDataBinding.inflateInternal, which returns a concrete subclass; that subclass passes the
 * views it found to the constructor, which stores them unchanged. Because the class is abstract,
 * instances come only through inflate or another data-binding path.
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
 * Every field is marked NonNull, so each view passed in is expected to exist in the layout; the
 * constructor itself does not check this.
 */
public abstract class AutodebitAccessionsBinding2 extends ViewDataBinding {
  @NonNull public final CustomFontButton btnAnulaReversaAdhesion;

  @NonNull public final CustomFontButton btnDetalleAdhesion;

  @NonNull public final CustomFontButton btnReversaAdhesion;

  @NonNull public final LinearLayout buttonsAlyout;

  /**
   * The four chips are kept as separate fields beside their chip groups, so a chip's checked state
   * can be read without searching its group.
   */
  @NonNull public final Chip chipAnulado;

  @NonNull public final Chip chipAplicado;

  @NonNull public final ChipGroup chipGropupAdvancedFilters;

  @NonNull public final Chip chipNoAplicado;

  @NonNull public final Chip chipReversa;

  @NonNull public final CustomFontTextView cmmMsgText;

  /**
   * generalServiceError and noData are LinearLayout containers; the text shown for the empty case
   * sits in the separate noDataText view.
   */
  @NonNull public final LinearLayout generalServiceError;

  @NonNull public final ConstraintLayout gridContainerLayout;

  @NonNull public final ImageView gridGradient;

  @NonNull public final LinearLayout layoutAdvancedFilters;

  @NonNull public final LinearLayout layoutChips;

  @NonNull public final ChipGroup layoutSimpleFilters;

  @NonNull public final LinearLayout noData;

  @NonNull public final CustomFontTextView noDataText;

  /**
   * progressBar is typed as a FrameLayout, not a ProgressBar, so it is shown or hidden only
   * through View visibility.
   */
  @NonNull public final FrameLayout progressBar;

  @NonNull public final RecyclerView rvAutodebitAccessions;

  @NonNull public final View separator;

  @NonNull public final TextView tvClearAdvanceFilters;

  @NonNull public final TextView tvResults;

  /**
   * Parameter order must match the field assignments below. Several views share a type, such as
   * the three buttons or the four chips, so a reordering would still compile but put views in the
   * wrong fields.
   */
  public AutodebitAccessionsBinding2(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      CustomFontButton btnAnulaReversaAdhesion,
      CustomFontButton btnDetalleAdhesion,
      CustomFontButton btnReversaAdhesion,
      LinearLayout buttonsAlyout,
      Chip chipAnulado,
      Chip chipAplicado,
      ChipGroup chipGropupAdvancedFilters,
      Chip chipNoAplicado,
      Chip chipReversa,
      CustomFontTextView cmmMsgText,
      LinearLayout generalServiceError,
      ConstraintLayout gridContainerLayout,
      ImageView gridGradient,
      LinearLayout layoutAdvancedFilters,
      LinearLayout layoutChips,
      ChipGroup layoutSimpleFilters,
      LinearLayout noData,
      CustomFontTextView noDataText,
      FrameLayout progressBar,
      RecyclerView rvAutodebitAccessions,
      View separator,
      TextView tvClearAdvanceFilters,
      TextView tvResults) {
    // The base constructor must run first; it receives the binding component, the root view and
    // the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnulaReversaAdhesion = btnAnulaReversaAdhesion;
    this.btnDetalleAdhesion = btnDetalleAdhesion;
    this.btnReversaAdhesion = btnReversaAdhesion;
    this.buttonsAlyout = buttonsAlyout;
    this.chipAnulado = chipAnulado;
    this.chipAplicado = chipAplicado;
    this.chipGropupAdvancedFilters = chipGropupAdvancedFilters;
    this.chipNoAplicado = chipNoAplicado;
    this.chipReversa = chipReversa;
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
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout parameters and the caller adds the view.
   */
  @NonNull
  public static AutodebitAccessionsBinding2 inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast holds because inflateInternal builds the binding that belongs to this layout id.
    return (AutodebitAccessionsBinding2) ViewDataBinding.inflateInternal(
        inflater, R.layout.fragment_autodebit_reversa, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
