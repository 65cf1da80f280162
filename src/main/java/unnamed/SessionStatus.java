package unnamed;

/**
 * How a recognizer session ended; travels in the session result as a Serializable.
 */
public enum SessionStatus {
    None,
    Completed,
    NoEnrollments,
    Error
}
