/*
 * Extends the SAX Locator with a way to get a SourceInfo for the current position.
 * LocationSnapshot copies all eight values from a live locator and its SourceInfo when it is
 * constructed. Later reads therefore return that moment's position even after the source locator
 * has moved on. The snapshot implements both interfaces and serves as its own SourceInfo.
 */
package unnamed;

import java.net.URL;

import org.w3c.dom.Node;
import org.xml.sax.Locator;

/**
 * A SAX {@link Locator} that can also report a {@link SourceInfo}
 * for the current position.
 */
public interface LocatorWithLocation extends Locator {

    /**
     * Gets the {@link SourceInfo} of the current position.
     */
    SourceInfo getLocation();

    final class LocationSnapshot implements LocatorWithLocation, SourceInfo {
        public final int columnNumber;
        public final int lineNumber;
        public final String systemId;
        public final String publicId;
        public final int offset;
        public final URL url;
        public final Object object;
        public final Node node;

        /**
         * my and the result of its getLocation() must not be null, because both are read here.
         * getLocation is called only once.
         */
        public LocationSnapshot(final LocatorWithLocation my) {
            columnNumber = my.getColumnNumber();
            lineNumber = my.getLineNumber();
            systemId = my.getSystemId();
            publicId = my.getPublicId();
            final SourceInfo l = my.getLocation();
            offset = l.getOffset();
            url = l.getUrl();
            object = l.getUserData();
            node = l.getNode();
        }

        @Override
        public int getOffset() {
            return offset;
        }

        @Override
        public Object getUserData() {
            return object;
        }

        @Override
        public Node getNode() {
            return node;
        }

        @Override
        public URL getUrl() {
            return url;
        }

        @Override
        public int getColumnNumber() {
            return columnNumber;
        }

        @Override
        public int getLineNumber() {
            return lineNumber;
        }

        @Override
        public String getPublicId() {
            return publicId;
        }

        @Override
        public String getSystemId() {
            return systemId;
        }

        @Override
        public SourceInfo getLocation() {
            // Returning itself means a snapshot's location never changes after construction.
            return this;
        }

    }
}
