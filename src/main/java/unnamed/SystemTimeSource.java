/*
 * Supplies TimeSource timestamps from the wall clock as milliseconds since the Unix epoch.
 */
package unnamed;

public class SystemTimeSource implements TimeSource {
	@Override
	public long getTimestamp() {
		return System.currentTimeMillis();
	}
}
