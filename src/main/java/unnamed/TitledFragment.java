/*
 * Mutable pair of a fragment and a title string, both public and reassignable.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class TitledFragment {
    public Fragment fragment;
    public String title;

    public TitledFragment(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }
}
