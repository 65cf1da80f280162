/*
 * Immutable shape description: a name, position and size as so4 pairs of PointF, a corner radius
 * as ho4 and a hidden flag. a() builds a zm4 from the given drawable and layer, passing this
 * object along; toString shows only position and size.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class RectangleShape implements wo4 {
  public final String name;
  public final so4<PointF, PointF> position;
  public final so4<PointF, PointF> size;
  public final ho4 cornerRadius;
  public final boolean hidden;

  public RectangleShape(String name, so4<PointF, PointF> position, so4<PointF, PointF> size, ho4 cornerRadius,
                 boolean hidden) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.cornerRadius = cornerRadius;
    this.hidden = hidden;
  }

  @Override
  public nm4 a(LottieDrawable lottieDrawable, np4 layer) {
    return new zm4(lottieDrawable, layer, this);
  }

  @Override
  public String toString() {
    return StringBuilderHelper.newBuilderWithString("RectangleShape{position=")
           .append(position)
           .append(", size=")
           .append(size)
           .append('}')
           .toString();
  }
}
