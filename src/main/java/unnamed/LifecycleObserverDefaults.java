/*
 * Holds static no-op versions of the six DefaultLifecycleObserver callbacks, each taking the
 * observer and its lifecycle owner as explicit parameters. None reads its arguments or changes any
 * state, so calling any of them, in any order or number, has no effect.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Final with only static members, so it is called directly and never subclassed.
 */
public final class LifecycleObserverDefaults {

    /**
     * @see DefaultLifecycleObserver#onCreate(LifecycleOwner)
     */
    public static void $default$onCreate(DefaultLifecycleObserver observer, LifecycleOwner owner) { }

    /**
     * @see DefaultLifecycleObserver#onDestroy(LifecycleOwner)
     */
    public static void $default$onDestroy(DefaultLifecycleObserver observer, LifecycleOwner owner) { }

    /**
     * @see DefaultLifecycleObserver#onPause(LifecycleOwner)
     */
    public static void $default$onPause(DefaultLifecycleObserver observer, LifecycleOwner owner) { }

    /**
     * @see DefaultLifecycleObserver#onResume(LifecycleOwner)
     */
    public static void $default$onResume(DefaultLifecycleObserver observer, LifecycleOwner owner) { }

    /**
     * @see DefaultLifecycleObserver#onStart(LifecycleOwner)
     */
    public static void $default$onStart(DefaultLifecycleObserver observer, LifecycleOwner owner) { }

    /**
     * @see DefaultLifecycleObserver#onStop(LifecycleOwner)
     */
    public static void $default$onStop(DefaultLifecycleObserver observer, LifecycleOwner owner) { }

}
