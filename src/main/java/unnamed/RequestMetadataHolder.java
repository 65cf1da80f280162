/*
 * Adds an Integer value and a raw Map to what ErrorCodeMapBuilder carries.
 */
package unnamed;

import java.util.Map;

public final class RequestMetadataHolder extends ErrorCodeMapBuilder {
    public Integer value;
    public Map map;
}
