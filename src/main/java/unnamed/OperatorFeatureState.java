/*
 * Holds an executing operator, a channel and a feature id, and writes them as three JSON values.
 */
package unnamed;

public class OperatorFeatureState extends JsonBuilderBase
{
    public ExecutingOperatorBody executingOperatorId;
    public ChannelElement channel;
    public FeatureIdParams featureId;

    public OperatorFeatureState(final ExecutingOperatorBody executingOperatorId, final ChannelElement channel, final FeatureIdParams featureId) {
        this.executingOperatorId = executingOperatorId;
        this.channel = channel;
        this.featureId = featureId;
    }

    @Override
    public void buildJson() {
        this.putValue("executingOperatorId", this.executingOperatorId);
        // The channel field is written under the key "executingChannel", not "channel".
        this.putValue("executingChannel", this.channel);
        this.putValue("featureId", this.featureId);
    }
}
