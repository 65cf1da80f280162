/*
 * Builds one message-info factory at construction from two parts: the fixed MessageInfoFactory2
 * instance, and a descriptor-based factory obtained by reflection. The composite is passed through
 * zzie.zza with the label "messageInfoFactory".
 */
package unnamed;

import com.google.android.gms.internal.vision.zzie;

import java.lang.reflect.InvocationTargetException;

public final class MessageInfoFactoryHolder implements FactoryProvider {
  public static final TypeAdapterFactory FALLBACK_FACTORY = new EmptyMessageInfoFactory();

  public final TypeAdapterFactory messageInfoFactory;

  public MessageInfoFactoryHolder() throws ClassNotFoundException, IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
    TypeAdapterFactory[] factories = new TypeAdapterFactory[2];
    factories[0] = MessageInfoFactory2.INSTANCE;
    // Use the descriptor-based factory when it is on the classpath, else the empty fallback.
    TypeAdapterFactory descriptorFactory;
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
      descriptorFactory = (TypeAdapterFactory) clazz.getDeclaredMethod("getInstance").invoke(null);
    } catch (Exception e) {
      descriptorFactory = FALLBACK_FACTORY;
    }
    factories[1] = descriptorFactory;
    this.messageInfoFactory = zzie
        .zza(new CompositeMessageInfoFactory(factories), "messageInfoFactory");
  }
}
