/*
 * Safe runnable that asks the host's push token manager to send a token update.
 */
package unnamed;

public class PushTokenCallback extends SafetyUtil.SafeRunnable {

	public final MelvalorSdkCore host;

	public PushTokenCallback(MelvalorSdkCore host) {
		this.host = host;
	}

	@Override
	public void doRun() {
		host.pushTokenManager.sendTokenUpdate();
	}

}
