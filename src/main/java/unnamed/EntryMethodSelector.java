/*
 * A one-argument function that maps a map entry to the method field of its SetterStore.f value;
 * INSTANCE is a shared, stateless instance.
 */
package unnamed;

import android.databinding.tool.store.SetterStore;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

  public final class EntryMethodSelector
      extends Lambda
      implements Function1 {

    public static final EntryMethodSelector INSTANCE = new EntryMethodSelector();

    @Override
    public Object invoke(Object object) {
      Map.Entry it = (Map.Entry) object;
      return ((SetterStore.f) it.getValue()).method;
    }

    public EntryMethodSelector() {
      // The value 1 passed to Lambda is the arity of invoke.
      super(1);
    }
  }
