/*
 * Holds a volatile static instance slot and a HashSet of AutoValueBase entries, so equal entries
 * collapse into one.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class InfoRegistry {
    public static volatile InfoRegistry INSTANCE;

    public final Set<AutoValueBase> infos = new HashSet<>();
}
