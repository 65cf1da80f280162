/*
 * Fills the activity's buttonOwnFunds field from the view tree, failing in
 * Utils.findRequiredViewAsType if the view is missing or has another type, and clears the field
 * again on unbind.
 */
package ar.bramevan.custom.fci;

import android.view.View;

import androidx.annotation.UiThread;

import ar.bramevan.custom.widget.CustomFontButton;

import butterknife.Unbinder;

import com.qualevik.dmds.R;

import butterknife.internal.Utils;

public class FAQActivity_ViewBinding implements Unbinder
{
	public FAQActivity target;

	@UiThread
	public FAQActivity_ViewBinding(FAQActivity target, View source)
	{
		this.target = target;
		target.buttonOwnFunds = Utils.findRequiredViewAsType(source, R.id.buttonOwnFunds, "field 'buttonOwnFunds'", CustomFontButton.class);
	}

	@Override
	public void unbind()
	{
		FAQActivity target = this.target;
		if (target != null)
		{
			// Clearing target first makes a second unbind throw rather than pass silently.
			this.target = null;
			target.buttonOwnFunds = null;
		}
		else throw new IllegalStateException("Bindings already cleared.");
	}

}
