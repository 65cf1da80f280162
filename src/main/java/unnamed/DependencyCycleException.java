package unnamed;

import java.util.Arrays;
import java.util.List;

public class DependencyCycleException extends ValidationException {

	/**
	 * The cycle of components that has caused this exception.
	 */
	public final List<ComponentRef<?>> componentsInCycle;

	/**
	 * The message lists every component in order; the list is stored as passed, not copied.
	 */
	public DependencyCycleException(final List<ComponentRef<?>> allComponents) {
		super("Dependency cycle detected: " + Arrays.toString(allComponents.toArray()));
		this.componentsInCycle = allComponents;
	}
}
