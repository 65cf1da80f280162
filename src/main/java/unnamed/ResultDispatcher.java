package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Delivers the result of a {@link ResultTask} to its success listeners, or its error to its failure listeners.
 */
 
public class ResultDispatcher implements Runnable {

	/**
     * The task whose result is delivered
     */
    public final ResultTask resultTask;


    public ResultDispatcher(ResultTask task) {
        this.resultTask = task;
    }

    @Override
    public void run() {	
		
        if (this.resultTask.result == null) {
            return;
        }
		
		// prepara o resultado
		Result2 result = this.resultTask.result;
		Object value = result.value;

		
		//successful result found
        if (value != null) {
			
			ResultTask inst = this.resultTask;
			
			synchronized (inst) {
				ResultListener11<Object> currentListener;
				ArrayList<ResultListener11<Object>> listeners = new ArrayList(inst.successListeners);
				
				Iterator iterator = listeners.iterator();
				
				//itera listeners com o valor do resultado
				while(iterator.hasNext()) {
					currentListener = (ResultListener11)iterator.next();
					currentListener.onResult(value);
				}
				
			}
						
        }
		//failed result, throwable
		else {
			
			ResultTask inst = this.resultTask;
			
			Throwable tt = result.exception;
			synchronized (inst) {
				ResultListener11<Throwable> currentListener;
				ArrayList<ResultListener11<Throwable>> listeners = new ArrayList(inst.failureListeners);
				
				// se não encontra listeners de falha dá um log de erro
				if (listeners.isEmpty()) {
					Logger8.logOnceWithError("Lottie encountered an error but no failure listener was added:", tt);
				}
				//senão faz o loop no array list dos listeners
				else {
					Iterator iterator = listeners.iterator();
					
					//dispara listeners com a exceção gerada
					while(iterator.hasNext()) {
						currentListener = (ResultListener11<Throwable>)iterator.next();
						currentListener.onResult(tt);
					}
				}
			}
		}
        
    }
}
