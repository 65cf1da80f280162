/*
 * Holds the data for one capture upload and, when the response string arrives, reads its "status"
 * field into result. A status of 200 also copies toc_token and b64_resized into capture_token and
 * image, 434 and 999 are kept as given, and any other status or a read failure becomes 401. Every
 * path then calls interResponse with an empty string, so interResponse must be set before a
 * response comes, and the caller reads result inside that callback.
 */
package unnamed;

public class CaptureResponseHandler implements StringResultCallback {

    public String session_id;
    public String toc_token;
    public String side;
    public String type;
    public String correct_scan;
    public String url_bac;
    public byte[] b64_resized;

    public String capture_token;
    public byte[] image;

    public StringResultCallback interResponse;

    /**
     * Stays 0 until a response has been handled.
     */
    public int result;

    public CaptureResponseHandler(String session_id, String toc_token, String side, String type, String correct_scan, String url_bac, byte[] b64_resized) {
        this.session_id = session_id;
        this.toc_token = toc_token;
        this.side = side;
        this.type = type;
        this.correct_scan = correct_scan;
        this.url_bac = url_bac;
        this.b64_resized = b64_resized;
        this.result = 0;
    }

    @Override
    public void onResult(String response) {
        try {
            String status =new JsonObject(response).getString("status");
            if (status.equals("200")){
                capture_token =toc_token;
                image =b64_resized;
                result=200;
                this.interResponse.onResult("");
            } else if (status.equals("434")){
                this.result=434;
                this.interResponse.onResult("");
            } else if (status.equals("999")){
                this.result=999;
                this.interResponse.onResult("");
            } else {
                this.result=401;
                this.interResponse.onResult("");
            }
        } catch (WrappedException2 e) {
            e.printStackTrace();
            this.result=401;
            this.interResponse.onResult("");
        }
    }
}
