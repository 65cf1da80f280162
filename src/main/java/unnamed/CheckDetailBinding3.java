/*
 * Binds a CheckDetail, an IdentificationViewModel and a confirmEnabled Boolean to text views and
 * to the bottom padding of a layout whose root is a ScrollView. Each setter stores its value, sets
 * one bit in mDirtyFlags under the object's lock and requests a rebind. executeBindings then takes
 * and clears all bits at once and updates only the view groups whose inputs changed. Bit 0x2 is
 * checkDetail, 0x8 is viewModel, 0x10 is confirmEnabled and 0x20 is a full refresh, so each test
 * mask pairs one variable's bit with 0x20.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.EnumJsonStructure;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

public class CheckDetailBinding3 extends CheckDetailBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(2131363045, 9);
        sViewsWithIds.put(2131365126, 10);
    }

    @NonNull
    public final ScrollView mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll then leaves only 0x20.
     */
    public long mDirtyFlags = -1L;

    public CheckDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into 11 slots, numbered 0 to 10, which the
        // private constructor casts and passes on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CheckDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                Object[] source) {
        super(bindingComponent, root, 0, (CustomFontTextView) source[7],
                (CustomFontTextView) source[3], (CustomFontTextView) source[1],
                (CustomFontTextView) source[9], (LinearLayout) source[8],
                (CustomFontTextView) source[2], (CustomFontTextView) source[5],
                (CustomFontTextView) source[4], (CustomFontTextView) source[6],
                (CustomFontTextView) source[10]);
        // Tags are cleared on the eight views that executeBindings writes once they are mapped,
        // and setRootTag then ties this binding to the root view.
        this.address.setTag(null);
        this.amount.setTag(null);
        this.checkId.setTag(null);
        this.echeckNumber.setTag(null);
        this.identificationNumber.setTag(null);
        this.identificationType.setTag(null);
        this.mboundView0 = (ScrollView) source[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            // accepted but not used by this layout
            View.OnClickListener clickListener = (View.OnClickListener) variable;
        } else if (8 == variableId) {
            setCheckDetail((CheckDetail) variable);
        } else if (42 == variableId) {
            // accepted but not used by this layout
            View imageView = (View) variable;
        } else if (43 == variableId) {
            setViewModel((IdentificationViewModel) variable);
        } else if (1 == variableId) {
            // confirmEnabled has no setter of its own, so its store, dirty bit and notification
            // are written inline, in the same order the setters use.
            this.confirmEnabled = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCheckDetail(@Nullable CheckDetail CheckDetail) {
        // Null is allowed: the next pass then clears the amount, check id and check number texts.
        this.checkDetail = CheckDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable IdentificationViewModel ViewModel) {
        // Null is allowed: the next pass then clears the address, identification number,
        // identification type and name texts.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing in one locked step means a setter that runs during this pass
            // sets a fresh bit and schedules another pass, rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CheckDetail checkDetail = this.checkDetail;
        IdentificationViewModel viewModel = this.viewModel;
        Boolean confirmEnabled = this.confirmEnabled;
        float paddingBottomViewBindingAdapterSetPad = 0;
        String viewModelAddress = null;
        String checkIdentification = null;
        String viewModelIdentificationNumber = null;
        String viewModelIdentificationType = null;
        String checkNumber = null;
        EnumJsonStructure viewModelTypeIdentification = null;
        String viewModelName = null;
        String checkDetailFormattedAmount = null;
        boolean androidDatabindingSafeUnboxConfirmEnabled = false;
        // For example, after setCheckDetail alone the flags are 0x2. 0x2 & 0x22 is nonzero, but
        // 0x2 & 0x28 and 0x2 & 0x30 are zero, so only the three check texts are recomputed and
        // written.
        if ((dirtyFlags & 0x22L) != 0) {
            if (checkDetail != null) {
                checkDetailFormattedAmount = checkDetail.getFormattedAmount();
                checkNumber = checkDetail.checkNumber;
                checkIdentification = checkDetail.checkIdentification;
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if (viewModel != null) {
                viewModelIdentificationNumber = viewModel.numberIdentificationInput;
                viewModelName = viewModel.nameInput;
                viewModelTypeIdentification = viewModel.typeIdentificationInput;
                viewModelAddress = viewModel.addressInput;
            }
            // Tested apart from the view model check because the local stays null when viewModel
            // is null, which clears the type text too.
            if (viewModelTypeIdentification != null) {
                viewModelIdentificationType = viewModelTypeIdentification.shortDesc;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // safeUnbox maps a null confirmEnabled to false, which picks the second dimension.
            androidDatabindingSafeUnboxConfirmEnabled = ViewDataBinding.safeUnbox(confirmEnabled);
            if ((dirtyFlags & 0x30L) != 0) {
                if (androidDatabindingSafeUnboxConfirmEnabled) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            paddingBottomViewBindingAdapterSetPad = androidDatabindingSafeUnboxConfirmEnabled ? mboundView0.getResources().getDimension(2131165965) : mboundView0.getResources().getDimension(2131165926);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.address, viewModelAddress);
            TextViewBindingAdapter.setText(this.identificationNumber, viewModelIdentificationNumber);
            TextViewBindingAdapter.setText(this.identificationType, viewModelIdentificationType);
            TextViewBindingAdapter.setText(this.name, viewModelName);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.amount, checkDetailFormattedAmount);
            TextViewBindingAdapter.setText(this.checkId, checkIdentification);
            TextViewBindingAdapter.setText(this.echeckNumber, checkNumber);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.mboundView0, paddingBottomViewBindingAdapterSetPad);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked, so edits made inside a CheckDetail or view model after
        // it is set appear only once its setter or invalidateAll runs again.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since 0x20 alone already matches every mask in
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
