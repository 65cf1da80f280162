/*
 * Holds a SafetyNet validation outcome as an integer validation result plus the CTS profile match
 * and basic integrity values as strings.
 */
package unnamed;

public class SafetynetValidationResponse {
    public String basicIntegrity;
    public String ctsProfileMatch;
    public int responseValidation;

    public SafetynetValidationResponse(int responseValidation, String ctsProfileMatch, String basicIntegrity) {
        this.responseValidation = responseValidation;
        this.ctsProfileMatch = ctsProfileMatch;
        this.basicIntegrity = basicIntegrity;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ValidateSafetynetResponse{");
        sb.append("responseValidation=");
        sb.append(this.responseValidation);
        sb.append(", ctsProfileMatch='");
        sb.append(this.ctsProfileMatch);
        sb.append('\'');
        sb.append(", basicIntegrity='");
        sb.append(this.basicIntegrity);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
