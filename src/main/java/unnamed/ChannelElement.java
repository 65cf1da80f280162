package unnamed;

/**
 * The "channel" part of a request: the channel's mnemonic at channel.identificationChannel.mnemonic.
 * The mnemonic can be set on the field or written at its dotted path with any of the setters.
 */
public class ChannelElement extends JsonBuilderBase {

    public static final String MNEMONIC_PATH = "channel.identificationChannel.mnemonic";

    public String mnemonic;

    @Override
    public void buildJson() {
        // A null mnemonic writes nothing, so a value set at the path stays.
        putValue(MNEMONIC_PATH, this.mnemonic);
    }

    public void setValue(String path, Object value) {
        putValue(path, value);
    }

    public void setField(String path, Object value) {
        putValue(path, value);
    }

    public void setChannelPathValue(String path, Object value) {
        putValue(path, value);
    }
}
