/*
 * Sends log messages to Android's Log under the tag set in the constructor. The debug, info and
 * error overloads take one of two paths. Plain messages go through logIfLoggable. Messages with
 * arguments go through formatAndLog, which replaces each "{}" with the next argument. Both paths
 * check Log.isLoggable for the tag and level before doing any work. They end in printLog, which
 * adds a throwable's stack trace to the text and calls Log.println.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;

public class AndroidLogger extends AbstractLogger {
    public static final long serialVersionUID = -1227274521521287937L;

    public AndroidLogger(String name) {
        tag = name;
    }

    @Override
    public void debug(String msg, Object arg1, Object arg2) {
        formatAndLog(Log.DEBUG, msg, arg1, arg2);
    }

    @Override
    public void error(String msg, Throwable t) {
        logIfLoggable(Log.ERROR, msg, t);
    }

    @Override
    public void debug(String msg) {
        logIfLoggable(Log.DEBUG, msg, null);
    }

    @Override
    public void debug(String prepend, Object value) {
        formatAndLog(Log.DEBUG, prepend, value);
    }

    @Override
    public void error(String s, Object o) {
        formatAndLog(Log.ERROR, s, o);
    }

    @Override
    public void debug(final String msg, final Object... args) {
        formatAndLog(Log.DEBUG, msg, args);
    }

    @Override
    public void info(final String message) {
        logIfLoggable(Log.INFO, message, null);
    }

    /**
     * Performs no isLoggable check of its own, so callers must filter by level first, as
     * logIfLoggable and formatAndLog do.
     */
    public final void printLog(int logType, String msg, Throwable t) {
        if (t != null) {
            // there's nowhere to send throwable via methods such as Log.d
            // making sure throwable is maybe a little bit useful
            msg += "\n" + Log.getStackTraceString(t);
        }
        Log.println(logType, tag, msg);
    }

    /**
     * Builds the text by scanning the message from left to right for "{}" and filling each one
     * with the next argument. It also decides whether a trailing Throwable argument is passed on
     * as the throwable.
     */
    public final void formatAndLog(int level, String message, Object... arguments) {
        // Returns before any formatting when the level is disabled for this tag, so placeholder
        // substitution costs nothing for filtered messages.
        if (!Log.isLoggable(tag, level)) {
            return;
        }

        // Only the last argument can act as the throwable, and only if it is a Throwable instance.
        Throwable throwableCandidate = null;
        if (arguments != null && arguments.length != 0) {
            Object lastEntry = arguments[arguments.length - 1];
            if (lastEntry instanceof Throwable) {
                throwableCandidate = (Throwable) lastEntry;
            }
        }

        FormattedMessage fm;

        // A null message is passed through with no formatting at all.
        if (message == null) {
            fm = new FormattedMessage(null, arguments, throwableCandidate);
        } else {
            // When there are no arguments, the message is logged unchanged and no throwable is
            // attached.
            if (arguments == null) {
                fm = new FormattedMessage(message, null, null);
            } else {
                StringBuilder stringBuilder = new StringBuilder(message.length() + 50);
                String workingMessage = message;
                int length = arguments.length;
                int j = 0;
                int counter = 0;

                formatting:
                {
                    for (; counter < length; counter++) {
                        // j marks the first character of the message not yet copied into
                        // stringBuilder. Each search for "{}" starts from j.
                        int delimStart = workingMessage.indexOf("{}", j);
                        if (delimStart == -1) {
                            // If no "{}" appears anywhere in the message, it is used as is. If
                            // some text was already copied, the rest is appended instead. Either
                            // way the throwable candidate is kept, for example "x={}" with
                            // arguments [1, ex] gives "x=1" plus ex.
                            if (j == 0) {
                                fm = new FormattedMessage(workingMessage, arguments, throwableCandidate);
                            } else {
                                stringBuilder.append(workingMessage.substring(j, workingMessage.length()));

                                fm = new FormattedMessage(stringBuilder.toString(), arguments, throwableCandidate);
                            }
                            break formatting;
                        } else {
                            // A backslash just before "{}" escapes it. Two backslashes escape the
                            // backslash instead, so the placeholder is still filled.
                            boolean isEscapedDelimeter = (delimStart != 0 && workingMessage.charAt(delimStart - 1) == '\\');
                            boolean isDoubleEscaped = (delimStart >= 2 && workingMessage.charAt(delimStart - 2) == '\\');

                            if (isEscapedDelimeter) {
                                // Double escape: for "a\\{}b" with argument 5, one backslash is
                                // kept and the result is "a\5b".
                                if (isDoubleEscaped) {
                                    stringBuilder.append(workingMessage.substring(j, delimStart - 1));
                                    ArrayStringifier.appendTo(stringBuilder, arguments[counter], new HashMap<>());
                                    j = delimStart + 2;
                                } else {
                                    // Single escape: the argument is not consumed, because the
                                    // decrement cancels the loop's increment. The backslash is
                                    // dropped and "{" is written. Since j points at "}", that
                                    // brace is copied later as plain text. For example, "a\{}b"
                                    // with argument 5 gives "a{}b".
                                    counter--;
                                    stringBuilder.append(workingMessage.substring(j, delimStart - 1));
                                    stringBuilder.append('{');
                                    j = delimStart + 1;
                                }
                            } else {
                                // Copies the text before the placeholder, then writes the current
                                // argument in its place.
                                stringBuilder.append(workingMessage.substring(j, delimStart));
                                ArrayStringifier.appendTo(stringBuilder, arguments[counter], new HashMap<>());
                                j = delimStart + 2;
                            }
                        }
                    }

                    // Copies whatever follows the last placeholder that was handled.
                    stringBuilder.append(workingMessage.substring(j, workingMessage.length()));

                    // Reached only after the loop has run through every argument. At that point
                    // counter equals the argument count, so the second branch is taken. A
                    // Throwable used by a placeholder therefore appears only as text.
                    if (counter < arguments.length - 1) {
                        fm = new FormattedMessage(stringBuilder.toString(), arguments, throwableCandidate);
                    } else {
                        fm = new FormattedMessage(stringBuilder.toString(), arguments, null);
                    }
                }
            }


        }

        printLog(level, fm.message, fm.throwable);
    }

    /**
     * Used by the overloads that take no format arguments. The message is printed verbatim, with
     * the throwable's stack trace if there is one.
     */
    public final void logIfLoggable(int level, String msg, Throwable t) {
        if (Log.isLoggable(tag, level)) {
            printLog(level, msg, t);
        }
    }
}
