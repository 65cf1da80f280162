/*
 * Result of asynchronous work: callers check isSuccessful and read getResult, or attach success
 * and failure listeners that run on a given executor. A completion listener takes no executor.
 * Each add method returns a task so calls can be chained.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public abstract class Task3<ResultT> {

    public abstract boolean isSuccessful();

    public abstract @NonNull ResultT getResult();

    public abstract @NonNull Task3<ResultT> addOnSuccessListener(
            @NonNull Executor executor, @NonNull SuccessCallback<? super ResultT> onSuccessListener);

    public abstract @NonNull Task3<ResultT> addOnFailureListener(
            @NonNull Executor executor, @NonNull FailureCallback onFailureListener);

    public abstract @NonNull Task3<ResultT> addOnCompleteListener(
            @NonNull OnTaskCompleteListener<ResultT> onCompleteListener);

}
