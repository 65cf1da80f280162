/*
 * Abstract base combining AbstractBase with ResumeScheduler; both constructors add no work beyond
 * the implicit superclass call.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseAuthenticator extends AbstractBase implements ResumeScheduler {
    public BaseAuthenticator() {
    }

    public BaseAuthenticator(DefaultConstructorMarker marker) {
    }
}
