/*
 * Request message for the processEmailInsuranceCertificate service, version 1.0, whose body wraps
 * the email data and insurance given to the constructor; the metadata and security sections are
 * null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Insurance;

public class ProcessEmailInsuranceCertificateRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processEmailInsuranceCertificate";
    public static final String VERSION = "1.0";

    public InsuranceRequest body;

    public ProcessEmailInsuranceCertificateRequest(EmailData emailData, Insurance insurance) {
        // The body is built once at construction, and getBody returns that same object.
        body = new InsuranceRequest(emailData, insurance);
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
