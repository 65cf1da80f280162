/*
 * Constants for a continuation's resume decision: the integer states undecided, suspended and
 * resumed, plus a named token object for resumption.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class ResumeState {

    @NotNull
    @JvmField
    public static final TypeParameterName RESUME_TOKEN = new TypeParameterName("RESUME_TOKEN");
    public static final int RESUMED = 2;
    public static final int SUSPENDED = 1;
    public static final int UNDECIDED = 0;

}
