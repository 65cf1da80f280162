/*
 * Runnable that sets the back button's image to the animator's selected or default drawable,
 * chosen by a flag fixed at construction.
 */
package unnamed;

public class ImageSwapRunnable implements Runnable {
	public final DetectionOverlayController holder;
	/**
	 * True picks selectedDrawable; false picks defaultDrawable.
	 */
	public final boolean selected;

	public ImageSwapRunnable(DetectionOverlayController holder, boolean selected) {
		this.holder = holder;
		this.selected = selected;
	}

	@Override
	public void run() {
		if(selected) {
			DetectionOverlayController holder = this.holder;
			holder.backButton.setImageDrawable(holder.buttonAnimator.selectedDrawable);
			return;
		}
		DetectionOverlayController holder = this.holder;
		holder.backButton.setImageDrawable(holder.buttonAnimator.defaultDrawable);
	}
}
