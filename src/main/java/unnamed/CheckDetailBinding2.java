/*
 * Abstract data-binding base that holds ten views of a confirmation layout and three bindable
 * variables. A subclass maps the views and passes them to the constructor in a fixed order, then
 * implements the setters that store the variables and refresh the views. Only checkDetail and
 * viewModel have abstract setters here; confirmEnabled has none. The views are final and set once.
 * The variables are public fields, so anything reading them sees whatever was last assigned.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Data-binding base for the give_confirm layout (the check hand-over confirmation): the bound views
 * and the three variables CheckDetailBinding3 fills in.
 */
public abstract class CheckDetailBinding2 extends ViewDataBinding {

    /**
     * Each view is stored exactly as the subclass passes it; a subclass that passes its slots in
     * the wrong order puts the wrong view behind these names, or fails on its own cast.
     */
    @NonNull
    public final CustomFontTextView address;
    @NonNull
    public final CustomFontTextView amount;
    @NonNull
    public final CustomFontTextView checkId;
    @NonNull
    public final CustomFontTextView giveConfirmCustomFontTextView;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final CustomFontTextView echeckNumber;
    @NonNull
    public final CustomFontTextView identificationNumber;
    @NonNull
    public final CustomFontTextView identificationType;
    @NonNull
    public final CustomFontTextView name;
    @NonNull
    public final CustomFontTextView giveConfirmCustomFontTextView2;

    @Bindable
    public CheckDetail checkDetail;
    @Bindable
    public IdentificationViewModel viewModel;
    @Bindable
    public Boolean confirmEnabled;

    public CheckDetailBinding2(Object bindingComponent, View root, int localFieldCount,
                               CustomFontTextView address, CustomFontTextView amount,
                               CustomFontTextView checkId, CustomFontTextView giveConfirmCustomFontTextView,
                               LinearLayout content, CustomFontTextView echeckNumber,
                               CustomFontTextView identificationNumber, CustomFontTextView identificationType,
                               CustomFontTextView name, CustomFontTextView giveConfirmCustomFontTextView2) {
        // localFieldCount is the number of observable objects the subclass tracks; it is passed
        // through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.address = address;
        this.amount = amount;
        this.checkId = checkId;
        this.giveConfirmCustomFontTextView = giveConfirmCustomFontTextView;
        this.content = content;
        this.echeckNumber = echeckNumber;
        this.identificationNumber = identificationNumber;
        this.identificationType = identificationType;
        this.name = name;
        this.giveConfirmCustomFontTextView2 = giveConfirmCustomFontTextView2;
    }

    public abstract void setCheckDetail(@Nullable CheckDetail checkDetail);

    public abstract void setViewModel(@Nullable IdentificationViewModel viewModel);
}
