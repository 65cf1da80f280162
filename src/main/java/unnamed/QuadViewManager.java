/*
 * Relays document-detection results from the scanner to the quad overlay held in runner.
 * onDetectionResult either passes only the status on, or scales the detected unit quad to view
 * pixels for the host orientation. In that second case it stores the quad, gives its IllIIIIllI
 * one of two runner values chosen from the status, and posts a QuadViewUpdater when needed.
 * onConfigurationChanged keeps the runner's orientation in step with the RecognizerRunnerView and
 * must follow the view's own call.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.microblink.blinkid.geometry.Point;
import com.microblink.blinkid.geometry.Quadrilateral;
import com.microblink.blinkid.secured.lIlIIIIIll;
import com.microblink.blinkid.view.recognition.RecognizerRunnerView;

public class QuadViewManager {

    @NonNull
    public lIlIIIIIll runner;

    public QuadViewManager(@NonNull lIlIIIIIll runner) {
        this.runner = runner;
    }

    /**
     * Fail current recognition.
     */
    @AnyThread
    public void failRecognition() {
        runner.b(DocumentScanStatus.FAIL);
    }

    /**
     * Update detection result. This will schedule quad view update with the given detection result.
     *
     * @param result the detection result to use
     */
    @AnyThread
    public void onDetectionResult(@NonNull TransformedQuadrilateral result) {
        // When result.quadrilateral.b() is true, only the status reaches runner.b and no quad is
        // built.
        if (result.quadrilateral.b()) {
            runner.b(result.detectionStatus);
        } else {
            lIlIIIIIll quadView = runner;
            Quadrilateral quadrilateral = result.getMappedQuadrilateral();
            DocumentScanStatus status = result.detectionStatus;
            // Nothing is stored or posted unless lIlllIlIlI is set on the runner.
            if (quadView.lIlllIlIlI) {
                Quadrilateral unitQuad = quadrilateral.a();
                ScanLogger.log(QuadViewManager.class,
                        "Building quad from unit quad {} and view size ({}x{}) in host activity orientation {}.",
                        unitQuad, quadView.IllIIIllII, quadView.llIIIlllll, quadView.IlIIlllIIl);
                Point point1 = unitQuad.llIIlIlIIl;
                Point point2 = unitQuad.IlIllIlIIl;
                Point point3 = unitQuad.IllIIIllII;
                Point point4 = unitQuad.llIIIlllll;
                // reverse portrait (9) and reverse landscape (8) flip the unit quad
                int orientation = quadView.IlIIlllIIl;
                if (orientation == 9 || orientation == 8) {
                    point1 = point1.e(1.0F, 1.0F);
                    point2 = point2.e(1.0F, 1.0F);
                    point3 = point3.e(1.0F, 1.0F);
                    point4 = point4.e(1.0F, 1.0F);
                }
                orientation = quadView.IlIIlllIIl;
                Quadrilateral viewQuad;
                // portrait orientations (1, 9) swap the axes
                if (orientation != 1 && orientation != 9) {
                    // Non-portrait mapping scales x by IllIIIllII and y by llIIIlllll, the view
                    // size named in the log line. A unit point (0.25, 0.1) in a 1000x2000 view
                    // lands at (250, 200).
                    viewQuad = new Quadrilateral(
                            new Point(point1.llIIlIlIIl * quadView.IllIIIllII, point1.IlIllIlIIl * quadView.llIIIlllll),
                            new Point(point2.llIIlIlIIl * quadView.IllIIIllII, point2.IlIllIlIIl * quadView.llIIIlllll),
                            new Point(point3.llIIlIlIIl * quadView.IllIIIllII, point3.IlIllIlIIl * quadView.llIIIlllll),
                            new Point(point4.llIIlIlIIl * quadView.IllIIIllII, point4.IlIllIlIIl * quadView.llIIIlllll));
                } else {
                    // Portrait mapping swaps axes and mirrors the old y: x becomes (1 - y) times
                    // IllIIIllII and y becomes x times llIIIlllll. The point (0.25, 0.1) in a
                    // 1000x2000 view lands at (900, 500).
                    viewQuad = new Quadrilateral(
                            new Point((1.0F - point1.IlIllIlIIl) * quadView.IllIIIllII, point1.llIIlIlIIl * quadView.llIIIlllll),
                            new Point((1.0F - point2.IlIllIlIIl) * quadView.IllIIIllII, point2.llIIlIlIIl * quadView.llIIIlllll),
                            new Point((1.0F - point3.IlIllIlIIl) * quadView.IllIIIllII, point3.llIIlIlIIl * quadView.llIIIlllll),
                            new Point((1.0F - point4.IlIllIlIIl) * quadView.IllIIIllII, point4.llIIlIlIIl * quadView.llIIIlllll));
                }
                quadView.IlIllIlllI = viewQuad;
                // SUCCESS, or any status other than FAIL while lIIIIIlIlI is set, selects
                // IllIIlIIII. FAIL, or a non-success status while lIIIIIlIlI is clear, selects
                // lllIlIlIIl.
                if (status != DocumentScanStatus.SUCCESS && (status == DocumentScanStatus.FAIL || !quadView.lIIIIIlIlI)) {
                    viewQuad.IllIIIIllI = quadView.lllIlIlIIl;
                } else {
                    viewQuad.IllIIIIllI = quadView.IllIIlIIII;
                }
                // A QuadViewUpdater is posted to lllllIlIll only when IllIIIIllI and IIlIIIllIl
                // differ. Equal values skip the post.
                if (quadView.IllIIIIllI != quadView.IIlIIIllIl) {
                    quadView.lllllIlIll.post(new QuadViewUpdater(quadView));
                }
            }
        }
    }

    /**
     * Notify the {@link QuadViewManager} that underlying {@link RecognizerRunnerView} has switched to a different
     * configuration.
     *
     * Note: always call this method after calling same method on {@link RecognizerRunnerView}
     */
    @MainThread
    public void onConfigurationChanged(@NonNull RecognizerRunnerView recognizerView, @NonNull Configuration newConfig) {
        // Checks that the view's resources already report the new orientation, which holds only
        // after the view has handled the change. Otherwise it throws.
        if (recognizerView.getContext().getResources().getConfiguration().orientation != newConfig.orientation) {
            throw new IllegalStateException("You must first call changeConfiguration on recognizerView and then on QuadViewManager");
        }
        // Passes the view's host screen orientation to the runner for later quad mapping.
        runner.setHostActivityOrientation(recognizerView.getHostScreenOrientation());
    }

    /**
     * Leaves runner null. The other methods dereference it, so it has to be assigned before any of
     * them is called.
     */
    public QuadViewManager() {
    }
}
