package unnamed;

public final class IsSingleValueRange extends zs8 implements cs8 {
   public static final IsSingleValueRange INSTANCE = new IsSingleValueRange();

   public IsSingleValueRange() {
      super(1);
   }

   @Override
   public Object invoke(Object obj) {
      FpsRange it = (FpsRange)obj;
      ys8.h(it, "it");
      // True only when the range holds a single value, max equal to min.
      return (boolean)(it.max == it.min);
   }
}
