/*
 * Binds a layout with a ConstraintLayout root to a single WebView, which it passes to
 * AbstractWebViewContainerBinding. mapBindings fills a two-slot array, with the root in slot 0 and
 * the view listed in the static table in slot 1. The only state is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebViewContainerBinding extends AbstractWebViewContainerBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags;
	@NonNull
	public final ConstraintLayout mboundView0;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131366109, 1);
	}

	public WebViewContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private WebViewContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// Slot 1 must hold a WebView, or the cast throws ClassCastException.
		super(bindingComponent, root, 0, (WebView) bindings[1]);
		this.mDirtyFlags = -1L;
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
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
		// Returns true for any variable id without storing the value.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		// Nothing is written to any view. The pass only marks the binding clean, so
		// hasPendingBindings returns false afterwards.
		synchronized (this) {
			this.mDirtyFlags = 0;
		}
	}
}
