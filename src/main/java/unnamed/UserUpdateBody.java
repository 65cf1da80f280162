package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

/**
 * Body of processAuthenticationToUserUpdate. The two channels and the two authentication sections
 * share their keys; their name attributes ("channelOperation", "currentAuthentication",
 * "newAuthentication") tell them apart, so each pair is written as a list under its key.
 */
public class UserUpdateBody extends JsonBuilderBase {

    public final ChannelElement currentChannel;
    public final ChannelElement operationChannel;
    public final AuthenticationSection currentAuthentication;
    public final AuthenticationSection newAuthentication;
    public final Customer customer;

    public UserUpdateBody(ChannelElement currentChannel, ChannelElement operationChannel, AuthenticationSection currentAuthentication,
                          AuthenticationSection newAuthentication, Customer customer) {
        this.currentChannel = currentChannel;
        this.operationChannel = operationChannel;
        this.currentAuthentication = currentAuthentication;
        this.newAuthentication = newAuthentication;
        this.customer = customer;
    }

    @Override
    public void buildJson() {
        putValue("channel", rootsOf(currentChannel, operationChannel));
        putValue(AuthenticationSection.ROOT_PATH, rootsOf(currentAuthentication, newAuthentication));
        mergeFrom(Customer.ROOT_PATH, customer);
    }

    /** The root entry of each built part, in order. */
    private JsonArray rootsOf(JsonBuilderBase first, JsonBuilderBase second) {
        JsonArray list = new JsonArray();
        for (JsonBuilderBase<?> part : new JsonBuilderBase<?>[]{first, second}) {
            part.buildJson();
            try {
                if (part.json.keyList() != null && !part.json.keyList().isEmpty()) {
                    list.add(part.json.getValue(part.json.keyList().get(0)));
                }
            } catch (JsonException e) {
                // Like mergeFrom: a part that cannot be read is printed and left out.
                e.printStackTrace();
            }
            // Attributes on the same path (the two name attributes) are kept side by side.
            for (java.util.Map.Entry<String, java.util.HashSet<XmlNode.Attribute2>> entry : part.mAttributes.entrySet()) {
                for (XmlNode.Attribute2 attribute : entry.getValue()) {
                    addAttribute(entry.getKey(), attribute);
                }
            }
        }
        return list;
    }
}
