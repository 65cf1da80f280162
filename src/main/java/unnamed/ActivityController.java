/*
 * Holds public listener and controller fields that start null; callers assign them.
 */
package unnamed;

public class ActivityController {

    //class global variables
    public ActivityStateListener activityStateListener;
    public FragmentController controller;

    public ActivityController(){

    }

}
