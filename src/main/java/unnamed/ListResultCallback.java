/*
 * Callback that receives an untyped List together with a ListTask.
 */
package unnamed;

import java.util.List;

public interface ListResultCallback {
	void onListResult(List list, ListTask task);
}
