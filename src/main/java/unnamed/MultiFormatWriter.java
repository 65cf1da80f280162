/*
 * Each call builds a new writer for the requested format and hands it the same arguments.
 */
package unnamed;

import java.util.Map;

/**
 * Выбирает кодировщик по формату штрих-кода и передаёт ему кодирование.
 */
public final class MultiFormatWriter implements Writer {

    @Override
    public BitMatrix encode(String contents,
                      BarcodeFormat format,
                      int width,
                      int height,
                      Map<EncodeHintType,?> hints) throws WriterException {

        Writer writer ;

        // The choice depends on the declaration order of BarcodeFormat, so reordering its
        // constants would send a format to a different writer. Ordinals 9, 12 and 13, and any
        // ordinal above 15, fall to the default case and throw IllegalArgumentException.
        switch (format.ordinal()) {
            case 0:
                writer = new AztecWriter();
                break;
            case 1:
                writer = new CodaBarWriter();
                break;
            case 2:
                writer = new Code39Writer();
                break;
            case 3:
                writer = new Code93Writer();
                break;
            case 4:
                writer = new Code128Writer();
                break;
            case 5:
                writer = new DataMatrixWriter();
                break;
            case 6:
                writer = new EAN8Writer();
                break;
            case 7:
                writer = new EAN13Writer();
                break;
            case 8:
                writer = new ITFWriter();
                break;
            case 10:
                writer = new PDF417Writer();
                break;
            case 11:
                writer = new QRCodeWriter();
                break;
            case 14:
                writer = new UPCAWriter();
                break;
            case 15:
                writer = new UPCEWriter();
                break;
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
        // The format is passed on unchanged, so the chosen writer receives exactly what the caller
        // asked for.
        return writer.encode(contents, format, width, height, hints);
    }

}
