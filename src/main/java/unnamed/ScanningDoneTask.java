/*
 * Runnable that passes a finished scan stage to controller.d.onScanningDone and then calls m.a and
 * r. Unless f's activity is finishing, it also sets the side back to FIRST_SIDE and calls s, g.C
 * and y(100L) in that order.
 */
package unnamed;

import com.microblink.blinkid.fragment.overlay.blinkid.BaseBlinkIdOverlayController;

public class ScanningDoneTask implements Runnable {

    public final BaseBlinkIdOverlayController controller;
    public final StageResult stageResult;

    public ScanningDoneTask(BaseBlinkIdOverlayController controller, StageResult stageResult) {
        this.controller = controller;
        this.stageResult = stageResult;
    }

    @Override
    public void run() {
        controller.d.onScanningDone(this.stageResult);

        // This call and r run whether or not the activity is finishing.
        controller.m.a(controller.i(), controller.IlIllIlllI.IlIllIlIIl);

        controller.r();

        // do not process the result if activity is finishing
        if (!controller.f.getActivity().isFinishing()) {

            // start over with the first side
            controller.IlIlllllII = Side.FIRST_SIDE;
            controller.llIIlIIIll.IlIllIlIIl.clear();

            controller.s();
            controller.g.C(controller.l.a(controller.IlIlllllII));
            controller.y(100L);

        }
    }

}
