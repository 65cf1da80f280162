/*
 * Binds a check-detail screen: a root CoordinatorLayout, seventeen Label buttons, a toolbar, a
 * floating action menu and an included detail layout. Setters store the check detail, the fragment
 * handler or the view model, mark a dirty bit and ask for a rebind. executeBindings then pushes
 * into the included binding only the values whose bits are set, and wires the click listeners on a
 * full rebind. Each button click goes through a numbered ClickDispatcher back into onClick, which
 * hands the clicked view to the fragment's onActionClicked. The dirty bits in mDirtyFlags are
 * updated under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.communication.services.common.entities.CheckDetail;

import com.qualevik.dmds.R;

public class FooterBindingImpl extends CheckDetailBinding4
        implements ClickDispatcher.OnClickCallback {

    /**
     * Include table for the 22 binding slots. Slot 1, the FrameLayout, holds the included
     * check_detail_view layout, which mapBindings places in slot 19 as the CheckDetailBinding7
     * passed to the superclass.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slots: the toolbar goes to slot 20,
     * and the other id goes to slot 21, which the constructor casts to a FloatingActionMenu.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(
                1, new String[]{"check_detail_view"}, new int[]{19}, new int[]{R.layout.check_detail_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(2131364453, 21);
    }
    /**
     * Dirty bits: 0x1 means the included detail view changed, 0x2 the refund handler, 0x4 the
     * check detail, 0x8 the view model and 0x10 a full rebind. The initial -1 sets every bit, but
     * the constructor ends by calling invalidateAll, which replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback17;
    /**
     * Each listener is a ClickDispatcher carrying a fixed source id from 1 to 17. executeBindings
     * attaches them to the buttons, and onClick receives the id back.
     */
    @Nullable
    public final View.OnClickListener mCallback15;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback16;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Public entry point. mapBindings walks the inflated root and fills a 22-slot array using
     * sIncludes and sViewsWithIds; the private constructor then reads the views out of that array
     * by slot.
     */
    public FooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, namely the included detail binding, which
        // is why onFieldChange only handles local field 0. The casts follow the superclass's
        // parameter order, not increasing slot numbers.
        super(bindingComponent, root, 1,
                (com.github.clans.fab.Label) bindings[17], (com.github.clans.fab.Label) bindings[16],
                (com.github.clans.fab.Label) bindings[14], (com.github.clans.fab.Label) bindings[2],
                (com.github.clans.fab.Label) bindings[6], (com.github.clans.fab.Label) bindings[4],
                (com.github.clans.fab.Label) bindings[12], (com.github.clans.fab.Label) bindings[8],
                (com.github.clans.fab.Label) bindings[10], (com.github.clans.fab.Label) bindings[7],
                (com.github.clans.fab.Label) bindings[5], (com.github.clans.fab.Label) bindings[3],
                (com.github.clans.fab.Label) bindings[11], (com.github.clans.fab.Label) bindings[9],
                (android.widget.FrameLayout) bindings[1], (CheckDetailBinding7) bindings[19],
                (com.github.clans.fab.Label) bindings[15], (com.github.clans.fab.FloatingActionMenu) bindings[21],
                (com.github.clans.fab.Label) bindings[18], (com.github.clans.fab.Label) bindings[13],
                (androidx.appcompat.widget.Toolbar) bindings[20]);
        // The tags set here are plain digit strings. acceptCession, cancelCession, cancelRefund,
        // give and refuseCession all carry "12", so a tag alone does not tell those five views
        // apart.
        this.acceptCession.setTag("12");
        this.cancelCession.setTag("12");
        this.cancelRefund.setTag("12");
        this.checkAccept.setTag("0");
        this.checkAcceptAgreement.setTag("4");
        this.checkAcceptReturn.setTag("2");
        this.checkCancel.setTag("10");
        this.checkEndorse.setTag("6");
        this.checkGuard.setTag("8");
        this.checkRefuseAgreement.setTag("5");
        this.checkRefuseReturn.setTag("3");
        this.checkRepudiate.setTag("1");
        this.checkRescue.setTag("9");
        this.checkTodeposit.setTag("7");
        // The container and the root get a null tag, so no tag from the layout stays on them after
        // binding.
        this.contentPlaceholder.setTag(null);
        this.give.setTag("12");
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refuseCession.setTag("12");
        this.requestRefund.setTag("11");
        // Attaches this binding to its root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback17 = new ClickDispatcher(this, 17);
        mCallback15 = new ClickDispatcher(this, 15);
        mCallback13 = new ClickDispatcher(this, 13);
        mCallback11 = new ClickDispatcher(this, 11);
        mCallback8 = new ClickDispatcher(this, 8);
        mCallback6 = new ClickDispatcher(this, 6);
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback16 = new ClickDispatcher(this, 16);
        mCallback14 = new ClickDispatcher(this, 14);
        mCallback12 = new ClickDispatcher(this, 12);
        mCallback10 = new ClickDispatcher(this, 10);
        mCallback9 = new ClickDispatcher(this, 9);
        mCallback7 = new ClickDispatcher(this, 7);
        mCallback5 = new ClickDispatcher(this, 5);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback1 = new ClickDispatcher(this, 1);
        // Runs last, so that every ClickDispatcher field is assigned before the full-rebind bit is
        // set and a binding pass can attach the listeners.
        invalidateAll();
    }

    /**
     * Callback target of every ClickDispatcher. Source ids 1 to 17 each belong to one button, as
     * wired in executeBindings (1 checkAccept, 2 checkRepudiate, through 17 refuseCession), yet
     * every case runs the same code. When a refund handler is set it receives the clicked view;
     * with none set the click is dropped. The View argument is therefore the only thing telling
     * the handler which button fired. An id outside 1 to 17 matches no case and does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        final boolean androidDataBindingLibraryTempVar = true;
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // refundDetail
                CheckDetailFragment2 refundDetail = this.refundDetail;
                // refundDetail == null ? false : true
                final boolean refundDetailJavaLangObjectNull = refundDetail == null ? false : androidDataBindingLibraryTempVar;

                if (refundDetailJavaLangObjectNull) {
                    refundDetail.onActionClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // refundDetail
                CheckDetailFragment2 refundDetail = this.refundDetail;
                // refundDetail == null ? false : true
                final boolean refundDetailJavaLangObjectNull = refundDetail == null ? false : androidDataBindingLibraryTempVar;

                if (refundDetailJavaLangObjectNull) {
                    refundDetail.onActionClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // refundDetail
                CheckDetailFragment2 refundDetail = this.refundDetail;
                // refundDetail == null ? false : true
                final boolean refundDetailJavaLangObjectNull = refundDetail == null ? false : androidDataBindingLibraryTempVar;

                if (refundDetailJavaLangObjectNull) {
                    refundDetail.onActionClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // refundDetail
                CheckDetailFragment2 refundDetail = this.refundDetail;
                // refundDetail == null ? false : true
                final boolean refundDetailJavaLangObjectNull = refundDetail == null ? false : androidDataBindingLibraryTempVar;

                if (refundDetailJavaLangObjectNull) {
                    refundDetail.onActionClicked(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // refundDetail
                CheckDetailFragment2 refundDetail = this.refundDetail;
                // refundDetail == null ? false : true
                final boolean refundDetailJavaLangObjectNull = refundDetail == null ? false : androidDataBindingLibraryTempVar;

                if (refundDetailJavaLangObjectNull) {
                    refundDetail.onActionClicked(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // refundDetail
                CheckDetailFragment2 refundDetail = this.refundDetail;
                // refundDetail == null ? false : true
                final boolean refundDetailJavaLangObjectNull = refundDetail == null ? false : androidDataBindingLibraryTempVar;

                if (refundDetailJavaLangObjectNull) {
                    refundDetail.onActionClicked(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // refundDetail
                CheckDetailFragment2 refundDetail = this.refundDetail;
                // refundDetail == null ? false : true
                final boolean refundDetailJavaLangObjectNull = refundDetail == null ? false : androidDataBindingLibraryTempVar;

                if (refundDetailJavaLangObjectNull) {
                    refundDetail.onActionClicked(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // refundDetail
                CheckDetailFragment2 refundDetail = this.refundDetail;
                // refundDetail == null ? false : true
                final boolean refundDetailJavaLangObjectNull = refundDetail == null ? false : androidDataBindingLibraryTempVar;

                if (refundDetailJavaLangObjectNull) {
                    refundDetail.onActionClicked(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // refundDetail
                CheckDetailFragment2 refundDetail = this.refundDetail;
                // refundDetail == null ? false : true
                final boolean refundDetailJavaLangObjectNull = refundDetail == null ? false : androidDataBindingLibraryTempVar;

                if (refundDetailJavaLangObjectNull) {
                    refundDetail.onActionClicked(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // refundDetail
                CheckDetailFragment2 refundDetail = this.refundDetail;
                // refundDetail == null ? false : true
                final boolean refundDetailJavaLangObjectNull = refundDetail == null ? false : androidDataBindingLibraryTempVar;

                if (refundDetailJavaLangObjectNull) {
                    refundDetail.onActionClicked(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // refundDetail
                CheckDetailFragment2 refundDetail = this.refundDetail;
                // refundDetail == null ? false : true
                final boolean refundDetailJavaLangObjectNull = refundDetail == null ? false : androidDataBindingLibraryTempVar;

                if (refundDetailJavaLangObjectNull) {
                    refundDetail.onActionClicked(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // refundDetail
                CheckDetailFragment2 refundDetail = this.refundDetail;
                // refundDetail == null ? false : true
                final boolean refundDetailJavaLangObjectNull = refundDetail == null ? false : androidDataBindingLibraryTempVar;

                if (refundDetailJavaLangObjectNull) {
                    refundDetail.onActionClicked(callbackArg_0);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // refundDetail
                CheckDetailFragment2 refundDetail = this.refundDetail;
                // refundDetail == null ? false : true
                final boolean refundDetailJavaLangObjectNull = refundDetail == null ? false : androidDataBindingLibraryTempVar;

                if (refundDetailJavaLangObjectNull) {
                    refundDetail.onActionClicked(callbackArg_0);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // refundDetail
                CheckDetailFragment2 refundDetail = this.refundDetail;
                // refundDetail == null ? false : true
                final boolean refundDetailJavaLangObjectNull = refundDetail == null ? false : androidDataBindingLibraryTempVar;

                if (refundDetailJavaLangObjectNull) {
                    refundDetail.onActionClicked(callbackArg_0);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // refundDetail
                CheckDetailFragment2 refundDetail = this.refundDetail;
                // refundDetail == null ? false : true
                final boolean refundDetailJavaLangObjectNull = refundDetail == null ? false : androidDataBindingLibraryTempVar;

                if (refundDetailJavaLangObjectNull) {
                    refundDetail.onActionClicked(callbackArg_0);
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                // refundDetail
                CheckDetailFragment2 refundDetail = this.refundDetail;
                // refundDetail == null ? false : true
                final boolean refundDetailJavaLangObjectNull = refundDetail == null ? false : androidDataBindingLibraryTempVar;

                if (refundDetailJavaLangObjectNull) {
                    refundDetail.onActionClicked(callbackArg_0);
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // refundDetail
                CheckDetailFragment2 refundDetail = this.refundDetail;
                // refundDetail == null ? false : true
                final boolean refundDetailJavaLangObjectNull = refundDetail == null ? false : androidDataBindingLibraryTempVar;

                if (refundDetailJavaLangObjectNull) {
                    refundDetail.onActionClicked(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Stores the value before raising bit 0x4 under the lock, so the next executeBindings snapshot
     * sees both. 8 is this property's binding id, the same one setVariable routes.
     */
    @Override
    public void setCheckDetail(@Nullable CheckDetail CheckDetail) {
        this.checkDetail = CheckDetail;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, but no mask tested in executeBindings contains it. The handler is read at
     * click time in onClick, so a new handler takes effect on the next click without any view
     * update.
     */
    @Override
    public void setRefundDetail(@Nullable CheckDetailFragment2 RefundDetail) {
        this.refundDetail = RefundDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Marks bit 0x8 and raises property id 43; executeBindings uses the same id when it forwards
     * the view model to the included layout's setVariable.
     */
    @Override
    public void setViewModel(@Nullable CheckDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Consumes the dirty bits. A snapshot is taken and zeroed under the lock, so a setter that
     * runs during this pass sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local for the rest of this pass.
        CheckDetail checkDetail = this.checkDetail;

        // Runs on a full rebind only, since 0x10 is set by invalidateAll alone. It attaches each
        // button's numbered listener and sets the included view's received flag to true; plain
        // setter calls never reach this block.
        if ((dirtyFlags & 0x10L) != 0) {
            this.acceptCession.setOnClickListener(mCallback16);
            this.cancelCession.setOnClickListener(mCallback15);
            this.cancelRefund.setOnClickListener(mCallback13);
            this.checkAccept.setOnClickListener(mCallback1);
            this.checkAcceptAgreement.setOnClickListener(mCallback5);
            this.checkAcceptReturn.setOnClickListener(mCallback3);
            this.checkCancel.setOnClickListener(mCallback11);
            this.checkEndorse.setOnClickListener(mCallback7);
            this.checkGuard.setOnClickListener(mCallback9);
            this.checkRefuseAgreement.setOnClickListener(mCallback6);
            this.checkRefuseReturn.setOnClickListener(mCallback4);
            this.checkRepudiate.setOnClickListener(mCallback2);
            this.checkRescue.setOnClickListener(mCallback10);
            this.checkTodeposit.setOnClickListener(mCallback8);
            this.detailView.setIsReceived(Boolean.TRUE);
            this.give.setOnClickListener(mCallback14);
            this.refuseCession.setOnClickListener(mCallback17);
            this.requestRefund.setOnClickListener(mCallback12);
        }
        // 0x14 covers the full-rebind bit and the check-detail bit. Example: after only
        // setViewModel the snapshot is 0x8, and 0x8 & 0x14 is 0, so the check detail is not pushed
        // again. After invalidateAll the snapshot is 0x10, which passes both this test and the
        // next.
        if ((dirtyFlags & 0x14L) != 0) {
            this.detailView.setCheckDetail(checkDetail);
        }
        // the view model reaches the included binding after a full rebind or a setViewModel call
        if ((dirtyFlags & 0x18L) != 0) {
            this.detailView.setVariable(43, this.viewModel);
        }
        // Runs the included binding's own pending work right after new values were pushed into it,
        // so both layouts update in the same pass.
        executeBindingsOn(detailView);
    }

    /**
     * Field id 0 means the included binding as a whole changed. That sets bit 0x1, which no mask
     * in executeBindings tests, but it makes hasPendingBindings report true, and returning true
     * makes the framework request a rebind. Any other field id is ignored and returns false.
     */
    public final boolean onChangeDetailView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reports pending work if this binding has any dirty bit or if the included detail binding
     * still has work, so a caller waiting on this covers both layouts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detailView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any single-property bits still set are dropped. 0x10
            // alone passes every mask executeBindings tests, so nothing is skipped.
            mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so all of its own values are rebuilt, not only
        // the ones this class pushes into it.
        detailView.invalidateAll();
        requestRebind();
    }

    /**
     * Local field 0 is the included detail binding; any other local field id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                CheckDetailBinding7 changedView = (CheckDetailBinding7) object;
                return onChangeDetailView(fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes lifecycle-aware data with the same owner
        // as this binding.
        detailView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Generic entry point keyed by binding id: 17 is the refund handler, 8 the check detail and 43
     * the view model. A match routes to the typed setter and returns true; an unknown id sets
     * nothing and returns false. A value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setRefundDetail((CheckDetailFragment2) variable);
        }
        else if (8 == variableId) {
            setCheckDetail((ar.bramevan.communication.services.common.entities.CheckDetail) variable);
        }
        else if (43 == variableId) {
            setViewModel((CheckDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
