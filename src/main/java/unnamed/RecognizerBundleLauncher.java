/*
 * Reacts to a ready recognizer bundle by picking the first BlinkID single-side or multi-side
 * recognizer and building the matching result processor. It then starts an ImageFileProcessor with
 * the BitmapSource results, the transaction read from the context's transaction path, and this
 * object as its callback.
 */
package unnamed;

import android.content.Context;

import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.entities.recognizers.RecognizerBundle;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdMultiSideRecognizer;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdSingleSideRecognizer;

public final class RecognizerBundleLauncher implements BundleCallback {

  public Context context;
  public BitmapSource results;

  public RecognizerBundleLauncher(Context context) {
    this.results = new BitmapSource();
    this.context = context;
  }

  @Override
  public final void onBundleReady(RecognizerBundle bundle) {
    try {
      String pathTrans = JsonUtils.getTransactionPath(context);
      // The transaction is created before the scan, even when no usable recognizer is found.
      Token2 transaction = new Token2(pathTrans);
      ErrorHandler4 processor = null;

      // iterate through recognizers in bundle and find a proper recognizer we can use
      for (Recognizer recognizer : bundle.getRecognizers()) {
        // Bundle order decides: whichever supported type appears first wins, and later recognizers
        // are ignored.
        if (recognizer instanceof BlinkIdSingleSideRecognizer) {
          BlinkIdSingleSideRecognizer singleSide = (BlinkIdSingleSideRecognizer) recognizer;
          processor = JsonUtils.createSingleSideProcessor(singleSide, context);
          break;
        }
        if (recognizer instanceof BlinkIdMultiSideRecognizer) {
          BlinkIdMultiSideRecognizer multiSide = (BlinkIdMultiSideRecognizer) recognizer;
          processor = JsonUtils.createMultiSideProcessor(multiSide, context);
          break;
        }
      }
      // Without a single-side or multi-side recognizer, nothing is started.
      if (processor != null) {
        new ImageFileProcessor(context, results, transaction, this, processor).execute();
      }
    } catch (Exception e) {
      // failures are ignored
    }
  }
}
