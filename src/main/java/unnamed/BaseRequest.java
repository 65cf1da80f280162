package unnamed;

/**
 * The name some request parts use for JsonBuilderBase: a JSON part built by buildJson() through
 * putValue/mergeFrom.
 */
public abstract class BaseRequest extends JsonBuilderBase {
}
