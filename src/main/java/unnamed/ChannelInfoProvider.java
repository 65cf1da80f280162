package unnamed;

/**
 * Gives the channel node and the functionality id that requests of a screen are sent with.
 */
public interface ChannelInfoProvider {
    String getScreenTitle();

    String getFunctionality();
}
