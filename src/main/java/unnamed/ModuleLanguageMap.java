/*
 * Wraps a map from outer keys to inner maps. For a collection of names, it builds a new map from
 * each outer key to the set of inner values whose inner keys are in that collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ModuleLanguageMap {
    public final Map languagesByModule;

    public ModuleLanguageMap(Map languagesByModule) {
        this.languagesByModule = languagesByModule;
    }

    /**
     * Every outer key appears in the result, even with an empty set, and each set is unmodifiable.
     * For example, {fr: {base: "fr", extra: "fr2"}} with names [base] gives {fr: {"fr"}}.
     */
    public final Map getLanguagesFor(Collection modulenames) {
        HashMap map = new HashMap();
        Set<String> configModuleSet = languagesByModule.keySet();
        for (String moduleName : configModuleSet) {
            Set langSet;
            if (!languagesByModule.containsKey(moduleName)) {
                langSet = Collections.emptySet();
            } else {
                HashSet hashSet = new HashSet();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) languagesByModule.get(moduleName)).entrySet()) {
                    if (modulenames.contains(entry.getKey())) {
                        hashSet.add((String) entry.getValue());
                    }
                }
                langSet = Collections.unmodifiableSet(hashSet);
            }
            map.put(moduleName, langSet);
        }
        return map;
    }
}
