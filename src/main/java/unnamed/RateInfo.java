/*
 * Plain data holder pairing a rate string with its days-range description.
 */
package unnamed;

public class RateInfo {
	public String rangeDaysDescription;
	public String rate;
}
