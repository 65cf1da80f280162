/*
 * Decides whether an event is accepted, given its report config and whether it came from a
 * service.
 */
package unnamed;

public interface EventFilter {

    boolean accept(ReportConfig config, boolean eventIsFromService);

}
