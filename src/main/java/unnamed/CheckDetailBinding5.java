/*
 * Binding for a check-detail layout. It stores four views handed in by the concrete subclass that
 * the data binding library creates, and it exposes bindable variables that layout expressions
 * read. The endorse text, identification model and check detail are set through the abstract
 * setters, which that subclass implements. endorsed and header are declared bindable but have no
 * setter in this class.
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

public abstract class CheckDetailBinding5 extends ViewDataBinding {

    @NonNull
    public final LinearLayout content;
    @NonNull
    public final CustomFontTextView endorseType;
    @NonNull
    public final CustomFontTextView identificationNumber;
    @NonNull
    public final CustomFontTextView identificationType;
    @Bindable
    public Boolean endorsed;
    @Bindable
    public String endorseText;
    @Bindable
    public CheckDetailViewModel5 identification;
    @Bindable
    public CheckDetail checkDetail;
    @Bindable
    public CheckDetailViewModel header;

    /**
     * The view references arrive already found by the subclass. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    public CheckDetailBinding5(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout content, CustomFontTextView endorseType, CustomFontTextView identificationNumber, CustomFontTextView identificationType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.endorseType = endorseType;
        this.identificationNumber = identificationNumber;
        this.identificationType = identificationType;
    }

    public abstract void setEndorseText(@Nullable String endorseText);

    public abstract void setIdentification(@Nullable CheckDetailViewModel5 identification);

    public abstract void setCheckDetail(@Nullable CheckDetail checkDetail);

}
