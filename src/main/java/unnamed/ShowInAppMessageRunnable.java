/*
 * Handles one campaign on the main thread against the UI manager's state. Anything other than an
 * in-app campaign is logged and dropped, and a campaign equal to the one the manager already holds
 * is skipped. Otherwise, when the manager has an app context and is started, a control-group
 * campaign only has its impression tracked in the background. Any other campaign replaces the
 * current message and is shown. The manager's inAppMessage field is the shared state these checks
 * read and write.
 */
package unnamed;

/**
 * Shows an in-app campaign through the UI manager; for a control group
 * only the impression is tracked.
 */
public class ShowInAppMessageRunnable extends SafetyUtil.SafeRunnable {

    public final CampaignHandle campaign;
    public final MelvalorUiManager uiManager;

    public ShowInAppMessageRunnable(MelvalorUiManager melvalorUiManager, CampaignHandle campaign) {
        uiManager = melvalorUiManager;
        this.campaign = campaign;
    }

    @Override
    public void doRun() {
        if (!(campaign instanceof Campaign.InAppCampaign)) {
            Logger6.log(2000, "UIManager", null, "Ignoring unexpected campaign: ", ((Campaign) campaign).json.toString());
            return;
        }
        Campaign.InAppCampaign messageSpec = (Campaign.InAppCampaign) campaign;

        SafetyUtil.assertMainThread();
        InAppMessage current = uiManager.inAppMessage;
        // Comparing with the current message's spec stops the same campaign from being shown
        // twice. With no current message, the spec is compared with null.
        if (messageSpec.equals(current == null ? null : current.messageSpec)) {
            Logger6.log(4000, "UIManager", null, "Ignoring equivalent InAppMessage [",
                    messageSpec.campaignId, ":", messageSpec.experienceId, ":",
                    messageSpec.messageId, "], already showing or will show");
            return;
        }
        InAppMessage message = new InAppMessage(messageSpec);

        SafetyUtil.assertMainThread();
        // Without a context, or before the manager is started, the message is built but neither
        // tracked nor shown.
        if (uiManager.appContext != null && uiManager.started) {
            Campaign shown = message.messageSpec;
            if (shown.isControlGroup) {
                // Control group: count the impression without rendering
                Logger6.log(3000, "UIManager", null, "Tracking impression but not rendering, control group, InAppMessage [",
                        shown.campaignId, ":", shown.experienceId, ":", shown.messageId, "]");
                DefaultGlobalContext globalContext = uiManager.globalContext;
                // Impression tracking runs off the main thread, and the current message is left in
                // place.
                SafetyUtil.runInBackground(new ImpressionTracker(globalContext, message.messageSpec));
            } else {
                // The current message is removed before the new one is stored and shown, so the
                // new message replaces the old one.
                uiManager.removeInAppMessage(true, true);
                uiManager.inAppMessage = message;
                message.showOrUpdate();
            }
        }
    }
}
