package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes campaigns from event responses to the handler registered for their context id and
 * target; a campaign with no handler yet is held per target. Main thread only.
 */
public class CampaignDispatcher {
    @NonNull
    public final Map<String, ContextIdEntry> dispatchContextIdEntries = new HashMap<>();

    public static class ContextIdEntry {
        @NonNull
        public final Map<String, TargetEntry> dispatchTargetEntries = new HashMap<>();
        public boolean dispatchingAllowed;
    }

    public class TargetEntry {
        @Nullable
        public UiManager handler;
        @Nullable
        public Campaign campaignHeld;

        public TargetEntry(@Nullable UiManager handler) {
            this.handler = handler;
        }
    }

    /** Registers (or with a null handler, clears) the handler of a target in a context. */
    @MainThread
    public void register(@NonNull String contextId, @Nullable UiManager handler, @NonNull String target, boolean allowDispatch) {
        SafetyUtil.assertMainThread();
        ContextIdEntry entry = dispatchContextIdEntries.get(contextId);
        if (entry == null) {
            entry = new ContextIdEntry();
            dispatchContextIdEntries.put(contextId, entry);
        }
        entry.dispatchingAllowed = allowDispatch;
        TargetEntry targetEntry = entry.dispatchTargetEntries.get(target);
        if (targetEntry == null) {
            targetEntry = new TargetEntry(handler);
            entry.dispatchTargetEntries.put(target, targetEntry);
        }
        targetEntry.handler = handler;
        // A held campaign goes out as soon as a handler may receive it.
        if (handler != null && allowDispatch && targetEntry.campaignHeld != null) {
            Campaign held = targetEntry.campaignHeld;
            targetEntry.campaignHeld = null;
            dispatchToHandler(held, handler);
        }
    }

    @MainThread
    public void dispatchToHandler(@NonNull Campaign campaign, @NonNull UiManager handler) {
        Logger6.log(3000, "CampaignDispatcher", null, "Dispatching campaign: [", campaign.campaignName, ":",
                campaign.campaignId, "]");
        if (handler instanceof MelvalorUiManager) {
            SafetyUtil.runOnMainSafe(new ShowInAppMessageRunnable((MelvalorUiManager) handler, campaign));
        }
    }
}
