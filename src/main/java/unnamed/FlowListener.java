/*
 * Declares no members of its own and only extends ou8.
 */
package unnamed;

public interface FlowListener extends ou8 {

}
