/*
 * Turns a summarized burst of taps into a rage-tap segment and hands it to the callout manager,
 * but only while the feature flag is enabled. It reads the current activity name from the activity
 * tracker singleton and the server id from the agent context, then derives the tap timings from
 * the session start time. It fills a segment builder with these values and a fresh sequence
 * number, and passes the built segment to the callout table.
 */
package unnamed;

public class TapSessionReporter implements InteractionHandler {
    public final RageTapSegmentFactory rageTapSegmentFactory = new RageTapSegmentFactory();
    public final StringMapper activityNameCustomizer = new ActivityNameMapper();

    @Override
    public void handle(AgentState sessionInfo, TapSummary summary, boolean isNewSession) {
        if (FeatureFlags.isEnabled()) {
            ActivityTracker activityTracker = ActivityTracker.getInstance();
            String currentActivityName = activityTracker.currentActivityName;
            // A null activity name skips the mapper and stays null in the segment.
            String currentActivityCustomizedName = currentActivityName == null ? null : activityNameCustomizer.map(currentActivityName);

            AgentState session = AgentState.create(!isNewSession, false);
            int serverId = AgentContext.theInstance.serverId;
            long sessionStartTime = session.sessionStartTime;
            // First tap down relative to the session start; last tap up relative to the first tap down
            long firstTapDown = summary.firstTap.tapDown.timestamp - sessionStartTime;
            // Example: session start 1000, first tap down 1200, last tap up 1700 give firstTapDown
            // 200 and lastTapUp 1700 - 200 - 1000 = 500.
            long lastTapUp = summary.lastTap.tapUp.timestamp - firstTapDown - sessionStartTime;
            int sequenceNumber = SequenceNumberGenerator.next();
            RageTapSegment.Builder builder = new RageTapSegment.Builder();
            builder.activityName = currentActivityCustomizedName;
            builder.session = session;
            builder.serverId = serverId;
            builder.sequenceNumber = sequenceNumber;
            builder.firstTapDown = firstTapDown;
            builder.lastTapUp = lastTapUp;
            builder.numOfTaps = summary.numOfTaps;
            Segment segment = new RageTapSegment(builder, null);
            CalloutManager.mCalloutTable.prepare();
            CalloutManager.show(segment, segment.mType);
        }
    }
}
