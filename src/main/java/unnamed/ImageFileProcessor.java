/*
 * Adds two helpers to ImageProcessor. One turns a RotatedBitmap into a readable JPEG stream whose
 * EXIF orientation holds the bitmap's rotation. The other encrypts a string with CryptoUtils and
 * returns it as Base64. Failure shows in the return value: null for the stream, and an empty
 * string with lastError set for encryption.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;

public final class ImageFileProcessor extends ImageProcessor {
	
	@SuppressLint("StaticFieldLeak")
	public final Context appContext;
	
	public ImageFileProcessor(@NonNull Context context, @NonNull BitmapSource bitmapSource, @NonNull Token2 token, @NonNull
			RecognizerBundleLauncher recognizerBundleLauncher, @NonNull ErrorHandler4 errorHandler) {
		super(token, bitmapSource, recognizerBundleLauncher, errorHandler);
		appContext = context;
	}

	// Writes the bitmap as a temporary JPEG tagged with its orientation and returns a stream over it.
	public final BufferedInputStream rotateAndStoreImage(RotatedBitmap rotatedBitmap) {
		File file = null;
		try {
			file = File.createTempFile("tmp_image", ".jpg");
			OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
			try {
				rotatedBitmap.bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
			} finally {
				// The JPEG must be flushed and closed before ExifInterface reopens the file by its
				// path.
				out.close();
			}

			ExifInterface exif = new ExifInterface(file.getAbsolutePath());
			String rot;
			// The rotation integer is written into the orientation tag as it is, with no mapping
			// to other values.
			rot = Integer.toString(rotatedBitmap.rotation);
			exif.setAttribute(ExifInterface.TAG_ORIENTATION, rot);
			exif.saveAttributes();
			// The stream is opened before the delete, so it can still read the data after the
			// file's name is removed.
			BufferedInputStream result = new BufferedInputStream(new FileInputStream(file));

			//noinspection ConstantConditions
			file.delete();
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			if (file != null) {
				file.delete();
			}
			return null;
		} catch (Error e) {
			if (file != null) {
				file.delete();
			}
			throw e;
		}
	}

	public final String encryptString(SecretKey key, String plain) {
		String ret;
		try {
			byte[] in = plain.getBytes("UTF-8");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			CryptoUtils.encrypt(new ByteArrayInputStream(in), key, out);
			ret = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
		}catch (GeneralSecurityException | IOException e){
			lastError = e;
			ret = "";
		}
		return ret;
	}

}
