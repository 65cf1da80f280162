package unnamed;

/**
 * Tells a traversal whether to continue, stop, or prune branches of a tree.
 *
 */
public enum TraversalAction {
  /**
   * Declaration order fixes each ordinal; append new actions after the existing ones.
   */
  CONTINUE,
  SKIP_CHILDREN,
  SKIP_ENTIRELY,
  REMOVE,
  STOP,
}
