/*
 * Interpolates gradient keyframes by blending each stop's position linearly and its colour with
 * ColorEvaluator. One MeshData, sized from the first keyframe's colour count, is reused for every
 * frame. getValue therefore returns the same object each time, and callers must copy it to keep a
 * frame.
 */
package unnamed;

import java.util.List;

public class GradientColorKeyframeAnimation extends KeyframeAnimationBase {
  public final MeshData gradientColor;

  public GradientColorKeyframeAnimation(List keyframes) {
    super(keyframes);
    int numColors = 0;
    MeshData firstGradientColor = (MeshData) ((Keyframe) keyframes.get(0)).startValue;
    if (firstGradientColor != null) {
      numColors = firstGradientColor.colors.length;
    }
    // If the first start value is null, both buffers have length 0.
    gradientColor = new MeshData(new float[numColors], new int[numColors]);
  }

  @Override
  public Object getValue(Keyframe keyframe, float interpolatedKeyframeProgress) {
    MeshData startValue = (MeshData) keyframe.startValue;
    MeshData endValue = (MeshData) keyframe.endValue;
    // Stops cannot be paired index by index when the counts differ; for example, 3 colours against
    // 4 throws.
    if (startValue.colors.length != endValue.colors.length) {
      throw new IllegalArgumentException(CommonHelpers.appendAndBuild(CommonHelpers.newBuilderWithString("Cannot interpolate between gradients. Lengths vary (")
          .append(startValue.colors.length).append(" vs "), endValue.colors.length, ")"));
    }
    for (int i = 0; i < startValue.colors.length; i++) {
      gradientColor.positions[i] = Interpolation.lerp(startValue.positions[i], endValue.positions[i], interpolatedKeyframeProgress);
      gradientColor.colors[i] = ColorEvaluator.evaluate(interpolatedKeyframeProgress, startValue.colors[i], endValue.colors[i]);
    }
    return gradientColor;
  }
}
