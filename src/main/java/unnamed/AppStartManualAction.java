/*
 * A manual user action attached to an app-start controller. finish closes the action and then
 * reports completion to the controller, stamped with the current time from its measurement
 * provider. dropAction closes the action without reporting completion and stops the controller's
 * activity-lifecycle listening. Both methods return early once the action is finished.
 */
package unnamed;

public class AppStartManualAction extends UserAction
{
    public final FragmentController appStartController;
    public final Timer2 parentUserAction;

    public AppStartManualAction(String name, Timer2 parentAction, FragmentController appStartController)
    {
        // The tag id, session and server id are read from the delegate of the parent action. The
        // parent must therefore be a DelegatingWrapper, or the cast throws ClassCastException.
        super(name, FeatureType.ACTION_MANUAL, ((DelegatingWrapper)parentAction).delegate.mCurrentTagId, ((DelegatingWrapper)parentAction).delegate.mSession, ((DelegatingWrapper)parentAction).delegate.mServerId);
        this.appStartController = appStartController;
        this.parentUserAction = parentAction;
    }

    @Override
    public StringBuilder createEventBuilder() {
        return new StringBuilder();
    }

    @Override
    public void finish(boolean forceFinishDiscard) {
        if (finished) {
            return;
        }
        super.finish(false);
        appStartController.completeAction(((MeasurementProvider)appStartController.measurementProvider).now(), null);
    }

    public void dropAction() {
        if (finished) {
            return;
        }
        super.finish(false);
        // Stop listening for activity changes only once
        if (appStartController.isActionFinalized.compareAndSet(false, true)) {
            appStartController.application.unregisterActivityLifecycleCallbacks(appStartController.activityStateListener);
            if (AgentConfig.DEBUG) {
                AgentLog.debug(FragmentController.LOG_TAG, "AppStart action dropped");
            }
        }
    }
}
