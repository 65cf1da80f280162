/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package unnamed;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;

@PublishedApi
@SinceKotlin(version = "1.4")
public final class InternalApiException extends RuntimeException {
}
