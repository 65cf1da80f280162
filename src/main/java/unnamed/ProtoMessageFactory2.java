package unnamed;

import com.google.android.gms.internal.measurement.zzic;

import java.lang.reflect.InvocationTargetException;

/**
 * {@link MessageFactory} backed by a composite of the generated inspector and,
 * when present on the classpath, the descriptor-based one.
 */
public final class ProtoMessageFactory2 implements MessageFactory {
  public static final ClassInspector defaultInfoFactory = new EmptyClassRegistry();

  public final ClassInspector messageInfoFactory;

  /**
   * Slot 0 always holds the generated inspector; slot 1 holds the descriptor-based one when
   * reflection finds it, otherwise the shared empty registry.
   */
  public ProtoMessageFactory2() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ClassInspector[] factories = new ClassInspector[2];
    factories[0] = MessageInfoFactory.zza;
    ClassInspector descriptorFactory;
    try {
      // Any failure in loading the class, finding or invoking getInstance, or the cast lands in
      // the catch, so a missing class never escapes the constructor.
      descriptorFactory = (ClassInspector) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
          .getDeclaredMethod("getInstance").invoke(null);
    } catch (Exception e) {
      // The descriptor-based factory isn't available.
      descriptorFactory = defaultInfoFactory;
    }
    factories[1] = descriptorFactory;
    CompositeClassInspector composite = new CompositeClassInspector(factories);
    this.messageInfoFactory = zzic.zza(composite, "messageInfoFactory");
  }
}
