/*
 * Holds one shared instance wrapping a DefaultLoggerFactory, along with that factory's class name
 * and a requested API version string that is not final.
 */
package unnamed;

public class SlfLoggerFactory {

  public static final String loggerFactoryClassStr = DefaultLoggerFactory.class.getName();

  public final BaseLoggerFactory loggerFactory = new DefaultLoggerFactory();

  public static String REQUESTED_API_VERSION = "1.6.99";

  /**
   * The unique instance of this class.
   */
  public static final SlfLoggerFactory SINGLETON = new SlfLoggerFactory();

}
