/*
 * Turns five animated layer properties into a Paint shadow layer. The constructor builds
 * animations for color, opacity, direction, distance and radius, listens to each one and adds each
 * one to the layer. A change from any of them marks the effect dirty and is passed on to the outer
 * listener. applyShadow recomputes the shadow only while dirty, so repeated calls between changes
 * leave the Paint untouched.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.Nullable;

public class DropShadowEffect implements BaseKeyframeAnimation.AnimationListener {

    /**
     * Direction values are in degrees and are multiplied by this to get radians.
     */
    public static final double DEG_TO_RAD = Math.PI / 180.0;

    public final BaseKeyframeAnimation.AnimationListener listener;

    public final BaseKeyframeAnimation<Integer, Integer> color;
    public final BaseKeyframeAnimation<Float, Float> opacity;
    public final BaseKeyframeAnimation<Float, Float> direction;
    public final BaseKeyframeAnimation<Float, Float> distance;
    public final BaseKeyframeAnimation<Float, Float> radius;

    /**
     * Starts true so the first applyShadow call always sets the shadow layer.
     */
    public boolean isDirty = true;

    public DropShadowEffect(
            BaseKeyframeAnimation.AnimationListener listener,
            BaseLayer layer,
            ShadowProperties shadowProperties
    ) {
        this.listener = listener;
        this.color = shadowProperties.color.createAnimation();
        this.color.listeners.add(this);
        layer.addAnimation(this.color);
        this.opacity = shadowProperties.opacity.createAnimation();
        this.opacity.listeners.add(this);
        layer.addAnimation(this.opacity);
        this.direction = shadowProperties.direction.createAnimation();
        this.direction.listeners.add(this);
        layer.addAnimation(this.direction);
        this.distance = shadowProperties.distance.createAnimation();
        this.distance.listeners.add(this);
        layer.addAnimation(this.distance);
        this.radius = shadowProperties.radius.createAnimation();
        this.radius.listeners.add(this);
        layer.addAnimation(this.radius);
    }

    @Override
    public void onValueChanged() {
        this.isDirty = true;
        this.listener.onValueChanged();
    }

    public void applyShadow(Paint shadowPaint) {
        if (!this.isDirty) {
            return;
        }
        this.isDirty = false;
        double angle = this.direction.getValue().floatValue() * DEG_TO_RAD;
        float distance = this.distance.getValue();
        // The offset follows the direction clockwise from straight up. At 0 degrees and distance
        // 10, dx = sin 0 * 10 = 0 and dy = cos(pi) * 10 = -10, which puts the shadow above. At 90
        // degrees, dx = 10 and dy = cos(3pi/2) * 10 = 0.
        float dx = (float) Math.sin(angle) * distance;
        float dy = (float) Math.cos(angle + Math.PI) * distance;
        int color = this.color.getValue();
        // The rounded opacity becomes the alpha byte, replacing whatever alpha the color value
        // carries, while red, green and blue come from the color.
        int alpha = Math.round(this.opacity.getValue());
        shadowPaint.setShadowLayer(
                this.radius.getValue().floatValue(),
                dx,
                dy,
                Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
        );
    }

    public void setOpacityCallback(@Nullable final KeyframeValueHolder<Float> callback) {
        if (callback == null) {
            this.opacity.setValueCallback(null);
            return;
        }
        this.opacity.setValueCallback(new KeyframeValueHolder<Float>() {
            @Override
            @Nullable
            public Float getValue(FrameInfo frameInfo) {
                Float opacityPct = callback.getValue(frameInfo);
                if (opacityPct == null) {
                    return null;
                }
                // Scales a percentage to the alpha range. 100 becomes 255 and 50 becomes 127.5,
                // which applyShadow rounds to 128.
                return opacityPct * 2.55F;
            }
        });
    }
}
