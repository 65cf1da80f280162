/*
 * Declares ActionHandler as an AnnotationHolder subtype that adds no members.
 */
package unnamed;

public interface ActionHandler extends AnnotationHolder {}
