package unnamed;

/**
 * What the digital credit card screen asks of its host: leave the flow for the main screen.
 */
public interface OnDigitalCreditCardFragmentInteractionListener {

    void goToHome();
}
