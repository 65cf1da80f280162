/*
 * Data binding for a check detail row. The amount, due date, status and CUIT/CUIL texts come from
 * a CheckDetail, and the visibility of the three CUIT/CUIL views comes from the tray selected in a
 * CheckListViewModel; the menu button forwards clicks to a CheckDetailListener. Setters record a
 * dirty bit and request a rebind. executeBindings takes and clears those bits under the lock, then
 * refreshes only the groups they cover: mask 0xa for texts, 0xc for visibility and 0x8 for the
 * click listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.custom.widget.CustomFontTextView;

public class ECheckDetailBinding extends ECheckDetailBindingBase implements ClickDispatcher.OnClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.icon, 8);
    sViewsWithIds.put(R.id.loading, 9);
    sViewsWithIds.put(R.id.decoration_layout, 10);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;
  // listeners
  @Nullable
  public final View.OnClickListener imageMenuClickListener;

  public ECheckDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the size of the bindings array: the root, seven tagged views and three id-mapped
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  // the views are looked up once and handed to the base binding
  private ECheckDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomFontTextView) bindings[4]
        , (ConstraintLayout) bindings[10]
        , (CustomFontTextView) bindings[1]
        , (CustomFontTextView) bindings[2]
        , (CustomFontTextView) bindings[3]
        , (CustomFontTextView) bindings[5]
        , (ImageButton) bindings[7]
        , (LinearLayout) bindings[8]
        , (ProgressBar) bindings[9]
        , (CustomFontTextView) bindings[6]
        );
    // The tags used to locate the views are cleared now that the views are mapped.
    this.amount.setTag(null);
    this.cuitcuil.setTag(null);
    this.cuitcuilEndorsed.setTag(null);
    this.cuitcuilIssued.setTag(null);
    this.dueDate.setTag(null);
    this.imageMenu.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.state.setTag(null);
    setRootTag(root);
    // listeners
    imageMenuClickListener = new ClickDispatcher(this, 1);
    // Marks everything dirty so the first executeBindings fills every view and attaches the click
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone selects all three groups in executeBindings, because each of the masks 0xa,
        // 0xc and 0x8 includes it.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Routes generated variable ids 9, 8 and 48 to their setters; any other id returns false,
    // meaning it is not a variable of this layout.
    boolean variableSet = true;
    if (9 == variableId) {
      setActions((CheckDetailListener) variable);
    }
    else if (8 == variableId) {
      setCheckDetail((CheckDetail) variable);
    }
    else if (48 == variableId) {
      setViewState((CheckListViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCheckDetail(@Nullable CheckDetail checkDetail) {
    this.mCheckDetail = checkDetail;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setActions(@Nullable CheckDetailListener actions) {
    this.mActions = actions;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setViewState(@Nullable CheckListViewModel viewState) {
    this.mViewState = viewState;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a setter running during binding sets fresh
    // bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        CheckDetail checkDetail = mCheckDetail;
        CheckListViewModel viewState = mViewState;
        java.lang.String chequeStatusDescription = null;
        java.lang.String checkDetailCuitCuilString = null;
        java.lang.String checkDetailDueDateString = null;
        java.lang.String checkDetailCuitCuilIssuedString = null;
        java.lang.String checkDetailAmountNumber = null;
        java.lang.String checkDetailCuitCuilEndorsedString = null;

        // Text group. The formatted strings are built even when checkDetail or its nested objects
        // are null; in that case null is passed as the format argument.
        if ((dirtyFlags & 0xaL) != 0) {
                Beneficiary checkDetailIssueToBeneficiary = null;
                Account checkDetailAccount = null;
                java.lang.String checkDetailDueDate = null;
                java.lang.String idNumber = null;
                Customer account = null;
                java.lang.String customerIdNumber = null;

                if (checkDetail != null) {
                    checkDetailAmountNumber = checkDetail.getFormattedAmount();
                    // read checkDetail.issueToBeneficiary
                    checkDetailIssueToBeneficiary = checkDetail.issueToBeneficiary;
                    // read checkDetail.account
                    checkDetailAccount = checkDetail.account;
                    checkDetailDueDate = checkDetail.getFormattedPaidDate();
                    // read checkDetail.eCheckStatusDescription
                    chequeStatusDescription = checkDetail.eCheckStatusDescription;
                }

                if (checkDetailIssueToBeneficiary != null) {
                    // read checkDetail.issueToBeneficiary.identificationNumber
                    idNumber = checkDetailIssueToBeneficiary.identificationNumber;
                }
                if (checkDetailAccount != null) {
                    // read checkDetail.account.customer
                    account = checkDetailAccount.customer;
                }
            checkDetailDueDateString = dueDate.getResources().getString(R.string.due_date_formatted, checkDetailDueDate);
            checkDetailCuitCuilIssuedString = cuitcuilIssued.getResources().getString(R.string.beneficiary_cuit_cuil_formatted, idNumber);
                if (account != null) {
                    // read checkDetail.account.customer.identificationNumber
                    customerIdNumber = account.identificationNumber;
                }
            checkDetailCuitCuilString = cuitcuil.getResources().getString(R.string.cuit_cuil_formatted, customerIdNumber);
            checkDetailCuitCuilEndorsedString = cuitcuilEndorsed.getResources().getString(R.string.cuit_cuil_formatted, customerIdNumber);
    }
        java.lang.String viewStateQueryTraySelected = null;
        boolean notEndorsed = false;
        int cuitCuilEndorsedVisibility = 0;
        int cuitCuilIssuedVisibility = 0;
        // Visibility group, driven only by the selected tray text; a null tray counts as neither
        // ENDORSED nor ISSUED.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewState != null) {
                    // read viewState.queryTraySelected
                    viewStateQueryTraySelected = viewState.queryTraySelected;
                }

                // the tray values are compared by text
                notEndorsed = !"ENDORSED".equals(viewStateQueryTraySelected);
                boolean endorsed = "ENDORSED".equals(viewStateQueryTraySelected);
                boolean issued = "ISSUED".equals(viewStateQueryTraySelected);
                // Bits 0x10 to 0x800 only record which branch each test took; of these, only 0x800
                // is read again below.
                if((dirtyFlags & 0xcL) != 0) {
                    if(notEndorsed) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(endorsed) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(issued) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // Hidden views use INVISIBLE rather than GONE, so they keep their space in the row.
            cuitCuilEndorsedVisibility = ((endorsed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            cuitCuilIssuedVisibility = ((issued) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
        // True only for trays other than ENDORSED and ISSUED. Example: "ISSUED" sets 0x800 because
        // it is not endorsed, but it fails the ISSUED test here, so only cuitcuilIssued shows.
        // Exactly one of the three views is visible for any tray.
        boolean notEndorsedNorIssued = (dirtyFlags & 0x800L) != 0 && !"ISSUED".equals(viewStateQueryTraySelected);
        int cuitCuilVisibility = 0;
        if ((dirtyFlags & 0xcL) != 0) {
                if (!notEndorsed) {
                    notEndorsedNorIssued = false;
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(notEndorsedNorIssued) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                cuitCuilVisibility = ((notEndorsedNorIssued) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
    // Only groups whose flags were dirty are written, so a viewState change leaves the texts
    // untouched.
    if ((dirtyFlags & 0xaL) != 0) {
        TextViewBindingAdapter.setText(this.amount, checkDetailAmountNumber);
        TextViewBindingAdapter.setText(this.cuitcuil, checkDetailCuitCuilString);
        TextViewBindingAdapter.setText(this.cuitcuilEndorsed, checkDetailCuitCuilEndorsedString);
        TextViewBindingAdapter.setText(this.cuitcuilIssued, checkDetailCuitCuilIssuedString);
        TextViewBindingAdapter.setText(this.dueDate, checkDetailDueDateString);
        TextViewBindingAdapter.setText(this.state, chequeStatusDescription);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.cuitcuil.setVisibility(cuitCuilVisibility);
        this.cuitcuilEndorsed.setVisibility(cuitCuilEndorsedVisibility);
        this.cuitcuilIssued.setVisibility(cuitCuilIssuedVisibility);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.imageMenu.setOnClickListener(imageMenuClickListener);
    }
  }
  // callback impls
  @Override
  public final void onClick(int callbackId, android.view.View view) {
    // checkDetail
    CheckDetail checkDetail = mCheckDetail;
    // actions
    CheckDetailListener actions = mActions;
    // viewState
    CheckListViewModel viewState = mViewState;
    // actions != null
    boolean hasActions = (actions) != (null);
    // The click is dropped unless both actions and viewState are set; checkDetail may still be
    // null and is passed through as is.
    if (hasActions) {
        // viewState != null
        boolean hasViewState = (viewState) != (null);
        if (hasViewState) {
            actions.onCheckDetailSelected(view, checkDetail, viewState.queryTraySelected);
        }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): actions
      flag 1 (0x2L): checkDetail
      flag 2 (0x4L): viewState
      flag 3 (0x8L): null
    flag mapping end*/
}
