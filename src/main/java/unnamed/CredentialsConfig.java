/*
 * Holds the settings for an upload setup: a Cognito identity pool, account, role, region
 * (US_EAST_1 unless changed), retry delays (empty by default) and upload queues.
 */
package unnamed;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.veldenia.datalogging.UploadQueue;

public class CredentialsConfig {

    public String identityPoolId;
    public String accountId;
    public String roleArn;
    public Regions region = Regions.US_EAST_1;
    public int[] retryDelays = new int[0];
    public UploadQueue[] queues;

    /**
     * Only the pool id and region are used here; accountId and roleArn are not read.
     */
    public AWSCredentialsProvider createCredentialsProvider(Context context) {
        return new CognitoCachingCredentialsProvider(context, identityPoolId, region);
    }

}
