package unnamed;

public class ExposedUserAction implements UserActionContract {

    /**
     * The log tag is AgentStatus.LOG_PREFIX followed by the class name.
     */
    public static final String TAG = CommonHelpers.concatStrings(new StringBuilder(), AgentStatus.LOG_PREFIX, "ExposedUserAction");
    /**
     * Action this class represents.
     */
    public final AutoAction autoAction;

    /**
     * Creates the wrapper for the given action.
     *
     * @param autoAction Action to represent.
     */
    public ExposedUserAction(AutoAction autoAction) {
        this.autoAction = autoAction;
    }


}
