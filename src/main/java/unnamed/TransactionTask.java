/*
 * Runs a Step on its input on AsyncTask's thread pool and reports the outcome to a callback. A
 * CmmException thrown by the step is stored in cmmError. After the task finishes, AsyncTask calls
 * onPostExecute, which calls onSuccess for a non-null result and onError otherwise.
 */
package unnamed;

import android.os.AsyncTask;

import ar.bramevan.communication.CMMError;

public class TransactionTask<T, U> extends AsyncTask<Void, Void, U> {

    public final Step<T, U> transaction;
    public final ResultCallback2<U> listener;
    public CMMError cmmError = null;
    public final T input;

    public TransactionTask(Step<T, U> transaction, ResultCallback2<U> listener, T input) {
        this.transaction = transaction;
        this.listener = listener;
        this.input = input;
    }

    /**
     * Uses the thread pool executor, so several tasks can run at the same time.
     */
    public static <T, U> void execute(T input, Step<T, U> transaction, ResultCallback2<U> listener) {
        new TransactionTask<>(transaction, listener, input).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public U runTransaction() {
        try {
            return transaction.run(input);
        } catch (CmmException exception)
        {
            // After a caught error the method returns null, which is what sends onPostExecute to
            // the error branch.
            cmmError = exception.cmmError;
        }
        return null;
    }

    @Override
    public U doInBackground(Void... voids) {
        return runTransaction();
    }

    @Override
    public void onPostExecute(U result) {
        // A step that returns null without throwing also reaches onError, with cmmError still
        // null.
        if (result != null)
            listener.onSuccess(result);
        else
            listener.onError(cmmError);
    }
}
