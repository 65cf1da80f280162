/*
 * Calls makePathElements on serviceUtils through JsonUtils.invokeMethod, passing only
 * baseDirectory as a List argument and casting the result to Object[]; fileToCompile and
 * configurationClasses are not forwarded.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class PathElementsReflector implements ElementsMaker {

    @Override
    public final Object[] reflectMakePathElements(Object serviceUtils,
                                                  final List baseDirectory,
                                                  final File fileToCompile,
                                                  final List configurationClasses) {
        return (Object[]) JsonUtils.invokeMethod(serviceUtils, "makePathElements", Object[].class, List.class, baseDirectory);
    }

}
