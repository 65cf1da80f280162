/*
 * Holds string keys and identifiers, and reads one configured principal amount from ConfigManager3
 * using the key built from the "to" constant and FUNCTIONALITY.
 */
package unnamed;

public class LoanRenovationConstants {
    public static final String WF_LOAN_RENNOVATIONFROM_LO_PRINCIPAL_AMOUNT = "wf.loanRennovationFrom.loPrincipalAmount";
    public static final String WF_LOAN_RENNOVATION_TO_LO_PRINCIPAL_AMOUNT = "wf.loanRennovationTo.loPrincipalAmount";
    public static final String FUNCTIONALITY = "RF-06-20";
    public static final String CHANNEL = "node106z@net.technisys.RF.06.20@PR.58@DB-MB-BI";

    public static String getLoanPrincipalAmount() {
        try {
            final ConfigManager3 configManager = ConfigManager3.getInstance();
            return (String) configManager.getValue(configManager.getKey(
                    WF_LOAN_RENNOVATION_TO_LO_PRINCIPAL_AMOUNT, FUNCTIONALITY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the lookup throws; the exception is printed and an empty string is
        // returned instead.
        return "";
    }
}
