/*
 * Gathers the layout resource ids of the BlinkID scanning library into one holder of public int
 * constants, so other code can refer to scan screens, camera overlays, dialogs and small views
 * without importing the library's generated R class. Each field is read once, when this class is
 * first initialized, from the library's R.layout. No field is changed afterwards.
 */
package unnamed;

import androidx.annotation.LayoutRes;

/**
 * Holds only static constants and declares no constructor, so Java supplies a public default one.
 * Nothing in the class needs an instance.
 */
public final class BlinkIdLayouts {

	@LayoutRes
	public static final int scanActivityLayout = com.microblink.blinkid.library.R.layout.mb_blinkid_activity_scan;

	@LayoutRes
	public static final int cameraPermissionOverlayLayout = com.microblink.blinkid.library.R.layout.mb_blinkid_camera_permission_overlay;

	@LayoutRes
	public static final int defaultCameraOverlayLayout = com.microblink.blinkid.library.R.layout.mb_blinkid_default_camera_overlay;

	@LayoutRes
	public static final int defaultCameraOverlayWithStatusLayout = com.microblink.blinkid.library.R.layout.mb_blinkid_default_camera_overlay_with_status;

	@LayoutRes
	public static final int blinkCardResultsActivityLayout = com.microblink.blinkid.library.R.layout.mb_blinkid_activity_blink_card_results;

	@LayoutRes
	public static final int blinkCardOverlayLayout = com.microblink.blinkid.library.R.layout.mb_blinkid_overlay_blink_card;

	@LayoutRes
	public static final int blinkIdOverlayLayout = com.microblink.blinkid.library.R.layout.mb_blinkid_overlay_blink_id;

	@LayoutRes
	public static final int verificationDocumentCameraOverlayLayout = com.microblink.blinkid.library.R.layout.mb_blinkid_verification_document_camera_overlay;

	@LayoutRes
	public static final int segmentScanOverlayLayout = com.microblink.blinkid.library.R.layout.mb_blinkid_overlay_segment_scan;

	@LayoutRes
	public static final int segmentScanContentLayout = com.microblink.blinkid.library.R.layout.mb_blinkid_overlay_segment_scan_content;

	@LayoutRes
	public static final int documentCaptureOverlayLayout = com.microblink.blinkid.library.R.layout.mb_blinkid_overlay_document_capture;

	@LayoutRes
	public static final int cameraSplashLayout = com.microblink.blinkid.library.R.layout.mb_blinkid_camera_splash;

	@LayoutRes
	public static final int snackbarContentLayout = com.microblink.blinkid.library.R.layout.mb_blinkid_snackbar_content;

	@LayoutRes
	public static final int blinkCardErrorDialogLayout = com.microblink.blinkid.library.R.layout.mb_blinkid_dialog_blinkcard_eror;

	@LayoutRes
	public static final int labeledEditTextLayout = com.microblink.blinkid.library.R.layout.mb_blinkid_view_labeled_edit_text;

	@LayoutRes
	public static final int roiOverlayLayout = com.microblink.blinkid.library.R.layout.mb_blinkid_roi_overlay;

	@LayoutRes
	public static final int onboardingPageFragmentLayout = com.microblink.blinkid.library.R.layout.mb_blinkid_fragment_onboarding_page;

	@LayoutRes
	public static final int introductionDialogLayout = com.microblink.blinkid.library.R.layout.mb_blinkid_dialog_introduction;

	@LayoutRes
	public static final int onboardingDialogLayout = com.microblink.blinkid.library.R.layout.mb_blinkid_dialog_onboarding;
}
