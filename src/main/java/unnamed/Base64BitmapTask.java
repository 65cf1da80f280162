package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

/**
 * Tarea para decodificar una imagen en Base64 y crear el objeto Bitmap de manera asíncrona.
 *
 * AsyncTask to decode a Base64 image into a Bitmap object asynchronously.
 */
public class Base64BitmapTask extends AsyncTask<Integer, Void, Bitmap> {

	// Interfaz para recibir el resultado asincrónico de la decodificación.
	// Interface to receive the asynchronous result of the decoding.
	public interface BitmapListener {
		void onBitmapReady(@Nullable Bitmap bitmap);
	}

	final public String base64Str;
	final public BitmapListener listener;

	public Base64BitmapTask(String base64Str, BitmapListener listener) {
		this.base64Str = base64Str;
		this.listener = listener;
	}

	public static void decodeAsync(String base64Str, int outWidth, int outHeight, BitmapListener listener) {
		// THREAD_POOL_EXECUTOR lets several decodes run in parallel instead of queueing on
		// AsyncTask's serial default executor.
		new Base64BitmapTask(base64Str, listener).executeOnExecutor(THREAD_POOL_EXECUTOR, outWidth, outHeight);
	}

	/**
	 * Decodifica la imagen en segundo plano. El primer parámetro es el ancho y el segundo, opcional, el alto
	 * (0 si no se indica).
	 *
	 * Decodes the image in the background. The first parameter is the width and the optional second one the height
	 * (0 when missing).
	 */
	@Override
	protected Bitmap doInBackground(Integer... params) {
		int outWidth = params[0];
		// Height defaults to 0 when only the width is passed. An empty params array throws,
		// because the width is read outside the try.
		int outHeight = params.length > 1? params[1] : 0;
		Bitmap bitmap;
		try {
			bitmap = ImageDecoder.decodeBitmap(base64Str, outWidth, outHeight);
		} catch (Exception e) {
			e.printStackTrace();
			// Any decoding exception becomes a null bitmap, which the listener receives.
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * Llama al listener con el bitmap. Si es null, no lo podría decodificar, sino lo tendría disponible.
	 *
	 * Call the listener with the bitmap. If null, we couldn't decode it, otherwise it is available.
	 */
	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// Runs on the main thread. The listener is called without a null check.
		listener.onBitmapReady(bitmap);
	}
}
