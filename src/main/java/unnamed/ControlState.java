package unnamed;

/**
 * State of the e-check issue controls for the selected account. Available carries the limits read
 * from the accountECheckIssue reply; Hidden means no controls apply.
 */
public abstract class ControlState {

    public static final class Initial extends ControlState {
        public static final Initial INSTANCE = new Initial();

        private Initial() {
        }
    }

    public static final class Hidden extends ControlState {
        public static final Hidden INSTANCE = new Hidden();

        private Hidden() {
        }
    }

    public static final class Failure extends ControlState {
    }

    public static final class Available extends ControlState {
        public final boolean issueControlAvailable;
        public final boolean amountControlAvailable;
        public final String amountAvailable;
        public final String availableEcheck;

        public Available(boolean issueControlAvailable, boolean amountControlAvailable, String amountAvailable, String availableEcheck) {
            this.issueControlAvailable = issueControlAvailable;
            this.amountControlAvailable = amountControlAvailable;
            this.amountAvailable = amountAvailable;
            this.availableEcheck = availableEcheck;
        }
    }
}
