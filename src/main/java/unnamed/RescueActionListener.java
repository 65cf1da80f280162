package unnamed;

/**
 * Four rescue actions, distinguished only by their order.
 */
public interface RescueActionListener {
    void onFirstAction();
    void onSecondAction();
    void onThirdAction();
    void onFourthAction();
}
