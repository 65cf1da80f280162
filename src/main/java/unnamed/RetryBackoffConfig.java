/*
 * Groups public retry settings; only ms, max and factor start with non-zero defaults.
 */
package unnamed;

public class RetryBackoffConfig {
    public int attempts;
    public long ms = 100;
    public long max = 10000;
    public int factor = 2;
    public double jitter;
}
