/*
 * Navigation argument holder for the account-linking screen. fromBundle checks a required non-null
 * title string and a required nextAction int and copies them into the arguments map. The getters,
 * equals, hashCode and toString all read the values back from that map.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LinkAccountsFragmentArgs implements NavArgs {
	/**
	 * Raw map keyed by argument name; fromBundle fills both keys, and the getters cast on read.
	 */
	public final HashMap arguments = new HashMap();

	@NonNull
	public static LinkAccountsFragmentArgs fromBundle(@NonNull Bundle bundle) {
		LinkAccountsFragmentArgs __result = new LinkAccountsFragmentArgs();
		// Both arguments are required: a missing key or a null title throws
		// IllegalArgumentException instead of returning a partial object.
		if (CommonHelpers.bundleHasKey(LinkAccountsFragmentArgs.class, bundle, "title")) {
			String title;
			title = bundle.getString("title");if (title == null) {
				throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("title", title);
		} else {
			throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("nextAction")) {
			int nextAction;
			nextAction = bundle.getInt("nextAction");__result.arguments.put("nextAction", nextAction);
		} else {
			throw new IllegalArgumentException("Required argument \"nextAction\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	@SuppressWarnings({"unchecked","GrazieInspection"})
	public int getNextAction() {
		// Unboxes the stored Integer; on an instance not built by fromBundle the key is absent, so
		// unboxing null throws NullPointerException.
		return (int) arguments.get("nextAction");
	}

	@SuppressWarnings({"unchecked","GrazieInspection"})
	@NonNull
	public String getTitle() {
		return (String) arguments.get("title");
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		// Requires an exact class match, so instances of a subclass are never equal to this type.
		if (object == null || LinkAccountsFragmentArgs.class != object.getClass()) {
			return false;
		}
		LinkAccountsFragmentArgs that = (LinkAccountsFragmentArgs) object;
		if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
			return false;
		}
		if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
			return false;
		}
		if (arguments.containsKey("nextAction") != that.arguments.containsKey("nextAction")) {
			return false;
		}
		if (getNextAction() != that.getNextAction()) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		// Standard 31-based hash; for example title "a" (hash 97) and nextAction 5 give
		// 31*(31*1+97)+5 = 31*128+5 = 3973.
		result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
		result = 31 * result + getNextAction();
		return result;
	}

	@Override
	public String toString() {
		return CommonHelpers.newBuilderWithString("LinkAccountsFragmentArgs{")
				.append("title=")
				.append(getTitle())
				.append(", ")
				.append("nextAction=")
				.append(getNextAction())
				.append("}")
				.toString();
	}
}
