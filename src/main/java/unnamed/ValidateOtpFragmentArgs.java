package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the code check: the phone the code went to and the wait before it can be sent again, in
 * seconds, which the phone screen hands on as "timeMilis".
 */
@SuppressWarnings("unchecked")
public class ValidateOtpFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  public static ValidateOtpFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ValidateOtpFragmentArgs __result = new ValidateOtpFragmentArgs();
    bundle.setClassLoader(ValidateOtpFragmentArgs.class.getClassLoader());
    __result.arguments.put("phone", bundle.getString("phone"));
    __result.arguments.put("timeMilis", bundle.getString("timeMilis"));
    return __result;
  }

  @Nullable
  public String getPhone() {
    return (String) arguments.get("phone");
  }

  @Nullable
  public String getResendTimeout() {
    return (String) arguments.get("timeMilis");
  }
}
