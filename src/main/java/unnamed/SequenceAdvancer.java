/*
 * Builds the next Sample from config.modules. A null input starts at id 1, and a terminal
 * IntSample yields its id plus one.
 */
package unnamed;

import java.util.ArrayList;

public final class SequenceAdvancer implements SampleTransformer {
    public final ModuleRequest config;

    @Override
    public final Sample map(Sample sampleParam) {
        ModuleRequest config = this.config;
        int configValue = SampleConfig.value;
        // A non-terminal input throws InstallRequestException(-1).
        if (sampleParam != null && !sampleParam.isTerminal()) {
            throw new InstallRequestException(-1);
        }
        return Sample.create(sampleParam == null ? 1 : ((IntSample) sampleParam).id + 1, 1, 0, 0L, 0L, config.modules, new ArrayList<>());
    }

    public SequenceAdvancer(ModuleRequest config) {
        this.config = config;
    }
}
