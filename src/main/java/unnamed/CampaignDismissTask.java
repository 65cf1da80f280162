/*
 * Runs as a SafeRunnable to report that a user dismissed a campaign. It stops when tracking is
 * disabled, and it logs and drops dismissals from control-group users. Otherwise it builds event
 * parameters with the code "d", logs, prepares the event and sends it with the campaign's test
 * flag.
 */
package unnamed;

public class CampaignDismissTask
  extends SafetyUtil.SafeRunnable
{
  public final DefaultGlobalContext context;
  public final Campaign campaign;
  
  public CampaignDismissTask(DefaultGlobalContext paramDefaultGlobalContext, Campaign paramCampaign)
  {
    context = paramDefaultGlobalContext;
    campaign = paramCampaign;
  }
  
  @Override
  public void doRun()
  {
    // This is checked first, so when tracking is off not even the control-group message is logged.
    if (context.isTrackingDisabled()) {
      return;
    }
    // Dismissals from control-group users are only logged, never tracked.
    if (campaign.isControlGroup)
    {
      Logger6.log(1000, "Context", null, new String[] { "[", context.name, "] Ignoring invalid dismissal for user in control group on campaign [", campaign.campaignName, ":", campaign.campaignId, "]" });
      return;
    }
    JsonArray localJsonArray = Campaign.buildEventParamsList(campaign, "d");
    Logger6.log(3000, "Context", null, new String[] { "[", context.name, "] Tracking dismissal for campaign [", campaign.campaignName, ":", campaign.campaignId, "]" });
    context.prepareEvent();
    context.sendEvent(localJsonArray, campaign.isTest);
  }
}
