package unnamed;

/**
 * The "scope" of an alert request or acknowledgement: the channel the alerts belong to.
 * Only the value under "scope" is merged into the enclosing request.
 */
public class AcknowledgeInfo extends JsonBuilderBase {
    public String channel;

    public AcknowledgeInfo(String channel) {
        this.channel = channel;
    }

    @Override
    public void buildJson() {
        putValue("scope.channel.mnemonic", this.channel);
    }
}
