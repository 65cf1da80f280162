package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a debit card: its operation permission and the branch that issued it.
 */
public class DebitCardPermissions {
    @Expose
    @SerializedName("customerOperationPermission")
    public CustomerOperationWrapper customerOperationPermission;
    @Expose
    @SerializedName("branch")
    public InstitutionWrapper branch;
}
