package unnamed;

/**
 * A recognizer session; views that show its progress register as its listeners.
 */
public class RecognitionSession {

    public interface RecognitionListener {
    }
}
