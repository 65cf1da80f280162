/*
 * Handles the chunk file descriptor reply: it releases the listener from the service's connection
 * manager, logs, and passes the descriptor stored under "chunk_file_descriptor" in the first
 * bundle to the listener.
 */
package unnamed;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public final class ChunkDescriptorCallback extends BaseChunkCallback {
    public ChunkDescriptorCallback(ChunkService chunkService, ChunkListener chunkListener) {
        super(chunkService, chunkListener);
    }

    @Override
    public final void onChunkFileDescriptor(Bundle bundle, Bundle bundle2) throws RemoteException {
        service.connectionManager.release(this.listener);
        ChunkService.logger.log("onGetChunkFileDescriptor");
        this.listener.setResult((ParcelFileDescriptor) bundle.getParcelable("chunk_file_descriptor"));
    }
}
