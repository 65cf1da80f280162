/*
 * Turns a generic activity result into a boolean rescue confirmation for the RescueStep2Fragment
 * it holds.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.fci.RescueStep2Fragment;

public final class RescueStep2Callback implements MacroAppCompatActivity.ResultCallback2 {
    public final RescueStep2Fragment fragment;

    public RescueStep2Callback(RescueStep2Fragment rescueStep2Fragment) {
        this.fragment = rescueStep2Fragment;
    }

    @Override // ar.bramevan.MacroAppCompatActivity.ResultCallback2
    public final void onResult(Object obj) {
        // The result must be a Boolean. A null or any other type throws here before the fragment
        // is called.
        this.fragment.onRescueConfirmed(((Boolean) obj).booleanValue());
    }
}
