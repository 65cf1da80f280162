/*
 * Builds request JSON carrying the customer's identification number and sex code, the image coding
 * type base64Fingerprint, and a one-element biometricDataList. The list item is built from the
 * face image file and the type SN.
 */
package unnamed;

public class IdentityFingerprintRequest extends JsonBuilderBase {

    public String identificationNumber;
    /**
     * The field is named sSexCodId while the constructor parameter is sSexCodeId; its value goes
     * to the sexCode.sSexCodeId path.
     */
    public String sSexCodId;
    public String faceImageFile;

    public IdentityFingerprintRequest(String identificationNumber, String sSexCodeId, String faceImageFile) {
        this.identificationNumber = identificationNumber;
        this.sSexCodId = sSexCodeId;
        this.faceImageFile = faceImageFile;
    }

    @Override
    public void buildJson() {

        JsonArray biometricDataList = new JsonArray();
        JsonObject biometricDataListItem = new JsonObject();
        JsonObject biometricData = new JsonObject();
        try {
            biometricData.D("faceImageFile", this.faceImageFile);
            biometricData.D("faceImageType", "SN");
            biometricDataListItem.D("biometricData", biometricData);
        } catch (WrappedException2 e) {
            e.printStackTrace();
        }
        biometricDataList.n(biometricDataListItem);

        putValue("customer.identificationNumber", this.identificationNumber);
        putValue("customer.basicIndividualData.sexCode.sSexCodeId", this.sSexCodId);
        putValue("generic.imageCodingType", "base64Fingerprint");
        putValue("biometricDataList", biometricDataList);
    }
}
