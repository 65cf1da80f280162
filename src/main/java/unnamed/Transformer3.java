/*
 * A contract for turning a request event into a FatalErrorFactory and for rewriting an
 * EventInternal response.
 */
package unnamed;

public interface Transformer3 {

    FatalErrorFactory transformRequest(RequestEvent request);

    EventInternal transformResult(EventInternal response);
}
