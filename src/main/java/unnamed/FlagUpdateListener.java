/*
 * Copies the enabled flag from an event's SdkOptions payload into the shared ConfigHolder
 * settings.
 */
package unnamed;

public final class FlagUpdateListener implements EventListener {
  public static final EventListener INSTANCE = new FlagUpdateListener();

  @Override
  public final void onEvent(Event4 event) {
    SdkOptions sdkOptions = (SdkOptions) event.payload;
    boolean enabled = sdkOptions.enabled;

    // Locks on the ConfigHolder class while writing the shared settings.
    synchronized (ConfigHolder.class) {
      ((ConfigHolder) ConfigHolder.instance).settings.setEnabled(enabled);
    }
  }
}
