/*
 * Semantic-context hierarchy with one concrete predicate variant, compared by rule index,
 * predicate index and context-dependence flag; NONE is a shared instance built with the default
 * values.
 */
package unnamed;

public abstract class SemanticContext {
    public static final SemanticContext NONE = new SemanticContext.PredicateContext();

    public static class PredicateContext extends SemanticContext {
        public final int ruleIndex;
        public final int predIndex;
        public final boolean isCtxDependent;

        /**
         * This is the only constructor, so every instance holds -1, -1 and false, the same values
         * as NONE.
         */
        public PredicateContext() {
            this.ruleIndex = -1;
            this.predIndex = -1;
            this.isCtxDependent = false;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof SemanticContext.PredicateContext)) {
                return false;
            } else {
                // Identity short-circuits; otherwise all three fields must match, so any instance
                // equals NONE.
                return this == obj ||
                        this.ruleIndex == ((SemanticContext.PredicateContext) obj).ruleIndex &&
                                this.predIndex == ((SemanticContext.PredicateContext) obj).predIndex &&
                                this.isCtxDependent == ((SemanticContext.PredicateContext) obj).isCtxDependent;
            }
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // Folds the same three fields that equals compares, so equal instances get equal hash
            // codes.
            hashCode = HashUtils.combineHash(hashCode, this.ruleIndex);
            hashCode = HashUtils.combineHash(hashCode, this.predIndex);
            hashCode = HashUtils.combineHash(hashCode, this.isCtxDependent ? 1 : 0);
            hashCode = HashUtils.mixHash(hashCode, 3);
            return hashCode;
        }

        @Override
        public String toString() {
            // Prints the two indices in braces followed by a question mark, e.g. {-1:-1}? for
            // NONE.
            return CommonHelpers.appendIntString(CommonHelpers.newBuilderWithString("{").append(this.ruleIndex).append(":"), this.predIndex, "}?");
        }
    }
}
