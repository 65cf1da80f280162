/*
 * Handles a server response string by reading its status field, recording a numeric result and
 * then signalling interResponse with an empty string. interResponse must be assigned before
 * onResult runs.
 */
package unnamed;

public class LivenessRequest implements StringCallback2 {
	public String endpoint;
	public byte[] image;
	public StringCallback2 interResponse;
	public String liveness_token;
	/**
	 * The signal carries no data, so the receiver reads this field for the outcome.
	 */
	public int result;
	public String session_id;

	public LivenessRequest(byte[] image, String session_id, String liveness_token, String endpoint) {
		this.image = image;
		this.session_id = session_id;
		this.liveness_token = liveness_token;
		this.endpoint = endpoint;
	}

	@Override
	public void onResult(String response) {
		try {
			String status = new JsonObject(response).getString("status");
			// Status "200" maps to 200, "434" to 434, and any other status or a JSON parse failure
			// to 401; e.g. status "500" gives 401.
			if(status.equals("200")) {
				this.liveness_token = this.liveness_token;
				this.image = this.image;
				this.result = 200;
				this.interResponse.onResult("");
			} else if(status.equals("434")) {
				this.result = 434;
				this.interResponse.onResult("");
			} else {
				this.result = 401;
				this.interResponse.onResult("");
			}
		} catch(JsonException e) {
			e.printStackTrace();
			this.result = 401;
			this.interResponse.onResult("");
		}
	}
}
