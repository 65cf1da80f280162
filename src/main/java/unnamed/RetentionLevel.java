/*
 * Three retention levels in declaration order SOURCE, BINARY, RUNTIME, with ordinals 0, 1 and 2.
 */
package unnamed;

public enum RetentionLevel {

    SOURCE,
    BINARY,
    RUNTIME
}
