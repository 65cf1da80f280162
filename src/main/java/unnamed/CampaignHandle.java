package unnamed;

/**
 * A campaign as handed to campaign handlers; Campaign is the implementation.
 */
public interface CampaignHandle {
}
