package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding for the endorsement section of the e-check detail: a header that toggles the list
 * and the list itself, with the click listener and the expanded flag as variables.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    public final LinearLayout endorsementContent;
    public final RecyclerView endorsementList;
    public final ImageView gIndicator;
    public final RelativeLayout referenceSectionHeader;

    @Nullable
    public View.OnClickListener clickListener;
    @Nullable
    public ObservableBoolean expanded;

    public DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout endorsementContent,
                           RecyclerView endorsementList, ImageView gIndicator, RelativeLayout referenceSectionHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endorsementContent = endorsementContent;
        this.endorsementList = endorsementList;
        this.gIndicator = gIndicator;
        this.referenceSectionHeader = referenceSectionHeader;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setExpanded(@Nullable ObservableBoolean expanded);
}
