package unnamed;

/**
 * Last text typed in a field watched by EditTextValueWatcher; one value shared by all of them.
 */
public final class EditTextState {
    public static String editTextValue;

    private EditTextState() {
    }
}
