package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Navigation action from the phone and e-mail screen to the code check (R.id.action_inputPhoneFragment_to_validateOtpFragment).
 * Its arguments, "phone" and "timeMilis" (the seconds before the code can be sent again), live in a raw map.
 */
public class InputPhoneFragmentToValidateOtpFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public InputPhoneFragmentToValidateOtpFragment(DefaultConstructorMarker marker) {
  }

  @Override
  public int getActionId() {
    return R.id.action_inputPhoneFragment_to_validateOtpFragment;
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("phone")) {
      __result.putString("phone", (String) arguments.get("phone"));
    }
    if (arguments.containsKey("timeMilis")) {
      __result.putString("timeMilis", (String) arguments.get("timeMilis"));
    }
    return __result;
  }
}
