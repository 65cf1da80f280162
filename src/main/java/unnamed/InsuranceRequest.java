/*
 * Request body that merges its email data and insurance record into the JSON under the keys email
 * and insurance.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Insurance;

public class InsuranceRequest extends JsonBuilderBase {

    public EmailData email;
    public Insurance insurance;

    public InsuranceRequest(EmailData email, Insurance insurance) {
        this.email = email;
        this.insurance = insurance;
    }

    @Override
    public void buildJson() {
        mergeFrom("email", email);
        mergeFrom("insurance", insurance);
    }

}
