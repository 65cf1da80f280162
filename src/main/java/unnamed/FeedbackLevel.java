package unnamed;

/**
 * One row of a feedback table: message text (0 for none), icon, colour and the indicator level
 * shown with it.
 */
public class FeedbackLevel {
    public final int messageId;
    public final int iconId;
    public final int color;
    public final int level;

    public FeedbackLevel(int messageId, int iconId, int color, int level) {
        this.messageId = messageId;
        this.iconId = iconId;
        this.color = color;
        this.level = level;
    }
}
