/*
 * Holds two named threads that are created and started once, when the single INSTANCE constant is
 * first initialized.
 */
package unnamed;

public enum CameraThreads {
    INSTANCE;

    public NamedThread baseCameraThread;

    public NamedThread fullResCameraThread;

    CameraThreads() {
        String baseCameraThreadName = "BaseCamera2Frame";
        NamedThread namedThread = new NamedThread(baseCameraThreadName);
        // Each thread is started before it is stored, so any code reading the field gets a running
        // thread.
        namedThread.start();
        this.baseCameraThread = namedThread;
        String fullResCameraThreadName = "Camera2FullResFrame";
        NamedThread namedThread2 = new NamedThread(fullResCameraThreadName);
        namedThread2.start();
        this.fullResCameraThread = namedThread2;
    }
}
