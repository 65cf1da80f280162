/*
 * Receives session events: initialization with its settings, primary state, progress, per-item
 * updates and completion.
 */
package unnamed;

import android.app.Application;

public interface SessionListener {
    void initialize(Application application, BeaconSettings settings, SessionSummary summary, PrivacyConfig privacyConfig);
    void onPrimary(AgentState feature);
    void onProgress(int progress);
    void onItemUpdate(AgentState item, int position);
    void onCompleted(SessionSummary summary);
}
