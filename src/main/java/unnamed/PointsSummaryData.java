/*
 * Request body for a points summary. Generic parameters and the system user are merged in as
 * objects, while the card array and the available-points string are stored as plain values.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class PointsSummaryData extends JsonBuilderBase {

    public GenericParamsBuilder generic;
    public JsonArray creditCards;
    public SystemUser systemUser;
    public String availablePoints;

    public PointsSummaryData(GenericParamsBuilder generic, JsonArray creditCards, SystemUser systemUser, String availablePoints) {
        this.generic = generic;
        this.creditCards = creditCards;
        this.systemUser = systemUser;
        this.availablePoints = availablePoints;
    }

    @Override
    public void buildJson() {
        mergeFrom("generic", generic);
        putValue("creditCards", creditCards);
        mergeFrom("systemUser", systemUser);
        // The dotted key is passed as a single string, unlike the single-word keys used for the
        // other fields.
        putValue("totalPoints.availablePoints", availablePoints);
    }
}
