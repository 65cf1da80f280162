/*
 * Holds only a log tag made of the agent log prefix plus this class's name.
 */
package unnamed;

public class AppStartSegmentFactory {

    public static final String LOG_TAG = AgentStatus.LOG_PREFIX + "AppStartSegmentFactory";
}
