/*
 * Holds two raw HashMaps, created empty, and a lastModified long starting at zero.
 */
package unnamed;

import java.util.HashMap;

public final class LookupTables {

    public final HashMap entriesByName;
    public final HashMap entriesById;
    public long lastModified;

    public LookupTables() {
        this.entriesByName = new HashMap<>();
        this.entriesById = new HashMap<>();
    }
}
