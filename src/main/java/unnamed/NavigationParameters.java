package unnamed;

/**
 * What a challenge screen (SMS, e-mail) hands back when it completes, and what its navigator
 * passes on to the next step.
 */
public abstract class NavigationParameters {
}
