/*
 * Receives a completed Task3 of ResultT, declared non-null, in onComplete.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface OnTaskCompleteListener<ResultT> {

    void onComplete(@NonNull Task3<ResultT> task);

}
