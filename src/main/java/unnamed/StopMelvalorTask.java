/*
 * Stop step for the SDK core, run on the main thread. It marks the core stopped and pauses
 * tracking. If the core had been running, it saves the pending event queue. It then releases held
 * campaigns and resets the test campaign id.
 */
package unnamed;

import androidx.annotation.MainThread;

/**
 * Helper to write saved events on stop
 */
public class StopMelvalorTask extends SafetyUtil.SafeRunnable {
	public final MelvalorSdkCore core;
	public final boolean stopCampaigns;

	public StopMelvalorTask(MelvalorSdkCore core, boolean stopCampaigns) {
		this.core = core;
		this.stopCampaigns = stopCampaigns;
	}

	@MainThread
	@Override
	public void doRun() {
		SafetyUtil.assertMainThread();

		Logger6.log(2000, MelvalorSdkCore.getLogTag(), null, "Stopping");
		// The old flag is read before it is cleared, so events are written only when this stop
		// follows a start; a second stop writes nothing.
		boolean started = core.started;
		core.started = false;
		core.pauseTracking();
		if (started) {
			EventSender eventSender = core.eventSender;
			if (eventSender != null) {
				SafetyUtil.assertMainThread();
				// The event queue text is persisted under "Melvalor-events".
				MelvalorStorage.writeFile("Melvalor-events", eventSender.eventQueue.toString());
			}
		}
		CampaignDispatcher campaignDispatcher = core.campaignDispatcher;
		SafetyUtil.assertMainThread();
		// Release every campaign currently held for each dispatch context
		for (String contextId : campaignDispatcher.dispatchContextIdEntries.keySet()) {
			CampaignDispatcher.ContextIdEntry entry = campaignDispatcher.dispatchContextIdEntries.get(contextId);
			if (entry == null) {
				continue;
			}
			// Counts only targets that held a campaign, so the log line appears only when
			// something was released.
			int cleared = 0;
			for (CampaignDispatcher.TargetEntry target : entry.dispatchTargetEntries.values()) {
				if (target.campaignHeld == null) {
					continue;
				}
				cleared++;
				target.campaignHeld = null;
			}
			if (cleared > 0) {
				Logger6.log(4000, "CampaignDispatcher", null, "Clear ", String.valueOf(cleared), " campaigns held, contextId ", contextId);
			}
		}
		MelvalorSdkCore.applyTestCampaignId(core, null, true);
	}
}
