/*
 * Pairs a fixed XmlFactory with a parser field that starts null and is the only part that can
 * change.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;

public final class XmlParserHolder {
    public final XmlFactory xmlFactory;
    @Nullable
    public XmlPullParser parser;

    public XmlParserHolder(XmlFactory xmlFactory) {
        this.xmlFactory = xmlFactory;
    }
}
