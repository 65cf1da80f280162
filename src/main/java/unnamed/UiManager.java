package unnamed;

/**
 * The Melvalor part that renders campaigns; registered with the global context as the handler of
 * in-app message campaigns.
 */
public interface UiManager {
}
