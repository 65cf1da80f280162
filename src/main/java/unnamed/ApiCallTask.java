/*
 * Base for a deferred action that keeps a client and runs on execute.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zabf;

public abstract class ApiCallTask {
  public final zabf client;

  public ApiCallTask(zabf client) {
    this.client = client;
  }

  public abstract void execute();
}
