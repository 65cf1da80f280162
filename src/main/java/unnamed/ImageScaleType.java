/*
 * Two image scale modes, CenterCrop and CenterInside, for code that chooses how an image is
 * fitted.
 */
package unnamed;

public enum ImageScaleType {
    CenterCrop,
    CenterInside
}
