/*
 * Keeps final references to the four views of an endorsement row and one nullable endorsement
 * variable. How setEndorsement moves the endorsement into the views is left to a subclass.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.communication.services.common.entities.Endorsement;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Data binding for R.layout.item_check_detail_endorsement, one endorsement row of the e-check
 * detail: date, issuer and status, with the endorsement as variable.
 */
public abstract class EndorsementDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final CustomFontTextView endorsementDate;
    @NonNull
    public final CustomFontTextView endorsementIssuer;
    @NonNull
    public final LinearLayout endorsementSectionDetailContent;
    @NonNull
    public final CustomFontTextView endorsementStatus;

    /**
     * Null until setEndorsement or a direct write sets it, so a subclass filling the views must
     * handle null.
     */
    @Nullable
    public Endorsement endorsement;

    /**
     * The views are matched by position, and three of them are CustomFontTextView, so passing
     * date, issuer and status in another order compiles but binds the wrong views.
     */
    public EndorsementDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                        CustomFontTextView endorsementDate, CustomFontTextView endorsementIssuer,
                                        LinearLayout endorsementSectionDetailContent, CustomFontTextView endorsementStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endorsementDate = endorsementDate;
        this.endorsementIssuer = endorsementIssuer;
        this.endorsementSectionDetailContent = endorsementSectionDetailContent;
        this.endorsementStatus = endorsementStatus;
    }

    public abstract void setEndorsement(@Nullable Endorsement endorsement);
}
