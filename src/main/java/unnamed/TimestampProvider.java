/*
 * Single-method interface that supplies a long timestamp. The code here sets no unit or epoch.
 */
package unnamed;

public interface TimestampProvider {

    long getTimestamp();
}
