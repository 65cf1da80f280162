/*
 * A SafetyUtil.SafeRunnable that records an impression for a campaign. doRun returns at once when
 * the context reports tracking disabled. Otherwise it builds event parameters of type "i", writes
 * a log line, calls prepareEvent and then sends the event with the campaign's test flag.
 */
package unnamed;

public class ImpressionTracker extends SafetyUtil.SafeRunnable {

    public final CampaignHandle campaign;
    public final DefaultGlobalContext tracker;

    public ImpressionTracker(DefaultGlobalContext defaultGlobalContext, CampaignHandle campaignHandle) {
        this.tracker = defaultGlobalContext;
        this.campaign = campaignHandle;
    }

    @Override
    public void doRun() {
        if (this.tracker.isTrackingDisabled()) {
            return;
        }

        // The handle is cast to Campaign further down, so any other CampaignHandle type throws
        // ClassCastException there.
        JsonArray params = Campaign.buildEventParamsList(this.campaign, "i");

        String[] logParts = new String[7];
        logParts[0] = "[";
        logParts[1] = this.tracker.name;
        logParts[2] = "] Tracking impression for campaign [";
        logParts[3] = ((Campaign) this.campaign).campaignName;
        logParts[4] = ":";
        logParts[5] = ((Campaign) this.campaign).campaignId;
        logParts[6] = "]";
        Logger6.log(3000, "Context", null, logParts);

        // The code calls prepareEvent before sendEvent for each impression.
        this.tracker.prepareEvent();
        this.tracker.sendEvent(params, ((Campaign) this.campaign).isTest);
    }
}
