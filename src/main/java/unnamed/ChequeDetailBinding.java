/*
 * Data binding for a cheque detail layout that has no bound variables. A static table maps each
 * view id to a slot index, and mapBindings fills a 50-slot array of views from the root. The
 * private constructor hands those views to the superclass in its parameter order. The rebind cycle
 * only moves a dirty flag: -1 at construction, 1 after invalidateAll and 0 after executeBindings.
 * Setting a variable changes nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;
import com.google.android.material.appbar.AppBarLayout;

public class ChequeDetailBinding extends PaymentDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot, 1 through 49. Slot 0 is left for the root view, which
        // takes bindings[0] in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.layoutAccount, 4);
        sViewsWithIds.put(R.id.detailDestinoTitle, 5);
        sViewsWithIds.put(R.id.detailDestinoValue, 6);
        sViewsWithIds.put(R.id.detailCodeRemitanceTitle, 7);
        sViewsWithIds.put(R.id.detailCodeRemitanceValue, 8);
        sViewsWithIds.put(R.id.detailCodeApprovedTitle, 9);
        sViewsWithIds.put(R.id.detailCodeApprovedValue, 10);
        sViewsWithIds.put(R.id.detailCodeRejectedTitle, 11);
        sViewsWithIds.put(R.id.detailCodeRejectedValue, 12);
        sViewsWithIds.put(R.id.detailCBUOriginTitle, 13);
        sViewsWithIds.put(R.id.detailCBUOriginValue, 14);
        sViewsWithIds.put(R.id.detailCBUDestiniTitle, 15);
        sViewsWithIds.put(R.id.detailCBUDestiniValue, 16);
        sViewsWithIds.put(R.id.detailAccountOriginTitle, 17);
        sViewsWithIds.put(R.id.detailAccountDestiniTitle, 18);
        sViewsWithIds.put(R.id.detailAccountDestiniValue, 19);
        sViewsWithIds.put(R.id.detailNameOriginTitle, 20);
        sViewsWithIds.put(R.id.detailNameOriginValue, 21);
        sViewsWithIds.put(R.id.detailNameDestiniTitle, 22);
        sViewsWithIds.put(R.id.detailNameDestiniValue, 23);
        sViewsWithIds.put(R.id.detailCUILDestiniTitle, 24);
        sViewsWithIds.put(R.id.detailCUILDestiniValue, 25);
        sViewsWithIds.put(R.id.detailCUILOriginTitle, 26);
        sViewsWithIds.put(R.id.detailCUILOriginValue, 27);
        sViewsWithIds.put(R.id.layoutCUIT, 28);
        sViewsWithIds.put(R.id.detailCUITDestiniTitle, 29);
        sViewsWithIds.put(R.id.detailCUITDestiniValue, 30);
        sViewsWithIds.put(R.id.detailCUITOriginTitle, 31);
        sViewsWithIds.put(R.id.layoutVat, 32);
        sViewsWithIds.put(R.id.detailOriginTitle, 33);
        sViewsWithIds.put(R.id.detailOriginValue, 34);
        sViewsWithIds.put(R.id.detailNumberChequeTitle, 35);
        sViewsWithIds.put(R.id.detailNumberChequeValue, 36);
        sViewsWithIds.put(R.id.layoutCuenta, 37);
        sViewsWithIds.put(R.id.detailCuentaDestinoTitle, 38);
        sViewsWithIds.put(R.id.detailCuentaDestinoValue, 39);
        sViewsWithIds.put(R.id.layoutClearing, 40);
        sViewsWithIds.put(R.id.detailClearingDayTitle, 41);
        sViewsWithIds.put(R.id.detailClearingDayValue, 42);
        sViewsWithIds.put(R.id.layoutBranch, 43);
        sViewsWithIds.put(R.id.detailBranchTitle, 44);
        sViewsWithIds.put(R.id.detailBranchValue, 45);
        sViewsWithIds.put(R.id.detailCredentialDelivery, 46);
        sViewsWithIds.put(R.id.detailCredentialDeliveryTitle, 47);
        sViewsWithIds.put(R.id.detailPlace, 48);
        sViewsWithIds.put(R.id.detailPlaceTitle, 49);
    }

    /**
     * Non-zero means bindings are pending. It starts at -1, with all bits set, and is read and
     * written under the instance lock.
     */
    public long mDirtyFlags = -1L;

    public ChequeDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 50 is the array size: the root in slot 0 plus the 49 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }

    private ChequeDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The indices follow sViewsWithIds, not the parameter order. For example, bindings[17] is
        // the view with id detailAccountOriginTitle and bindings[7] is detailCodeRemitanceTitle.
        // Changing the id table without changing these casts passes the wrong views to the
        // superclass.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (CustomFontTextView) bindings[7]
                , (CustomFontTextView) bindings[17]
                , (CustomFontTextView) bindings[46]
                , (CustomFontTextView) bindings[45]
                , (CustomFontTextView) bindings[18]
                , (CustomFontTextView) bindings[48]
                , (CustomFontTextView) bindings[47]
                , (CustomFontTextView) bindings[14]
                , (CustomFontTextView) bindings[42]
                , (CustomFontTextView) bindings[12]
                , (CustomFontTextView) bindings[15]
                , (CustomFontTextView) bindings[19]
                , (CustomFontTextView) bindings[11]
                , (CustomFontTextView) bindings[10]
                , (CustomFontTextView) bindings[8]
                , (CustomFontTextView) bindings[9]
                , (CustomFontTextView) bindings[29]
                , (CustomFontTextView) bindings[30]
                , (CustomFontTextView) bindings[37]
                , (CustomFontTextView) bindings[31]
                , (CustomFontTextView) bindings[26]
                , (CustomFontTextView) bindings[27]
                , (CustomFontTextView) bindings[36]
                , (CustomFontTextView) bindings[28]
                , (CustomFontTextView) bindings[38]
                , (CustomFontTextView) bindings[24]
                , (CustomFontTextView) bindings[34]
                , (CustomFontTextView) bindings[35]
                , (CustomFontTextView) bindings[33]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[43]
                , (LinearLayout) bindings[40]
                , (CoordinatorLayout) bindings[0]
                , (CustomFontTextView) bindings[22]
                , (CustomFontTextView) bindings[20]
                , (CustomFontTextView) bindings[5]
                , (CustomFontTextView) bindings[21]
                , (CustomFontTextView) bindings[6]
                , (ScrollView) bindings[3]
                , (LinearLayout) bindings[49]
                , (CustomFontTextView) bindings[41]
                , (CustomFontTextView) bindings[44]
                , (Toolbar) bindings[2]
                );
        // Clears the tag on mainContent after mapping. setRootTag then records this binding on the
        // root view.
        this.mainContent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with a single set bit. Any non-zero value keeps
                // hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks for the read to match the locked writes in invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Watches no observable fields, so it reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind. Clearing the flags makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
