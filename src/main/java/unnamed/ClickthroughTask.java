/*
 * When run, it sends one clickthrough event for a campaign. It stops early if tracking is disabled
 * on the context or if the user is in the campaign's control group. Otherwise it builds event
 * parameters tagged "c" and sends them through the context, flagged with the campaign's test
 * setting.
 */
package unnamed;

/**
 * Runnable que envía eventos de clic de campañas.
 */
public class ClickthroughTask extends SafetyUtil.SafeRunnable {

    public final DefaultGlobalContext context;

    public final CampaignHandle campaign;

    public ClickthroughTask(final DefaultGlobalContext context, CampaignHandle campaign) {
        this.context = context;
        this.campaign = campaign;
    }

    @Override
    public void doRun() {
        if (context.isTrackingDisabled()) {
            return;
        }

        // The handle is cast to Campaign at each use, so a handle of any other type throws
        // ClassCastException here.
        if (((Campaign) campaign).isControlGroup) {
            Logger6.log(1000, "Context", null, "[", context.name, "] Ignoring invalid clickthrough for user in control group on campaign [",
                    ((Campaign) campaign).campaignName, ":", ((Campaign) campaign).campaignId, "]");
            return;
        }

        // The "c" tag is passed to buildEventParamsList together with the handle.
        JsonArray eventParams = Campaign.buildEventParamsList(campaign, "c");
        Logger6.log(3000, "Context", null, "[", context.name, "] Tracking clickthrough for campaign [", ((Campaign) campaign).campaignName, ":",
                ((Campaign) campaign).campaignId, "]");
        context.prepareEvent();
        context.sendEvent(eventParams, ((Campaign) campaign).isTest);
    }
}
