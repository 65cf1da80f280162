package unnamed;

/**
 * All behaviour comes from BaseLoader, bound to the RatesRequest and RatesResponse types.
 */
public class RatesLoader extends BaseLoader<RatesRequest, RatesResponse> {

}
