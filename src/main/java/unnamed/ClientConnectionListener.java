/*
 * Forwards connection callbacks to a ta5 client, updating its fields and calling ta5.f only while
 * holding the client's zam lock, which each method releases in a finally block even on exceptions.
 * A failure or success result is stored in zaj before ta5.f is called.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabz;

/**
 * Implementation of {@link zabz} that forwards connection events to the client
 * while holding the client's lock.
 */
public final class ClientConnectionListener implements zabz {

	/**
	 * Client to notify about connection events.
	 */
	public final ta5 client;

	public ClientConnectionListener(ta5 client) {
		this.client = client;
	}

	@Override
	public final void zaa(@NonNull ConnectionResult connectionResult) {
		this.client.zam.lock();
		try {
			this.client.zaj = connectionResult;
			ta5.f(this.client);
		} finally {
			this.client.zam.unlock();
		}
	}

	@Override
	public final void zab(@Nullable Bundle bundle) {
		this.client.zam.lock();
		try {
			// The first bundle is kept as is; later non-null bundles are merged into it with
			// putAll, and a null bundle adds nothing.
			if (this.client.zai == null) {
				this.client.zai = bundle;
			} else if (bundle != null) {
				this.client.zai.putAll(bundle);
			}
			this.client.zaj = ConnectionResult.RESULT_SUCCESS;
			ta5.f(this.client);
		} finally {
			this.client.zam.unlock();
		}
	}

	@Override
	public final void zac(int cause, boolean flag) {
		this.client.zam.lock();
		try {
			// Suspension is forwarded to zab and the stored results are cleared when zal is
			// already set, zak is null or zak is not a success. Otherwise zal is set and only zae
			// hears of the suspension.
			if (this.client.zal || this.client.zak == null || !this.client.zak.isSuccess()) {
				this.client.zal = false;
				this.client.zab.zac(cause, flag);
				this.client.zak = null;
				this.client.zaj = null;
			} else {
				this.client.zal = true;
				this.client.zae.onConnectionSuspended(cause);
			}
		} finally {
			this.client.zam.unlock();
		}
	}
}
