package unnamed;

public final class MaxValueFilter extends LambdaBase implements Invocable {
    public final Resolution max;

    @Override
    public Object invoke(Object p1) {
        Resolution resolution = (Resolution) p1;
        ys8.h(resolution, "it");
        // Keeps resolutions whose pixel count is at most the maximum. A resolution with an equal
        // count passes.
        return Boolean.valueOf(resolution.getPixelCount() <= this.max.getPixelCount());
    }

    public MaxValueFilter(Resolution resolution) {
        super(1);
        this.max = resolution;
    }
}
