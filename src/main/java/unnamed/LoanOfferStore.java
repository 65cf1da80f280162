package unnamed;

/**
 * Keeps the pre-approved loan simulation of the global position carousel: the reply's
 * "loanSimulationTo" goes to the workflow context under "wf.loanSimulationTo". A failure is only
 * printed.
 */
public final class LoanOfferStore {
    public static final String WF_LOAN_SIMULATION = "wf.loanSimulationTo";

    public static void saveSimulation(JsonObject response) {
        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            JsonUtils.storeValue(response.get("loanSimulationTo"), WF_LOAN_SIMULATION, config.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
