/*
 * Encodes UPC-A by putting a 0 in front of the contents and passing them to an EAN-13 writer,
 * since UPC-A is EAN-13 with a leading zero.
 */
package unnamed;

import java.util.Map;

public final class UpcAWriter implements BarcodeWriter {

    public final Ean13Writer subWriter = new Ean13Writer();

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws ProcessingException {
        // Any format other than UPC_A is rejected before encoding.
        if (format != BarcodeFormat.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
        }
        // For example, the contents "12345678901" are passed on as "012345678901".
        return this.subWriter.encode("0".concat(String.valueOf(contents)), BarcodeFormat.EAN_13, width, height, hints);
    }
}
