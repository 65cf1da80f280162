package unnamed;

/**
 * Functionalities recorded under CHECK_FUNCIONALITY by FunctionalityPrefs.saveFunctionality; the
 * constant's name is what gets appended to the stored string.
 */
public enum Functionality {
    TOKEN,
    NO_TOKEN_SECURITY_QUESTIONS,
    SECURITY_QUESTIONS
}
