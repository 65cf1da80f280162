/*
 * Lists three kinds of version: language, compiler and API.
 */
package unnamed;

import kotlin.SinceKotlin;

@SinceKotlin(
    version = "1.2"
)
public enum VersionKind {

    LANGUAGE_VERSION,
    COMPILER_VERSION,
    API_VERSION;

    private VersionKind() {
    }
}
