package unnamed;

/**
 * Host of the marker filter list. MarkerFilterAdapter hands the changed filter list back to it
 * (MarkersFilterActivity).
 */
public interface MarkerFilterListener {
}
