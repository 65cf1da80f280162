/*
 * Holds MeshData keyframes in the inherited keyframes field and turns them into a
 * GradientColorKeyframeAnimation, with MeshData as both the keyframe type and the output type.
 */
package unnamed;

import java.util.List;

public class KeyframeAnimationFactory extends MultiValueHolder<MeshData, MeshData> {

  public KeyframeAnimationFactory(List<Keyframe2<MeshData>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<MeshData, MeshData> createAnimation() {
    return new GradientColorKeyframeAnimation(keyframes);
  }
}
