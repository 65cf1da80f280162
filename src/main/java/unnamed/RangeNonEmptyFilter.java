package unnamed;

/**
 * Keeps only ranges whose max differs from min. A fixed range such as 30–30 returns false.
 */
public final class RangeNonEmptyFilter extends LambdaBase implements Invocable {
   public static final RangeNonEmptyFilter INSTANCE = new RangeNonEmptyFilter();

    @Override
    public Object invoke(Object value) {
        FpsRange it = (FpsRange) value;
        Intrinsics.h(it, "it");
        return !(it.max == it.min);
    }

    public RangeNonEmptyFilter() {
        super(1);
    }

}
