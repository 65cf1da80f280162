/*
 * Binding for an expandable reference section made of an indicator image, a header, and a content
 * area with a list. The click listener and the observable expanded flag are bindable variables
 * whose setters are left to the concrete binding.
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

public abstract class ReferenceSectionBinding extends ViewDataBinding {


    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Being an ObservableBoolean, changing its value can refresh bound views without calling
     * setExpanded again.
     */
    @Bindable
    public ObservableBoolean mExpanded;

    @NonNull
    public final ImageView gIndicator;

    @NonNull
    public final LinearLayout referenceContent;

    @NonNull
    public final RelativeLayout referenceSectionHeader;

    @NonNull
    public final RecyclerView referencesList;

    /**
     * The binding-level arguments go to ViewDataBinding; the four views are stored in the order
     * given.
     */
    public ReferenceSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView gIndicator, LinearLayout referenceContent, RelativeLayout referenceSectionHeader, RecyclerView referencesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gIndicator = gIndicator;
        this.referenceContent = referenceContent;
        this.referenceSectionHeader = referenceSectionHeader;
        this.referencesList = referencesList;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setExpanded(@Nullable ObservableBoolean expanded);

}
