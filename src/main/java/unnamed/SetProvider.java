/*
 * Single-method interface for anything that returns a raw set of keys.
 */
package unnamed;

import java.util.Set;

public interface SetProvider {
    Set getKeys();
}
