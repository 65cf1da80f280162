package unnamed;

import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * One page of the automatic-debit reversal history, with the cursor of the next page in metadata.
 */
public final class AutodebitHistoryResponse {
    @SerializedName("metadata")
    public Metadata metadata;

    @SerializedName("eftAccessions")
    public ArrayList<EftAccessionsReversaHist> autodebitList = new ArrayList<>();
}
