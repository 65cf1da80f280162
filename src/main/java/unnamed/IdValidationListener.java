/*
 * Validates the customer's identity during a password change. When the first receipt arrives, a
 * second identity request is sent. If that succeeds, the password change is completed for the
 * captured ID number. An error at either step is reported to the owner's listener as a login
 * result.
 */
package unnamed;

public class IdValidationListener implements ReceiptCallback {

	public final ChangePasswordFragment owner;
	/**
	 * This is the ID number given to the constructor, which can differ from the owner's
	 * mCustomerIdentificationNumber used to build the request.
	 */
	public final String idNumber;

	public IdValidationListener(ChangePasswordFragment owner, String idNumber) {
		this.owner = owner;
		this.idNumber = idNumber;
	}

	@Override
	public void onError(JsonObject receipt) {
		// Errors from the first step and from the second step reach the listener with the same
		// flags: null, true, false.
		owner.mListener.onLoginResult(receipt, null, true, false);
	}

	@Override
	public void onReceiptReady(JsonObject receipt) {
		ReceiptCallback callback = new ReceiptCallback() {

			@Override
			public void onError(JsonObject receiptError) {
				owner.mListener.onLoginResult(receiptError, null, true, false);
			}

			@Override
			public void onReceiptReady(JsonObject receiptRenaperSuccess) {
				ChangePasswordFragment.onPasswordChanged(owner, idNumber);
			}
		};

		String idNum = owner.mCustomerIdentificationNumber;
		String idType = owner.mIdTypeIdentifications;
		String userId = owner.mUserId;
		// The constructor takes the ID type before the ID number, the reverse of the order in
		// which the locals are read above.
		CustomerTocRenaperRequest request = new CustomerTocRenaperRequest(idType, idNum, 0, true, userId);
		RenaperResultRouter router = new RenaperResultRouter(callback);
		// The router passes the result to the inner callback, so completion or failure is handled
		// there asynchronously.
		request.execute(router);
	}
}
