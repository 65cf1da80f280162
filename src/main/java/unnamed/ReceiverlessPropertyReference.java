/*
 * A property reference with no bound receiver, so get takes the receiver as its argument and
 * passes it to the getter.
 */
package unnamed;

import kotlin.SinceKotlin;

public class ReceiverlessPropertyReference extends ReflectiveProperty {
   @SinceKotlin(version = "1.4")
   public ReceiverlessPropertyReference(Class owner, String name, String signature, int flags) {
      super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
   }

   @Override
   public Object get(Object receiver) {
      return this.getGetter().call(receiver);
   }
}
