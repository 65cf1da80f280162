package unnamed;

/**
 * The resend countdown ran out (OtpPresenter's timer dispatches it): the concrete form of
 * StepMapper, which gives the code step a StepOptions resend status so the screen offers to send
 * the code again. It carries nothing, so every instance equals every other.
 */
public final class CountdownFinished extends StepMapper {

    @Override
    public boolean equals(Object o) {
        return o instanceof CountdownFinished;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "StepMapper{}";
    }
}
