package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class ShapeGroup {
    public List<AnimatedShapeContent> contents = new ArrayList<>();

    // Applies the contents to the path, from the last one to the first.
    public void draw(Path path) {
        // Iterates backwards, so the last content in the list is applied to the path first.
        for (int i = contents.size() - 1; i >= 0; i--) {
            AnimatedShapeContent content = contents.get(i);
            PathUtils.applyContent(path, content);
        }
    }
}
