/*
 * Reads a split-install-error element. It scans the element's attributes for defaultErrorCode and
 * stores the parsed code on the shared metadata holder, then reads the nested entries through a
 * dedicated entry handler.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses split-install-error elements.
 */
public final class SplitInstallErrorParser implements ElementHandler {
    public final XmlConfigParser parser;

    public SplitInstallErrorParser(XmlConfigParser parser) {
        this.parser = parser;
    }

    @Override
    public final void parse() throws IOException, XmlPullParserException {
        XmlConfigParser configParser = this.parser;
        // Every attribute is checked, so if defaultErrorCode appears more than once, the last
        // value wins.
        for (int i = 0; i < configParser.xmlParser.getAttributeCount(); i++) {
            if ("defaultErrorCode".equals(configParser.xmlParser.getAttributeName(i))) {
                RequestMetadataHolder metadata = configParser.metadataHolder;
                int errorCode = ErrorCodeParser.parse(configParser.xmlParser.getAttributeValue(i));
                ((RequestMetadataHolderImpl) metadata).defaultErrorCode = errorCode;
            }
        }
        configParser.readElement("split-install-error", new SplitInstallErrorEntryHandler(configParser));
    }
}
