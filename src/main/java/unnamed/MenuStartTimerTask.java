package unnamed;

import ar.bramevan.custom.saeta.ui.MenuStartFragment;

import java.util.TimerTask;

public final class MenuStartTimerTask extends TimerTask {

    // region Fields

    public final MenuStartFragment fragment;

    // endregion Fields

    // region Constructor

    public MenuStartTimerTask(final MenuStartFragment fragment) {

        super();

        this.fragment = fragment;
    }

    // endregion Constructor

    // region Implementations

    @Override
    public void run() {

        // Runs on the Timer's own thread, not the main thread, with the fragment given at
        // construction.
        this.fragment.launchSaetaMyQr();
    }

    // endregion Implementations

}
