/*
 * Token contract giving text, type and line, with reserved type and channel numbers.
 */
package unnamed;

public interface Token3
{
    int EPSILON = -2;
    int MIN_USER_TOKEN_TYPE = 1;
    int EOF = -1;
    int INVALID_TYPE = 0;
    int DEFAULT_CHANNEL = 0;
    int HIDDEN_CHANNEL = 1;
    int MIN_USER_CHANNEL_VALUE = 2;

    String getText();

    int getType();

    int getLine();

}
