/*
 * Carries the arguments for the navigation action whose id getActionId returns, which leads to the
 * general error screen. Arguments live in a string-keyed map and are turned into a Bundle when the
 * navigation component asks for them. The constructor always stores "message", and the chained
 * setters add "title", "fromEcommerce" and "qrEcomModoCallback". Only keys present in the map
 * reach the Bundle. The getters read the map back, and equals, hashCode and toString work on which
 * keys are present as well as on their values, plus the action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class AwaitConfirmationToGeneralErrorDirections implements NavDirections {
	
	/**
	 * Raw map from argument name to value. A key present with a null value is different from an
	 * absent key, because getArguments and equals both test containsKey.
	 */
	public final HashMap arguments = new HashMap();
	
	public AwaitConfirmationToGeneralErrorDirections(@Nullable String message) {
		// The message is stored even when it is null, so the Bundle always carries a "message"
		// entry, possibly a null one.
		this.arguments.put("message", message);
	}
	
	@Override
	public int getActionId() {
		return R.id.action_awaitConfirmationSellerFragment_to_generalErrorFragment;
	}
	
	@SuppressWarnings("unchecked")
	@NonNull
	@Override
	public Bundle getArguments() {
		// Each key is copied only if it is present, so an absent key leaves the destination to its
		// own default. For example, an object built with a message and then setTitle gives a
		// Bundle with exactly two entries.
		Bundle _args = new Bundle();
		if(this.arguments.containsKey("message")) {
			String message = (String) this.arguments.get("message");
			_args.putString("message", message);
		}
		if(this.arguments.containsKey("title")) {
			String title = (String) this.arguments.get("title");
			_args.putString("title", title);
		}
		if(this.arguments.containsKey("icon")) {
			// Unboxing cast, so the stored value must be an Integer. Icon and buttonText have no
			// setter here, so these branches run only if the public map was filled directly.
			int icon = (int) this.arguments.get("icon");
			_args.putInt("icon", icon);
		}
		if(this.arguments.containsKey("buttonText")) {
			int buttonText = (int) this.arguments.get("buttonText");
			_args.putInt("buttonText", buttonText);
		}
		if(this.arguments.containsKey("finishOnClose")) {
			boolean finishOnClose = (boolean) this.arguments.get("finishOnClose");
			_args.putBoolean("finishOnClose", finishOnClose);
		}
		if(this.arguments.containsKey("fromEcommerce")) {
			boolean fromEcommerce = (boolean) this.arguments.get("fromEcommerce");
			_args.putBoolean("fromEcommerce", fromEcommerce);
		}
		if(this.arguments.containsKey("qrEcomModoCallback")) {
			String qrEcomModoCallback = (String) this.arguments.get("qrEcomModoCallback");
			_args.putString("qrEcomModoCallback", qrEcomModoCallback);
		}
		return _args;
	}
	
	@NonNull
	@SuppressWarnings("unchecked")
	public AwaitConfirmationToGeneralErrorDirections setTitle(@Nullable String title) {
		// Returns this so calls chain, as in new
		// AwaitConfirmationToGeneralErrorDirections(msg).setTitle(t).setFromEcommerce(true).
		this.arguments.put("title", title);
		return this;
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public AwaitConfirmationToGeneralErrorDirections setFromEcommerce(boolean fromEcommerce) {
		this.arguments.put("fromEcommerce", fromEcommerce);
		return this;
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public AwaitConfirmationToGeneralErrorDirections setQrEcomModoCallback(@Nullable String qrEcomModoCallback) {
		this.arguments.put("qrEcomModoCallback", qrEcomModoCallback);
		return this;
	}

	@SuppressWarnings("unchecked")
	@Nullable
	public String getMessage() {
		return (String) this.arguments.get("message");
	}
	
	/**
	 * Casting the null that an absent key returns to int throws NullPointerException. That is why
	 * equals, hashCode and toString check containsKey, or read the map directly, before touching
	 * the primitive getters.
	 */
	public int getIcon() {
		return (int) this.arguments.get("icon");
	}
	
	public int getButtonText() {
		return (int) this.arguments.get("buttonText");
	}
	
	public boolean isFinishOnClose() {
		return (boolean) this.arguments.get("finishOnClose");
	}
	
	public boolean isFromEcommerce() {
		return (boolean) this.arguments.get("fromEcommerce");
	}
	
	@SuppressWarnings("unchecked")
	@Nullable
	public String getTitle() {
		return (String) this.arguments.get("title");
	}
	
	@SuppressWarnings("unchecked")
	@Nullable
	public String getQrEcomModoCallback() {
		return (String) this.arguments.get("qrEcomModoCallback");
	}
	
	@Override
	public boolean equals(Object object) {
		if(this == object) {
			return true;
		}
		if(object == null || getClass() != object.getClass()) {
			return false;
		}
		AwaitConfirmationToGeneralErrorDirections that = (AwaitConfirmationToGeneralErrorDirections) object;
		// Presence is compared before value, so a message explicitly set to null and an absent
		// message are not equal.
		if(this.arguments.containsKey("message") != that.arguments.containsKey("message")) {
			return false;
		}
		if(getMessage() != null ? !getMessage()
			.equals(that.getMessage()) : that.getMessage() != null) {
			return false;
		}
		if(this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
			return false;
		}
		if(getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
			return false;
		}
		if(this.arguments.containsKey("icon") != that.arguments.containsKey("icon")) {
			return false;
		}
		// The primitive value is compared only when the key is present, and the previous check has
		// already made presence the same on both sides.
		if(this.arguments.containsKey("icon") && getIcon() != that.getIcon()) {
			return false;
		}
		if(this.arguments.containsKey("buttonText") != that.arguments.containsKey("buttonText")) {
			return false;
		}
		if(this.arguments.containsKey("buttonText") && getButtonText() != that.getButtonText()) {
			return false;
		}
		if(this.arguments.containsKey("finishOnClose") != that.arguments.containsKey("finishOnClose")) {
			return false;
		}
		if(this.arguments.containsKey("finishOnClose") && isFinishOnClose() != that.isFinishOnClose()) {
			return false;
		}
		if(this.arguments.containsKey("fromEcommerce") != that.arguments.containsKey("fromEcommerce")) {
			return false;
		}
		if(this.arguments.containsKey("fromEcommerce") && isFromEcommerce() != that.isFromEcommerce()) {
			return false;
		}
		if(this.arguments.containsKey("qrEcomModoCallback") != that.arguments.containsKey("qrEcomModoCallback")) {
			return false;
		}
		if(getQrEcomModoCallback() != null ? !getQrEcomModoCallback()
			.equals(that.getQrEcomModoCallback()) : that.getQrEcomModoCallback() != null) {
			return false;
		}
		// Both objects have the same class at this point, so they share this constant and the
		// check cannot fail between two instances.
		if(getActionId() != that.getActionId()) {
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		int result = 1;
		// Hashes the same fields equals compares, using the 31-multiplier pattern. An absent
		// boolean and a false one both add 0, which only causes collisions, because equals still
		// tells them apart.
		result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
		result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
		result = 31 * result + (this.arguments.containsKey("icon") ? getIcon() : 0);
		result = 31 * result + (this.arguments.containsKey("buttonText") ? getButtonText() : 0);
		result = 31 * result + (this.arguments.containsKey("finishOnClose") && isFinishOnClose() ? 1 : 0);
		result = 31 * result + (this.arguments.containsKey("fromEcommerce") && isFromEcommerce() ? 1 : 0);
		result = 31 * result + (getQrEcomModoCallback() != null ? getQrEcomModoCallback()
			.hashCode() : 0);
		result = 31 * result + getActionId();
		return result;
	}
	
	@Override
	public String toString() {
		// Icon, buttonText, finishOnClose and fromEcommerce are read straight from the map, so
		// absent keys print as null instead of throwing.
		return "ActionAwaitConfirmationSellerFragmentToGeneralErrorFragment(actionId=" + getActionId() + "){" + "message=" + getMessage() + ", title="
			+ getTitle() + ", icon=" + this.arguments.get("icon") + ", buttonText=" + this.arguments.get("buttonText") + ", finishOnClose=" + this.arguments.get("finishOnClose") + ", fromEcommerce="
			+ this.arguments.get("fromEcommerce") + ", qrEcomModoCallback=" + getQrEcomModoCallback() + "}";
	}
}
