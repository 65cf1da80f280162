package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.view.recognition.RecognizerRunnerView;

/**
 * The torch button of the scan screen: shown only when the camera has a torch, a tap switches the
 * torch, and the button shows the icon of the state the torch is in.
 */
public class OverlayController {
    /** True while the torch is on. */
    public boolean flashController;
    @Nullable
    public ImageView torchButton;
    @Nullable
    public RecognizerRunnerView recognizerRunnerView;
    @Nullable
    public Drawable torchOffIcon;
    @Nullable
    public Drawable torchOnIcon;

    public void configure(@Nullable ImageView torchButton, @NonNull RecognizerRunnerView recognizerRunnerView, @Nullable Drawable torchOffIcon, @Nullable Drawable torchOnIcon) {
        this.torchButton = torchButton;
        this.recognizerRunnerView = recognizerRunnerView;
        this.torchOffIcon = torchOffIcon;
        this.torchOnIcon = torchOnIcon;
        this.flashController = false;
        if (torchButton == null) {
            return;
        }
        if (!recognizerRunnerView.isCameraTorchSupported()) {
            torchButton.setVisibility(View.GONE);
            return;
        }
        torchButton.setImageDrawable(torchOffIcon);
        torchButton.setVisibility(View.VISIBLE);
        torchButton.setOnClickListener(v -> setFlash(!flashController));
    }

    /** Asks the camera to switch the torch; the state and icon change only when the camera did. */
    public void setFlash(boolean on) {
        if (recognizerRunnerView == null || !recognizerRunnerView.setTorchState(on)) {
            return;
        }
        flashController = on;
        if (torchButton != null) {
            torchButton.setImageDrawable(on ? torchOnIcon : torchOffIcon);
        }
    }
}
