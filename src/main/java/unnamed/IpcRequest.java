/*
 * Pending IPC request identified by what and id and carrying a Bundle; callers wait on task, which
 * complete or fail settles. Subclasses state whether the request is one-way and turn a response
 * Bundle into the result.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzq;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class IpcRequest<T> {

    public final int id;
    public final int what;
    public final Bundle data;
    /**
     * Can be settled only once: TaskCompletionSource throws if setResult or setException is called
     * on a task that is already complete.
     */
    public final TaskCompletionSource<T> task = new TaskCompletionSource<>();

    public IpcRequest(int id, int what, Bundle data) {
        this.id = id;
        this.what = what;
        this.data = data;
    }

    public abstract boolean isOneWay();

    public abstract void handleResponse(Bundle bundle);

    public final void fail(zzq exception) {
        // Level 3 is Log.DEBUG. When it is enabled for the tag, the request and the error are
        // turned into strings and only their lengths are read.
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String request = String.valueOf(this);
            String error = String.valueOf(exception);
            request.length();
            error.length();
        }

        this.task.setException(exception);
    }

    public final void complete(T result) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String request = String.valueOf(this);
            String value = String.valueOf(result);
            request.length();
            value.length();
        }

        this.task.setResult(result);
    }

    @Override
    public final String toString() {
        int what = this.what;
        int id = this.id;
        boolean oneWay = this.isOneWay();
        // Produces text such as Request { what=2 id=7 oneWay=true}; 55 is only the starting
        // capacity.
        StringBuilder builder = new StringBuilder(55);
        builder.append("Request { what=");
        builder.append(what);
        builder.append(" id=");
        builder.append(id);
        builder.append(" oneWay=");
        builder.append(oneWay);
        builder.append("}");
        return builder.toString();
    }
}
