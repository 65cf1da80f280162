/*
 * Resolves loggers by name, shortening each name to at most 23 characters, and caches one
 * AndroidLogger per shortened name in a concurrent map. resolve first shortens each dotted segment
 * to its first letter and falls back to trimTag when that is still too long.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class LoggerFactory implements ScreenResolver
{
    public final ConcurrentMap<String, Logger10> loggerMap;

    public LoggerFactory() {
        this.loggerMap = new ConcurrentHashMap<>();
    }

    /**
     * Keeps the last dotted segment when it fits, for example a.b.Foo gives Foo. Otherwise returns
     * '*' plus the last 22 characters, 23 in total. resolve calls it only for names longer than
     * 23, so the substring start is never negative.
     */
    public static String trimTag(final String originalName)
    {
        final int MAX_TAG_SIZE = 23;
        final int length = originalName.length();
        final int index = originalName.lastIndexOf('.');
        if (index!=-1 && length - (index+1) <= MAX_TAG_SIZE)
            return originalName.substring(index + 1);
        return CommonHelpers.newBuilderWithChar('*').append(originalName.substring(length - MAX_TAG_SIZE + 1)).toString();
    }

    @Override
    public Logger10 resolve(final String nameInput) {
        // A null input is cached under the literal name "null".
        var name = "null";
        if (nameInput != null)
        {
            final int length = nameInput.length();
            name = nameInput;
            final int MAX_TAG_SIZE = 23;
            if (length > MAX_TAG_SIZE)
            {
                // Shorten each package segment to its first letter, marking dropped letters with '*'
                final var optimizedName = new StringBuilder(MAX_TAG_SIZE + 3);
                int index = 0;
                int outputLength = 0;

                while (true)
                {
                    // Example: com.example.app.MainActivity has 28 characters. It gives c*.e*.a*.
                    // (9 characters), and 9 plus MainActivity's 12 is 21, so the result is
                    // c*.e*.a*.MainActivity.
                    final int separatorIndex = nameInput.indexOf('.', index);
                    if (separatorIndex == -1)
                    {
                        // An outputLength of 0 means the name had no dot, so it falls back to
                        // trimTag, as it also does when the prefix plus the last segment is over
                        // the limit.
                        name = ((outputLength==0 || outputLength+(length-index)>MAX_TAG_SIZE) ? trimTag(nameInput) : optimizedName.append(nameInput, index, length).toString());
                        break;
                    }
                    optimizedName.append(nameInput.charAt(index));
                    // A one-letter segment is kept as is, with no '*'.
                    if (separatorIndex - index > 1)
                        optimizedName.append('*');
                    optimizedName.append('.');
                    index = separatorIndex + 1;
                    outputLength = optimizedName.length();
                    if (outputLength > MAX_TAG_SIZE)
                    {
                        name = trimTag(nameInput);
                        break;
                    }
                }
            }
        }

        // Two threads may each build a logger for a new name, but putIfAbsent keeps the first one,
        // so every caller gets the same instance.
        var logger = this.loggerMap.get(name);
        if (logger == null)
        {
            logger = new AndroidLogger(name);
            var existing = this.loggerMap.putIfAbsent(name, logger);
            if (existing != null)
                logger = existing;
        }
        return logger;
    }
}
