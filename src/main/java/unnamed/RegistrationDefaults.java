package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * Lets callers skip the final flag; the other four arguments are passed to a as given.
 */
public final class RegistrationDefaults {
  /**
   * Calls {@code a} with its last argument set to {@code false}.
   */
  public static void $default$a(
      com.salesforce.marketingcloud.registration.e.f registration,
      String subscriberKey,
      String emailAddress,
      Map attributes,
      Collection tags) {
    registration.a(subscriberKey, emailAddress, attributes, tags, false);
  }
}
