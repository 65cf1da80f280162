/*
 * Keeps a string under the `CHECK_FUNCIONALITY` key in the context of `ConfigManager3`.
 * `loadFunctionality` returns the stored string, or the empty string if there is none, and
 * `saveFunctionality` appends to that value and writes it back.
 */
package unnamed;

public class FunctionalityPrefs {

    public static String CHECK_FUNCIONALITY = "CHECK_FUNCIONALITY";

    public static String loadFunctionality(){
        String actualFunctionality = "";
        try {
            if(ConfigManager3.getInstance().context.has(CHECK_FUNCIONALITY)){
                actualFunctionality = (String) ConfigManager3.getInstance().context.get(CHECK_FUNCIONALITY);
            }
        } catch (JsonException e) {
            // On JsonException the method returns the value loaded so far, which starts as the
            // empty string.
            e.printStackTrace();
        }

        return actualFunctionality;
    }

    public static void saveFunctionality(Functionality functionality){

        String actualFunctionality = loadFunctionality();
        // Appends the string form of `functionality`. Each save makes the stored value longer, and
        // saving the same value twice appends it twice.
        actualFunctionality+=functionality;

        JsonUtils.saveToContext(actualFunctionality, CHECK_FUNCIONALITY, ConfigManager3.getInstance().context);

    }
}
