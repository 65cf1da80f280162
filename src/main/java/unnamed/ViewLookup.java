package unnamed;

import android.view.View;

/**
 * Lookup View.
 */
public interface ViewLookup {

    /**
     * Lookup View with given id.
     *
     * @param id id.
     * @return View.
     */
    View findViewAt(int id);
}
