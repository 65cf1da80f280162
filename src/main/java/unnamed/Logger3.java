/*
 * Process-wide logger whose level and output consumer are static and can be swapped, and whose log
 * method formats a tagged message and passes it to the consumer.
 */
package unnamed;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class Logger3 {
    public static final Logger3 INSTANCE = new Logger3();
    @NotNull
    public static LogLevel currentLevel = LogLevel.WARNING;
    @NotNull
    public static StringCallback logConsumer = (StringCallback)(new ConsoleWarningLogger());

    public final void log(@NotNull String tag, @NotNull String message, @NotNull Object... args) {
        // A message goes out only when currentLevel compares at or above WARNING.
        if (this.currentLevel.compareTo(LogLevel.WARNING) >= 0) {
            StringCallback consumer = logConsumer;
            // The tag and message together form a String.format pattern, so a literal % in either
            // needs %%; for example tag "Net", message "took %d ms" and argument 5 give "[Net]
            // took 5 ms".
            String pattern = "[" + tag + "] " + message;
            Object[] argsCopy = Arrays.copyOf(args, args.length);
            String formatted = String.format(pattern, Arrays.copyOf(argsCopy, argsCopy.length));
            consumer.onResult(formatted);
        }

    }
}
