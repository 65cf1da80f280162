/*
 * Builds a request that holds a channel and a person type, each created from a mnemonic string
 * passed to the constructor. buildJson then hands both objects to mergeFrom under the keys
 * "channel" and "personType".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.PersonType;

public class ChannelPersonRequest extends JsonBuilderBase {
    public ChannelElement channel;
    public PersonType personType;

    public ChannelPersonRequest(String channelMnemonic, String personTypeMnemonic) {
        ChannelElement channel = new ChannelElement();
        channel.mnemonic = channelMnemonic;
        this.channel = channel;
        PersonType person = new PersonType();
        person.setMnemonic(personTypeMnemonic);
        this.personType = person;
    }

    @Override
    public void buildJson() {

        mergeFrom("channel", this.channel);
        mergeFrom("personType", this.personType);
    }

}
