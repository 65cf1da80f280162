/*
 * Describes a named group of child layer factories with a hidden flag. create passes this whole
 * object, together with the drawable and layer, to a new ShapeContentGroup.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;
import java.util.List;

public class ShapeGroupItem implements LayerFactory {
    public final String name;
    public final List<LayerFactory> items;
    public final boolean hidden;

    public ShapeGroupItem(String name, List<LayerFactory> items, boolean hidden) {
        this.name = name;
        this.items = items;
        this.hidden = hidden;
    }

    @Override
    public ContentItem create(LottieDrawable drawable, BaseLayer layer) {
        return new ShapeContentGroup(drawable, layer, this);
    }

    @Override
    public String toString() {
        // Name "g1" with two children prints as ShapeGroup{name='g1' Shapes: [a, b]}; there is no
        // separator after the name, and the hidden flag is left out.
        return "ShapeGroup{" +
                "name='" + name + '\'' +
                " Shapes: " + Arrays.toString(items.toArray()) +
                '}';
    }
}
