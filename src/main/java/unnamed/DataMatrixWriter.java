/*
 * Renders a string as a Data Matrix symbol. It checks the arguments and hints, then runs the text
 * through a table of encoders that hand control to one another through the shared EncoderContext.
 * The codewords are then padded to the chosen symbol's data capacity, and error correction is
 * added. Next, the codeword bits are placed diagonally into a CodewordMatrix, and each data region
 * is framed with its edge patterns in a ByteMatrix. Finally that ByteMatrix is scaled into a
 * BitMatrix of the requested size. Each call builds its own context, so no state carries over
 * between calls.
 */
package unnamed;

import java.util.Map;

/**
 * This object renders a Data Matrix code as a BitMatrix 2D array.
 */
public final class DataMatrixWriter implements Writer {

  /**
   * A null contents throws from isEmpty. Width and height may be zero, which gives the bare symbol
   * at one pixel per module.
   */
  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height,
                          Map<EncodeHintType,?> hints) {

    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.DATA_MATRIX) {
      throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
    }

    if (width < 0 || height < 0) {
      throw new IllegalArgumentException(
          "Requested dimensions can't be negative: " + width + "" + height);
    }

    // Try to get force shape & min / max size
    SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
    Dimension minSize = null;
    Dimension maxSize = null;
    if (hints != null) {
      // A hint of the wrong type throws ClassCastException. Missing hints keep FORCE_NONE and no
      // size bounds.
      SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
      if (requestedShape != null) {
        shape = requestedShape;
      }
      Dimension requestedMinSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
      if (requestedMinSize != null) {
        minSize = requestedMinSize;
      }
      Dimension requestedMaxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
      if (requestedMaxSize != null) {
        maxSize = requestedMaxSize;
      }
    }

    //1. step: Data encodation
    Encoder[] encoders = new Encoder[] {
      new AsciiEncoder(),
      new DataMatrixAsciiEncoder(),
      new CompactCharEncoder(),
      new X12Encoder(),
      new EdifactEncoder(),
      new AsciiEncoder2()
    };

    EncoderContext context = new EncoderContext(contents);
    context.shape = shape;
    context.minSize = minSize;
    context.maxSize = maxSize;

    // Index into encoders; starts with the first encoder
    int encodingMode = 0;

    if (contents.startsWith("") && contents.endsWith("")) {
      context.codewords.append('\u00ec');
      context.skipAtEnd = 2;
      context.pos += 7;
    } else if (contents.startsWith("") && contents.endsWith("")) {
      context.codewords.append('\u00ed');
      context.skipAtEnd = 2;
      context.pos += 7;
    }

    // Each encoder consumes input and may set newEncoding to an index into encoders. The switch is
    // applied once, and newEncoding is reset to -1 so it does not repeat.
    while (context.hasMoreCharacters()) {
      Encoder authoritativeResult = encoders[encodingMode];
      authoritativeResult.onResult(context);
      if (context.newEncoding >= 0) {
        encodingMode = context.newEncoding;
        context.newEncoding = -1;
      }
    }

    // The codeword count is taken before the symbol info is updated, and the capacity comes from
    // the symbol chosen for that count.
    int len = context.getCodewordCount();
    context.updateSymbolInfo();
    int capacity = context.symbolInfo.dataCapacity;

    // Codeword 254 is appended only when there is room and the last mode was not index 0, 4 or 5.
    if (!(len >= capacity || encodingMode == 0 ||
      encodingMode == 5 ||
      encodingMode == 4)) {
      context.codewords.append((char) 254);
    }

    StringBuilder codewords = context.codewords;
    if (codewords.length() < capacity) {
      // The first pad is the plain value 129; the rest are computed from the position.
      codewords.append((char) 129);
    }
    while (codewords.length() < capacity) {
      // Scrambled padding codewords
      int pad = (((149 * (codewords.length() + 1)) % 253) + 1) + 129;
      // Example: with 10 codewords, 149 * 11 = 1639, 1639 % 253 = 121, and 121 + 1 + 129 = 251,
      // which is kept; a value above 254 has 254 subtracted.
      if (pad > 254) {
        pad -= 254;
      }
      codewords.append((char) pad);
    }

    String encodedString = context.codewords.toString();
    // The symbol is chosen again from the final padded length, under the same shape and size
    // bounds.
    SymbolInfo symbolInfo = SymbolInfo.lookup(encodedString.length(),
      shape,
      minSize,
      maxSize,
      true);

    //2. step: ECC generation
    String codewordsWithEcc = HighLevelEncoder.encodeHighLevel(
      encodedString,
      symbolInfo);

    //3. step: Module placement in Matrix
    CodewordMatrix matrix = new CodewordMatrix(
      codewordsWithEcc,
      symbolInfo.getDataWidth(),
      symbolInfo.getDataHeight()
    );

    //4. step: low-level encoding
    int col = 0;
    // Placement starts at row 4, column 0 and then walks diagonals.
    int row = 4;
    int codeWordIndex = 0;

    do {
      /* repeatedly first check for one of the special corner cases, then... */
      if ((row == matrix.numrows) && (col == 0)) {
        matrix.placeBit(matrix.numrows - 1, 0, codeWordIndex, 1);
        matrix.placeBit(matrix.numrows - 1, 1, codeWordIndex, 2);
        matrix.placeBit(matrix.numrows - 1, 2, codeWordIndex, 3);
        matrix.placeBit(0, matrix.numcols - 2, codeWordIndex, 4);
        matrix.placeBit(0, matrix.numcols - 1, codeWordIndex, 5);
        matrix.placeBit(1, matrix.numcols - 1, codeWordIndex, 6);
        matrix.placeBit(2, matrix.numcols - 1, codeWordIndex, 7);
        matrix.placeBit(3, matrix.numcols - 1, codeWordIndex, 8);
        codeWordIndex++;
      }
      if ((row == matrix.numrows - 2) && (col == 0) && ((matrix.numcols & 0x03) != 0)) {
        matrix.placeBit(matrix.numrows - 3, 0, codeWordIndex, 1);
        matrix.placeBit(matrix.numrows - 2, 0, codeWordIndex, 2);
        matrix.placeBit(matrix.numrows - 1, 0, codeWordIndex, 3);
        matrix.placeBit(0, matrix.numcols - 4, codeWordIndex, 4);
        matrix.placeBit(0, matrix.numcols - 3, codeWordIndex, 5);
        matrix.placeBit(0, matrix.numcols - 2, codeWordIndex, 6);
        matrix.placeBit(0, matrix.numcols - 1, codeWordIndex, 7);
        matrix.placeBit(1, matrix.numcols - 1, codeWordIndex, 8);
        codeWordIndex++;
      }
      if ((row == matrix.numrows - 2) && (col == 0) && (matrix.numcols % 8 == 4)) {
        matrix.placeBit(matrix.numrows - 3, 0, codeWordIndex, 1);
        matrix.placeBit(matrix.numrows - 2, 0, codeWordIndex, 2);
        matrix.placeBit(matrix.numrows - 1, 0, codeWordIndex, 3);
        matrix.placeBit(0, matrix.numcols - 2, codeWordIndex, 4);
        matrix.placeBit(0, matrix.numcols - 1, codeWordIndex, 5);
        matrix.placeBit(1, matrix.numcols - 1, codeWordIndex, 6);
        matrix.placeBit(2, matrix.numcols - 1, codeWordIndex, 7);
        matrix.placeBit(3, matrix.numcols - 1, codeWordIndex, 8);
        codeWordIndex++;
      }
      if ((row == matrix.numrows + 4) && (col == 2) && ((matrix.numcols & 0x07) == 0)) {
        matrix.placeBit(matrix.numrows - 1, 0, codeWordIndex, 1);
        matrix.placeBit(matrix.numrows - 1, matrix.numcols - 1, codeWordIndex, 2);
        matrix.placeBit(0, matrix.numcols - 3, codeWordIndex, 3);
        matrix.placeBit(0, matrix.numcols - 2, codeWordIndex, 4);
        matrix.placeBit(0, matrix.numcols - 1, codeWordIndex, 5);
        matrix.placeBit(1, matrix.numcols - 3, codeWordIndex, 6);
        matrix.placeBit(1, matrix.numcols - 2, codeWordIndex, 7);
        matrix.placeBit(1, matrix.numcols - 1, codeWordIndex, 8);
        codeWordIndex++;
      }

      /* then... */
      do {
        /* step up and to the left, until we go out of bounds */
        if ((row < matrix.numrows) && (col >= 0) &&
          matrix.isUnset(col, row)) {
          // Only unset modules receive a codeword, so modules already filled by a corner case are
          // stepped over.
          matrix.placeCodeword(row, col, codeWordIndex++);
        }
        row -= 2;
        col += 2;
      } while ((row >= 0) && (col < matrix.numcols));

      // Moves from the end of the upward diagonal to the start of the downward one.
      row++;
      col += 3;

      do {
        /* step down and to the right, until we go out of bounds */
        if ((row >= 0) && (col < matrix.numcols) &&
          matrix.isUnset(col, row)) {
          matrix.placeCodeword(row, col, codeWordIndex++);
        }
        row += 2;
        col -= 2;
      } while ((row < matrix.numrows) && (col >= 0));
      row += 3;
      col++;

    } while ((row < matrix.numrows) || (col < matrix.numcols));

    // If the bottom-right module is still unset, it and the module diagonally above-left of it are
    // both set to true.
    if (matrix.isUnset(matrix.numcols - 1, matrix.numrows - 1)) {
      matrix.setModule(matrix.numcols - 1, matrix.numrows - 1, true);
      matrix.setModule(matrix.numcols - 2, matrix.numrows - 2, true);
    }


    //5. step: add the edge patterns around each data region
    int symbolWidth = symbolInfo.getDataWidth();
    int symbolHeight = symbolInfo.getDataHeight();

    // Sized to the full matrix, which includes the edge rows and columns around every region.
    ByteMatrix bytes = new ByteMatrix(symbolInfo.getMatrixWidth(), symbolInfo.getMatrixHeight());

    int matrixY = 0;

    for (int y = 0; y < symbolHeight; y++) {
      // Fill the top edge with alternate 0 / 1
      int matrixX;
      // matrixHeight is a region height, so an edge row is inserted before the first row of each
      // region. Example: 24 data rows with a region height of 12 give 2 top and 2 bottom edge
      // rows.
      if ((y % symbolInfo.matrixHeight) == 0) {
        matrixX = 0;
        for (int x = 0; x < symbolInfo.getMatrixWidth(); x++) {
          bytes.setBoolean(matrixX, matrixY, (x % 2) == 0);
          matrixX++;
        }
        matrixY++;
      }
      matrixX = 0;
      for (int x = 0; x < symbolWidth; x++) {
        // Fill the left edge with full 1
        if ((x % symbolInfo.matrixWidth) == 0) {
          bytes.setBoolean(matrixX, matrixY, true);
          matrixX++;
        }
        // The bits are stored row-major, numcols per row.
        bytes.setBoolean(matrixX, matrixY, matrix.bits[matrix.numcols * y + x] == 1);
        matrixX++;
        // Fill the right edge with alternate 0 / 1
        if ((x % symbolInfo.matrixWidth) == (symbolInfo.matrixWidth - 1)) {
          bytes.setBoolean(matrixX, matrixY, (y % 2) == 0);
          matrixX++;
        }
      }
      matrixY++;
      // Fill the bottom edge with full 1
      if ((y % symbolInfo.matrixHeight) == (symbolInfo.matrixHeight - 1)) {
        matrixX = 0;
        for (int x = 0; x < symbolInfo.getMatrixWidth(); x++) {
          bytes.setBoolean(matrixX, matrixY, true);
          matrixX++;
        }
        matrixY++;
      }
    }
    // convert byte matrix to bit matrix
    int matrixWidth = bytes.width;
    int matrixHeight = bytes.height;
    // Example: a 12x12 matrix at 100x80 gives multiple = min(8, 6) = 6, left padding (100 - 72) /
    // 2 = 14 and top padding (80 - 72) / 2 = 4.
    int outputWidth = Math.max(width, matrixWidth);
    int outputHeight = Math.max(height, matrixHeight);

    int multiple = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
    int leftPadding = (outputWidth - (matrixWidth * multiple)) / 2;
    int topPadding = (outputHeight - (matrixHeight * multiple)) / 2;

    BitMatrix bitMatrix;
    // If the request is smaller than the matrix in either direction, the output is the matrix at
    // scale 1 with no padding.
    if (height < matrixHeight || width < matrixWidth) {
      bitMatrix = new BitMatrix(matrixWidth, matrixHeight);
      leftPadding = 0;
      topPadding = 0;
    } else {
      bitMatrix = new BitMatrix(width, height);
    }

    int bitsLength = bitMatrix.bits.length;
    for (int i = 0; i < bitsLength; i++) {
      bitMatrix.bits[i] = 0;
    }
    for (int inputY = 0, outputY = topPadding; inputY < matrixHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the byte array
      for (int inputX = 0, outputX = leftPadding; inputX < matrixWidth; inputX++, outputX += multiple) {
        if (bytes.get(inputX, inputY) == 1) {
          // Each set module becomes a multiple-by-multiple block, offset by the padding.
          bitMatrix.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }
    return bitMatrix;
  }
}
