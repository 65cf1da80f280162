/*
 * Base data-binding class for a check detail screen. It holds the inflated views as final fields
 * and four bindable variables. The variables are supplied through abstract setters that a
 * generated subclass implements. The nested detail view binding is registered as a contained
 * binding of this one.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomTextInputLayout;

public abstract class CheckDetailBinding10 extends ViewDataBinding {
    @NonNull
    public final CustomFontButton btn;
    @NonNull
    public final LinearLayout clarificationMsg;
    @NonNull
    public final CheckDetailBinding7 detailView;
    @NonNull
    public final EditText editTextOption;
    @NonNull
    public final RelativeLayout fragmentContent;
    @NonNull
    public final CustomTextInputLayout inputLayoutOption;
    @NonNull
    public final LinearLayout layoutOption;
    @Bindable
    public CheckDetail mCheckDetail;
    @Bindable
    public Customer mCustomerData;
    /**
     * Despite the name, this holds a CheckDetailViewModel, and setCustomerInfo is the setter that
     * supplies it.
     */
    @Bindable
    public CheckDetailViewModel mCustomerInfo;
    @Bindable
    public CheckDetailViewModel4 mGuideData;

    /**
     * The views arrive already found in the inflated layout. localFieldCount is passed to
     * ViewDataBinding, which sizes its tracking of observed fields with it.
     */
    public CheckDetailBinding10(Object bindingComponent, View view, int localFieldCount, CustomFontButton btn, LinearLayout clarificationMsg, CheckDetailBinding7 detailView, EditText editTextOption, RelativeLayout fragmentContent, CustomTextInputLayout inputLayoutOption, LinearLayout layoutOption) {
        super(bindingComponent, view, localFieldCount);
        this.btn = btn;
        this.clarificationMsg = clarificationMsg;
        this.detailView = detailView;
        // Marking detailView as contained ties its pending-binding execution to this parent
        // binding, so it must follow the field assignment.
        setContainedBinding(this.detailView);
        this.editTextOption = editTextOption;
        this.fragmentContent = fragmentContent;
        this.inputLayoutOption = inputLayoutOption;
        this.layoutOption = layoutOption;
    }

    public abstract void setCheckDetail(@Nullable CheckDetail checkDetail);

    public abstract void setCustomerInfo(@Nullable CheckDetailViewModel checkDetailViewModel);

    public abstract void setGuide(@Nullable CheckDetailViewModel4 guide);

    /**
     * Returns whatever is stored in mGuideData, which is null until a setter or direct assignment
     * fills it.
     */
    @Nullable
    public CheckDetailViewModel4 getGuide() {
        return mGuideData;
    }
}
