/*
 * Abstract factory for DataWriter commands, where getCommand delegates to createCommand.
 * getDefaultCommandMap returns the explicit default when one is set, and otherwise returns a
 * CommandMapImpl cached per current class loader.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class CommandMap {
    public static CommandMap defaultCommandMap;
    /**
     * Weak keys let the entry for a class loader that is no longer referenced be dropped.
     */
    public static Map<ClassLoader, CommandMap> map = new WeakHashMap<>();

    public abstract DataWriter createCommand(String str);

    public DataWriter getCommand(String str) {
        return createCommand(str);
    }

    public static synchronized CommandMap getDefaultCommandMap() {
        CommandMap commandMap;
        // Both the static synchronized method and this block lock CommandMap.class, so the
        // check-then-put on the map is serialized.
        synchronized (CommandMap.class) {
            if (defaultCommandMap != null) {
                commandMap = defaultCommandMap;
            } else {
                // One command map per class loader
                ClassLoader loader = CoroutineUtils.currentClassLoader();
                CommandMap loaderMap = map.get(loader);
                if (loaderMap == null) {
                    loaderMap = new CommandMapImpl();
                    map.put(loader, loaderMap);
                }
                commandMap = loaderMap;
            }
        }
        return commandMap;
    }
}
