package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/**
 * A provider of how to collect the components inside a {@link ComponentRegistrar}.
 */
public interface ComponentProvider {

  /**
   * Default provider: returns the registrar's own components unchanged.
   */
  ComponentProvider NOOP = ComponentRegistrar::getComponents;

  List<Component<?>> collectComponents(ComponentRegistrar defaultComponentRegistrar);
}
