package unnamed;

/**
 * The screen that hosts the email form and takes its results (the email data fragment).
 */
public interface EmailStepHost {
}
