/*
 * Abstract data-binding class for a cession section layout: it keeps its content container, item
 * list, header and indicator views in final fields, and holds two bindable variables, a click
 * handler and a loading flag, whose setters a concrete subclass implements.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CessionSectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cessionContent;

  @NonNull
  public final RecyclerView cessionList;

  @NonNull
  public final RelativeLayout cessionSectionHeader;

  @NonNull
  public final ImageView gIndicator;

  @Bindable
  public View.OnClickListener mClickHandler;

  /**
   * Because this is an ObservableBoolean, layout expressions bound to it refresh when its value
   * changes, without calling setLoading again.
   */
  @Bindable
  public ObservableBoolean mIsLoading;

  /**
   * The views are stored as final fields, so each binding keeps the same view references for its
   * whole lifetime.
   */
  public CessionSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cessionContent, RecyclerView cessionList, RelativeLayout cessionSectionHeader,
      ImageView gIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cessionContent = cessionContent;
    this.cessionList = cessionList;
    this.cessionSectionHeader = cessionSectionHeader;
    this.gIndicator = gIndicator;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  public abstract void setLoading(@Nullable ObservableBoolean isLoading);
}
