/*
 * Subscription observer that can also test whether a value matches.
 */
package unnamed;

public interface Matcher2<T> extends SubscriptionObserver<T> {
    boolean matches(T t);
}
