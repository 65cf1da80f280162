/*
 * Runs a check through reflection and reports the outcome as a Result instead of throwing, so
 * callers get a message and, on failure, the error.
 */
package co.ralbevio.mobile.push.sdk.util;

import android.content.Context;

/**
 * Runs a named environment check: the class is loaded and its public static
 * {@code test(Context)} method called; the check passes when that returns without throwing.
 */
public class CompatibilityTest {

    public static Result runTest(Context context, String testClassName) {
        try {
            Class.forName(testClassName).getMethod("test", Context.class).invoke(null, context);
            return new Result(true, testClassName + " passed", null);
        } catch (java.lang.reflect.InvocationTargetException e) {
            return new Result(false, testClassName + " failed", e.getCause());
        } catch (ReflectiveOperationException | LinkageError e) {
            return new Result(false, testClassName + " could not be run", e);
        }
    }

    public static class Result {
        private final boolean passed;
        private final String message;
        private final Throwable error;

        public Result(boolean passed, String message, Throwable error) {
            this.passed = passed;
            this.message = message;
            this.error = error;
        }

        public boolean isPassed() {
            return passed;
        }

        public String getMessage() {
            return message;
        }

        public Throwable getError() {
            return error;
        }
    }
}
