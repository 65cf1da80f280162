package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Registers a {@link SplitInstallErrorParser} for the "split-install-errors"
 * XML resource name with the provided {@link ResourceRegistry}.
 */
public final class SplitInstallErrorLoader implements ErrorLoader {

    public final ResourceRegistry delegate;


    public SplitInstallErrorLoader(ResourceRegistry registry) {
        this.delegate = registry;
    }

    @Override
    public final void load() throws IOException, XmlPullParserException {
        // Each load registers a new parser instance, which is given the same registry it is
        // registered with.
        this.delegate.register("split-install-errors",
                new SplitInstallErrorParser(this.delegate));
    }
}
