package unnamed;

/**
 * Writes the user id of the given metadata into a request.
 */
public class UserDataHandler implements CrashController.PayloadWriterContract {

    public final UserMetadata userData;

    /**
     * The crash controller argument is not kept; only the metadata is stored.
     */
    public UserDataHandler(CrashController crashController, UserMetadata userMetadata) {
        this.userData = userMetadata;
    }

    /**
     * Writes the user id into the request.
     */
    @Override
    public void onRequest(final RequestBuilder requestBuilder) throws Exception {
        // Only the user id is written; the two other user values are passed as null.
        RequestWriterUtil.writeUser(requestBuilder, this.userData.userId, null, null);
    }
}
