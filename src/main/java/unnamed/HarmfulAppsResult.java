package unnamed;

/**
 * Result of the harmful apps query: its outcome and the apps found, in mResult.
 */
public class HarmfulAppsResult extends ResultHolder<HarmfulAppsResultData> {
}
