package unnamed;

/**
 * Makes the instance it stands for (see SingleThreadExecutorFactory).
 */
public interface InstanceProvider {
    Object provide();
}
