/*
 * IntList subclass with no members of its own.
 */
package unnamed;

public class SimpleResponse extends IntList {
}
