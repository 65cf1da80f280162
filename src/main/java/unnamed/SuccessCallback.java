package unnamed;

/** Callback for a successful result. */
public interface SuccessCallback<ResultT> {

	/**
	 * Called with the successful result.
	 */
	void onSuccess(ResultT result);
}
