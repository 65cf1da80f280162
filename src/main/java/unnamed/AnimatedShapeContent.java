/*
 * Exposes a trim path's start, end and offset as keyframe animations, each owned and driven by the
 * layer passed in. A change in any of the three is passed on to this object's own listeners.
 * Observers can therefore subscribe once here instead of to each animation separately.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AnimatedShapeContent implements ContentItem, BaseKeyframeAnimation.AnimationListener {
    public final BaseKeyframeAnimation<?, Float> endAnimation;
    public final boolean hidden;
    public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    public final String name;
    public final BaseKeyframeAnimation<?, Float> offsetAnimation;
    public final BaseKeyframeAnimation<?, Float> startAnimation;
    public final TrimPathData.Type type;

    /**
     * Builds the three animations, hands each to the layer and then subscribes to each, so one
     * update reaches onValueChanged below.
     */
    public AnimatedShapeContent(BaseLayer layer, TrimPathData trimPath) {
        this.name = trimPath.name;
        this.hidden = trimPath.hidden;
        this.type = trimPath.type;
        this.startAnimation = trimPath.start.createAnimation();
        this.endAnimation = trimPath.end.createAnimation();
        this.offsetAnimation = trimPath.offset.createAnimation();
        layer.addAnimation(this.startAnimation);
        layer.addAnimation(this.endAnimation);
        layer.addAnimation(this.offsetAnimation);
        this.startAnimation.listeners.add(this);
        this.endAnimation.listeners.add(this);
        this.offsetAnimation.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        // Index loop that calls every registered listener in the order it was added.
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(List<ContentItem> contentsBefore, List<ContentItem> contentsAfter) {
    }

    @Override
    public String getName() {
        return this.name;
    }

}
