/*
 * Lists the five pixel formats an image value can take, with ordinals in declaration order.
 */
package unnamed;

public enum PixelFormat {
    ALPHA_8, BGRA_8888, YUV_NV21, BGR, YUV_NV12;
}
