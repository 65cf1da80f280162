/*
 * Prompt state that carries a non-null detail JSON string and returns it as its prompt; equality,
 * hashing and printing are all based on that string.
 */
package unnamed;

public final class RefuseReturn extends EmitCheckState.PromptState {

    public final String detailJSON;

    public RefuseReturn(String detailJSON) {
        // Null is rejected at construction, so later calls can use detailJSON without checks.
        if (detailJSON == null) {
            throw new NullPointerException("Null detailJSON");
        }
        this.detailJSON = detailJSON;
    }

    @Override
    public String getPrompt() {
        return detailJSON;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EmitCheckState.PromptState) {
            EmitCheckState.PromptState that = (EmitCheckState.PromptState) o;
            return (this.detailJSON.equals(((RefuseReturn) that).detailJSON));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Multiplying 1 by 1000003 gives 1000003, which is then XORed with the string's hash code.
        h *= 1000003;
        h ^= this.detailJSON.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return CommonHelpers.appendTwoStrings(CommonHelpers.newBuilderWithString("RefuseReturn{detailJSON="), detailJSON, "}");
    }

}
