package unnamed;

/**
 * Source of the insurance screens' data. The view models keep it to tell that a source is set;
 * the requests themselves go out through ServiceCaller.
 */
public interface InsuranceRepository {

    /** The source backed by the bank's services. */
    final class Default implements InsuranceRepository {
    }
}
