package unnamed;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.custom.autodebit.data.model.EftAccessions;

/**
 * Navigation actions out of the other-POS (stop debit) list: to the detail of one accession, to the
 * confirmation of a process over the selected accessions, and to the advanced search.
 */
public class AutodebitOtherPOSFragmentDirections {
    private AutodebitOtherPOSFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionAutodebitOtherPOSFragmentToAutodebitDetailFragment(@NonNull EftAccessions eftAccession) {
        return new AutodebitOtherPosToDetailDirections(eftAccession, null);
    }

    @NonNull
    public static NavDirections actionAutodebitOtherPOSFragmentToAutodebitVariousFragment(@NonNull String process, @NonNull EftAccessions[] autodebitsSelected) {
        return new AutodebitOtherPosDirections(process, autodebitsSelected);
    }

    @NonNull
    public static NavDirections actionAutodebitOtherPOSFragmentToAdvancedSearchFragment(@NonNull String status) {
        return new AutodebitOtherPosToAdvancedSearchDirections(status, null);
    }
}
