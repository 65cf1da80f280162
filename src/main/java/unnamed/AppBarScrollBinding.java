/*
 * Binds a layout with a CoordinatorLayout root to the ten child views that FeedDetailBinding
 * takes, with no variables or observable fields. The static table maps view ids to slots, and
 * mapBindings fills an 11-slot array from the root view. The private constructor hands slots 1 to
 * 10 to the superclass and keeps slot 0 as the root. mDirtyFlags is the only state: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;
import com.google.android.material.appbar.AppBarLayout;

public class AppBarScrollBinding extends FeedDetailBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags;
	@NonNull
	public final CoordinatorLayout mboundView0;

	static {
		sIncludes = null;
		// Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the
		// root, so the indices run from 1 to 10 and mapBindings is asked for 11 slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131362380, 1);
		sViewsWithIds.put(R.id.toolbar, 2);
		sViewsWithIds.put(R.id.scrollView, 3);
		sViewsWithIds.put(com.qualtrics.R.id.container, 4);
		sViewsWithIds.put(2131363913, 5);
		sViewsWithIds.put(2131363914, 6);
		sViewsWithIds.put(2131363326, 7);
		sViewsWithIds.put(2131362521, 8);
		sViewsWithIds.put(2131362507, 9);
		sViewsWithIds.put(2131362501, 10);
	}

	public AppBarScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	private AppBarScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// Each cast follows the slot numbers in the table, so a slot whose view has a different
		// type throws ClassCastException here.
		super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (CustomFontTextView) bindings[10],
				(CustomFontButton) bindings[9], (CustomFontButton) bindings[8], (ConstraintLayout) bindings[4],
				(LinearLayout) bindings[7], (ImageView) bindings[5], (ImageView) bindings[6],
				(NestedScrollView) bindings[3], (Toolbar) bindings[2]);
		this.mDirtyFlags = -1L;
		this.mboundView0 = (CoordinatorLayout) bindings[0];
		// The root's own tag is cleared before setRootTag attaches this binding to the root view.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Schedules the first rebind and moves mDirtyFlags from -1 to 1, where it stays until
		// executeBindings sets it to 0.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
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

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for any variable id without storing the value, because this binding keeps
		// no variable state.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0;
		}
	}
}
