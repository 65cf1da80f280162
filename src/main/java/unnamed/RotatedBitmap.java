package unnamed;

import android.graphics.Bitmap;

import com.microblink.blinkid.image.Image;

public final class RotatedBitmap 
{
	/** The bitmap instance. */
	public final Bitmap bitmap;
	
	/** 
	 * Orientation code derived from the image orientation.
	 * Either 0, 1, 3, 6 or 8.
	 */
	public final int rotation;
	
	public final int frameNumber;
	
	/**
	 * Rotated Bitmap
	 * 
	 * @param bitmap the bitmap instance
	 * @param rotation the orientation code of the bitmap.
	 */
	public RotatedBitmap( Bitmap bitmap, int rotation, int frameNumber )
	{
		super();
		this.bitmap = bitmap;
		this.rotation = rotation;
		this.frameNumber = frameNumber;
	}
	
	/**
	 * Creates a Rotated Bitmap from the image's bitmap and orientation.
	 * 
	 * @param image the source image
	 */
	public static RotatedBitmap fromImage( Image image, int frameNumber )
	{
		EasingType orientation = image.getImageOrientation();
		
		// Only the four orientations below change this value, so any other orientation, null
		// included, yields 0.
		int rotation = 0;
		
		if( orientation == EasingType.ORIENTATION_LANDSCAPE_RIGHT )
		{
			rotation = 1;
		}
		else if( orientation == EasingType.ORIENTATION_PORTRAIT_UPSIDE )
		{
			rotation = 8;
		}
		else if( orientation == EasingType.ORIENTATION_LANDSCAPE_LEFT )
		{
			rotation = 3;
		}
		else if( orientation == EasingType.ORIENTATION_PORTRAIT )
		{
			rotation = 6;
		}
		
		// The bitmap and frame number are stored as given; only the orientation is mapped to a
		// code.
		return new RotatedBitmap( image.convertToBitmap(), rotation, frameNumber );
	}
}
