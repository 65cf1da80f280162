/*
 * Abstract CharSequence base that declares no members, so subclasses must supply every
 * CharSequence method.
 */
package unnamed;

public abstract class CharSequenceBase implements CharSequence {
}
