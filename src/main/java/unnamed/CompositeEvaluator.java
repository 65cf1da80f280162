/*
 * Combines several ElementEvaluator checks into one: OrEvaluator passes when any child passes, and
 * AndEvaluator passes only when every child passes. Each asks its children in turn with the same
 * pair of elements. Both loop over the shared evaluators list only up to count, so count must be
 * refreshed through updateCount whenever the list changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class CompositeEvaluator extends ElementEvaluator
{
    public final ArrayList<ElementEvaluator> evaluators = new ArrayList<>();
    public int count = 0;

    /**
     * Anyone who adds to or removes from evaluators must call this afterwards, or evaluate will
     * skip new children or index past removed ones.
     */
    public void updateCount()
    {
        this.count = this.evaluators.size();
    }

    public static final class OrEvaluator
            extends CompositeEvaluator
    {

        public OrEvaluator(ElementEvaluator... evaluatorArr)
        {
            super();
            List<ElementEvaluator> evaluators = Arrays.asList(evaluatorArr);
            if (this.count > 1) {
                this.evaluators.add(new AndEvaluator(evaluators));
            } else {
                this.evaluators.addAll(evaluators);
            }
            this.updateCount();
        }

        public OrEvaluator()
        {
        }

        @Override
        public boolean evaluate(Element2 element, Element2 element2)
        {
            // Stops at the first child that returns true; with no children the result is false.
            for (int i = 0; i < this.count; i++) {
                if (this.evaluators.get(i).evaluate(element, element2)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public String toString() {
            return SsidUtils.join(this.evaluators, ", ");
        }
    }

    public static final class AndEvaluator
            extends CompositeEvaluator
    {

        public AndEvaluator(ElementEvaluator... evaluatorArr)
        {
            this(Arrays.asList(evaluatorArr));
        }

        public AndEvaluator(Collection<ElementEvaluator> collection)
        {
            this.evaluators.addAll(collection);
            this.updateCount();
        }

        @Override
        public boolean evaluate(Element2 element, Element2 element2)
        {
            // Walks the children from last to first and stops at the first false; with no children
            // the result is true.
            for (int i = this.count - 1; i >= 0; i--) {
                if (!this.evaluators.get(i).evaluate(element, element2)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public String toString() {
            return SsidUtils.join(this.evaluators, "");
        }
    }

}
