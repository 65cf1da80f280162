package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Tracks executed and enqueued okhttp calls.
 */
public class OkHttpCallTracer {
    public static final String LOGTAG = "caa-aOkCallback";

    /**
     * Perform an synchronous request and trace timings.
     *
     * @param theCall call to perform
     * @return a response, if there is one
     */
    public static Response execute(Call theCall) throws Exception {
        // The agent check comes before the null check, so a null call is only tolerated while
        // tracing is active.
        if (!AgentStatus.isAlive.get())
            return theCall.execute();

        if (theCall == null)
            return null;

        // The PRE_EXEC event registers a timer keyed by this request. Later events find it by the
        // same request.
        RequestInfo request = new RequestInfo(theCall.request(), RequestType.execute, ExecutionStage.PRE_EXEC, 0);
        try {
            // enqueue request event
            sendRequestEvent(request);

            // execute request
            Response response = theCall.execute();

            // set response
            request.setResponse(response);

            // parse headers for timings
            request.parseValue(response.headers("Server-Timing"));

            // enqueue response event
            sendEvent(request, response.code(), response.message(), ExecutionStage.POST_EXEC_OK);
            return response;
        } catch (Exception ex) {
            // The failure is reported with code 0 and the exception text, then rethrown unchanged.
            sendEvent(request, 0, ex.toString(), ExecutionStage.POST_EXEC_ERR);
            throw ex;
        }
    }

    /**
     * Only the request start is reported here. Completion is reported by onResponse or onFailure,
     * which look the timer up by request.
     */
    public static void enqueue(Call call, Callback callback) {
        if (!AgentStatus.isAlive.get()) {
            call.enqueue(callback);
            return;
        }

        if (call == null)
            return;

        RequestInfo request = new RequestInfo(call.request(), RequestType.enqueue, ExecutionStage.PRE_EXEC, 0);

        // enqueue request
        sendRequestEvent(request);

        try {
            call.enqueue(callback);
        } catch (RuntimeException ex) {
            // Only a failure to enqueue is reported here. I/O errors come later through onFailure.
            sendEvent(request, 0, ex.toString(), ExecutionStage.POST_EXEC_ERR);
            throw ex;
        }
    }

    /**
     * Called if a okhttp call could not be executed at all.
     * @param theCall the okhttp call that could not be executed
     * @param ex that prevented the execution of the call
     */
    public static void onFailure(Call theCall, IOException ex) {
        if (!AgentStatus.isAlive.get())
            return;

        if (theCall == null)
            return;

        // Nothing is reported unless an earlier PRE_EXEC event registered a timer for this
        // request.
        RequestTiming timer = RequestTracker.timings.get(theCall.request());
        if (timer != null) {
            sendEvent(timer.info, 0, ex.toString(), ExecutionStage.POST_EXEC_ERR);
        }
    }

    /**
     * Called when a okhttp call completed enqueued on a background thread using okhttp.
     *
     * @param theCall the okhttp call the response to which has to be captured
     * @param response the captured response
     */
    public static void onResponse(Call theCall, Response response) {
        if (!AgentStatus.isAlive.get())
            return;

        if (theCall == null)
            return;

        RequestTiming timer = RequestTracker.timings.get(theCall.request());
        if (timer != null) {
            ((RequestInfo) timer.info).setResponse(response);

            // parse server timing headers
            timer.info.parseValue(response.headers("Server-Timing"));

            // response received
            sendEvent(timer.info, response.code(), response.message(), ExecutionStage.POST_EXEC_OK);
        }
    }

    /**
     * Enqueue a web request event
     *
     * @param r the RequestInfo thta has captured the request or it's response
     */
    public static void sendRequestEvent(RequestInfo r) {
        // is tracking required? is drop of webrequests enabled?
        if (r.request == null || ClickTracker.configuration.webRequestTiming == false)
            return;

        if (AgentStatus.DEBUG) {
            AgentLogger.debug(LOGTAG, String.format("%s of %s of %s to %s (%d)",r.target, r.source, Request.class.getName(), r.getTargetName(), r.request.hashCode()));
        }

        RequestTiming timer = RequestTracker.timings.get(r.request);

        // register a new timer for a request that is about to be executed
        if (timer == null && ExecutionStage.PRE_EXEC == r.target) {
            // Only a PRE_EXEC event may create a timer. Later stages for an untracked request are
            // dropped.
            Request request = r.request;
            if (request != null) {
                if (!ClickTracker.isInitialized.get()) {
                    if (AgentStatus.DEBUG) {
                        AgentLogger.debug("caa-aOkInterceptor", "OneAgent not correctly initialized");
                    }
                } else if (DataCollection.isEnabled() && AgentSettings.getInstance().privacyRules.isAllowed(EventType.WEB_REQUEST)) {
                    // Requests already carrying an x-dynatrace header are not timed.
                    if (request.header("x-dynatrace") != null) {
                        if (AgentStatus.DEBUG) {
                            AgentLogger.debug("caa-aOkInterceptor", String.format("Ignore WR %s to %s (hc=%d)", Request.class.getName(), r.getTargetName(), r.request.hashCode()));
                        }
                    } else {
                        if (AgentStatus.DEBUG) {
                            AgentLogger.debug("caa-aOkInterceptor", String.format("Add WR %s to %s (hc=%d)", Request.class.getName(), r.getTargetName(), r.request.hashCode()));
                        }
                        if (ClickTracker.configuration.webRequestTiming) {
                            AutoAction theAutoAction = AutoAction.theAutoAction;
                            SessionContext sessionContext;
                            // Prefers the session of the current auto action, then the current
                            // session. With neither, the request is not tracked.
                            if (theAutoAction == null || (sessionContext = theAutoAction.getSessionContext()) == null) {
                                sessionContext = SessionManager.currentSessionContext();
                            }
                            if (sessionContext != null) {
                                timer = new RequestTiming(theAutoAction, sessionContext.session);
                                timer.info = r;
                                timer.sessionContext = sessionContext;
                                // Writes to the shared timings map are serialized on the map
                                // itself.
                                synchronized (RequestTracker.timings) {
                                    RequestTracker.timings.put(request, timer);
                                }
                            }
                        }
                    }
                }
            }
        }

        // no timer -> nothing to track
        if (timer == null)
            return;

        timer.update(r);

        // A complete timer is removed before finish(), so no later event for this request finds
        // it.
        if (timer.complete) {
            synchronized (RequestTracker.timings) {
                RequestTracker.timings.remove(r.request);
            }

            timer.finish(r);
        }
    }

    /**
     * Overwrites the status fields and feeds the transfer back through sendRequestEvent. direction
     * carries the response code, 0 on failure, and ti must be a RequestInfo.
     */
    public static void sendEvent(AbstractTransfer ti, int direction, String type, ExecutionStage target) {
        if (ti == null)
            return;

        ti.direction = direction;
        ti.type = type;
        ti.target = target;

        sendRequestEvent((RequestInfo) ti);
    }
}
