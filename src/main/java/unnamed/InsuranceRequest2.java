/*
 * Holds the parts of an insurance request and, when buildJson runs, writes them into one JSON
 * body. The accessories array goes in as a value, and the email, insurance and vehicle objects are
 * each merged under their own key.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Insurance;

public class InsuranceRequest2 extends JsonBuilderBase {

    public JsonArray accessories;
    public EmailData email;
    public Insurance insurance;
    public Vehicle2 vehicle;

    public InsuranceRequest2(JsonArray accessories, EmailData email, Insurance insurance, Vehicle2 vehicle) {
        this.accessories = accessories;
        this.email = email;
        this.insurance = insurance;
        this.vehicle = vehicle;
    }

    @Override
    public void buildJson() {

        putValue("accessorys", accessories);
        mergeFrom("email", email);
        mergeFrom("insurance", insurance);
        mergeFrom("vehicle", vehicle);

    }
}
