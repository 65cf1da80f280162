package unnamed;

/**
 * The screen that hosts an SMS challenge form and takes its results (the SMS challenge fragment).
 */
public interface OnInsertCompleteListener {
}
