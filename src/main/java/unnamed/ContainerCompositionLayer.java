/*
 * A Lottie layer that draws its shapes through one content group, built from the layer model's
 * shapes under the name "__container". Bounds, drawing and key-path lookup are all handed to that
 * group. Blur and drop-shadow effects come from this layer's own model first. When that model has
 * none, they fall back to the composition layer passed to the constructor.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.Collections;
import java.util.List;

public class ContainerCompositionLayer extends BaseLayer {
    public final LayerContentGroup contentGroup;
    public final PrecompositionLayer compositionLayer;

    public ContainerCompositionLayer(LottieDrawable lottieDrawable, LayerModel layerModel, PrecompositionLayer composition) {
        super(lottieDrawable, layerModel);
        compositionLayer = composition;
        ShapeGroupItem shapeGroup = new ShapeGroupItem("__container", layerModel.shapes, false);
        contentGroup = new LayerContentGroup(lottieDrawable, this, shapeGroup);
        contentGroup.setContents(Collections.emptyList(),
                Collections.emptyList());
    }

    @Override
    public void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // The base layer's bounds are computed first, then the content group is given the same
        // rectangle together with this layer's transform matrix.
        super.computeBounds(outBounds, parentMatrix, applyParents);
        contentGroup.getBounds(outBounds, transform, applyParents);
    }

    @Override
    public void drawLayer(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Drawing is left entirely to the content group, with the parent matrix and alpha passed
        // through unchanged.
        contentGroup.draw(canvas, parentMatrix, parentAlpha);
    }

    @Nullable
    @Override
    public BlurEffect getBlurEffect() {
        // A blur set on this layer's own model wins; otherwise the composition layer's blur is
        // returned, and that may itself be null.
        BlurEffect blurEffect = layerModel.blurEffect;
        if (blurEffect != null) {
            return blurEffect;
        }

        return compositionLayer.layerModel.blurEffect;
    }

    @Nullable
    @Override
    public DropShadowEffect getDropShadowEffect() {
        // Same precedence as the blur: this layer's own shadow first, then the composition layer's
        // shadow, which may be null.
        DropShadowEffect dropShadowEffect = layerModel.dropShadowEffect;
        if (dropShadowEffect != null) {
            return dropShadowEffect;
        }

        return compositionLayer.layerModel.dropShadowEffect;
    }

    @Override
    public void resolveKeyPath(NodeMatcher keyPath,
                               int depth,
                               List<NodeMatcher> accumulator,
                               NodeMatcher currentPartialKeyPath) {
        // Key-path matching is done wholly by the content group, so only the container's shapes
        // can match.
        contentGroup.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }
}
