/*
 * Abstract data-binding class for a cession detail layout. It holds non-null references to three
 * text views and a container, all passed in through the constructor, plus the bindable mCession
 * field that the layout reads.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.communication.services.common.entities.Cession;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class CessionDetailBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontTextView cessionDate;

    @NonNull
    public final CustomFontTextView cessionIssuer;

    @NonNull
    public final LinearLayout cessionSectionDetailContent;

    @NonNull
    public final CustomFontTextView motive;

    @Bindable
    public Cession mCession;

    public CessionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontTextView cessionDate, CustomFontTextView cessionIssuer, LinearLayout cessionSectionDetailContent, CustomFontTextView motive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cessionDate = cessionDate;
        this.cessionIssuer = cessionIssuer;
        this.cessionSectionDetailContent = cessionSectionDetailContent;
        this.motive = motive;
    }

    public abstract void setCession(@Nullable Cession cession);
}
