package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * What the global position's MODO panel asks of its host: open one of the wallet sections, or
 * the MODO dashboard. GlobalPositionActivity is the host; GlobalPositionFragment requires it on
 * attach.
 */
public interface ModoListener {

    void onHomeSectionClick(@NotNull HomeSection section);

    void openModoDashboard();
}
