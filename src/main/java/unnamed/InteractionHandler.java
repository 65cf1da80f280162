/*
 * Single-method callback taking an agent state, an interaction and a flag.
 */
package unnamed;

public interface InteractionHandler {
    void handle(AgentState state, Interaction interaction, boolean flag);
}
