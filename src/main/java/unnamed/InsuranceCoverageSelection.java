/*
 * Pairs an insurance coverage with a flag marking whether it is selected; both fields are public
 * and can change after construction.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.InsuranceCoverage;

public class InsuranceCoverageSelection {
    public InsuranceCoverage insuranceCoverage;
    public boolean isSelected;

    public InsuranceCoverageSelection(InsuranceCoverage insuranceCoverage, boolean isSelected) {
        this.insuranceCoverage = insuranceCoverage;
        this.isSelected = isSelected;
    }
}
