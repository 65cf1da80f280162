/*
 * Mutable holder for a list of int-array ranges and a list of country identifier strings, both
 * starting empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CountryRanges {
    public final List<int[]> ranges = new ArrayList();
    public final List<String> countryIdentifiers = new ArrayList();
}
