/*
 * Implements the app-start action listener and creates its own segment factory at construction,
 * exposed as a final field.
 */
package unnamed;

public class AppStartActionObserver implements AppStartActionListener {

    public static final String LOG_TAG = AgentStatus.LOG_PREFIX + "AppStartActionObserverImpl";

    public final AppStartSegmentFactory segmentFactory;

    public AppStartActionObserver() {
        this.segmentFactory = new AppStartSegmentFactory();
    }

}
