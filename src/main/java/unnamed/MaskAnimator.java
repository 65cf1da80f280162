/*
 * Creates a path animation and an opacity animation for every mask at construction.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class MaskAnimator {
  public final List<Mask> masks;
  public final List<BaseKeyframeAnimation<ShapeData, Path>> maskAnimations;
  public final List<BaseKeyframeAnimation<Integer, Integer>> opacityAnimations;

  public MaskAnimator(List<Mask> masks) {
    this.masks = masks;

    maskAnimations = new ArrayList<>(masks.size());
    opacityAnimations = new ArrayList<>(masks.size());
    // Both lists are filled in the same loop, so index i in either list belongs to masks.get(i).
    for (int i = 0; i < masks.size(); i++) {
      maskAnimations.add(masks.get(i).maskPath.createAnimation());
      opacityAnimations.add(masks.get(i).opacity.createAnimation());
    }
  }
}
