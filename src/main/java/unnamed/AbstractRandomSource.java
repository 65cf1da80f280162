/*
 * An abstract source of random ints with one shared default. defaultRandom is taken once from
 * RandomImplementations.IMPLEMENTATIONS when the class initializes. The Default companion forwards
 * each nextInt call to it, and subclasses supply their own nextInt.
 */
package unnamed;

import java.io.Serializable;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SinceKotlin(version = "1.3")
public abstract class AbstractRandomSource {

    @NotNull
    public static final DefaultCompanion Default = new DefaultCompanion(null);

    @NotNull
    public static final AbstractRandomSource defaultRandom = RandomImplementations.IMPLEMENTATIONS.getImplementation();

    /**
     * Default source of randomness; delegates to {@link #defaultRandom}.
     */
    public static final class DefaultCompanion extends AbstractRandomSource implements Serializable {

        public DefaultCompanion(DefaultConstructorMarker marker) {
        }

        @Override
        public int nextInt() {
            // This reads defaultRandom at call time, so its value is the one set during class
            // initialization.
            return defaultRandom.nextInt();
        }

    }

    public abstract int nextInt();

}
