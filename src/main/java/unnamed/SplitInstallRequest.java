/*
 * Holds lists of module and language names, copied from a Builder's lists at construction, so
 * later changes to the builder do not reach the request; toString prints both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SplitInstallRequest {

    public final List modules;
    public final List languages;

    public SplitInstallRequest(Builder builder) {
        this.modules = new ArrayList(builder.modules);
        this.languages = new ArrayList(builder.languages);
    }

    @Override
    public String toString() {
        return String.format("SplitInstallRequest{modulesNames=%s,languages=%s}", this.modules, this.languages);
    }

    public static class Builder {

        public final List modules = new ArrayList();
        public final List languages = new ArrayList();

        public Builder() {
        }

        /**
         * The token-taking constructor behaves the same as the no-argument one.
         */
        public Builder(BuilderToken token) {
        }
    }
}
