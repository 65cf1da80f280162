package unnamed;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Holds the PDFView that shows a document.
 */

public class PdfViewHolder implements PdfHolder {

    public static final String TAG = "g45";


    /**
     * Not final. The holder exposes whichever view was last assigned.
     */
    public PDFView pdfView;

    public PdfViewHolder(PDFView pdfView) {
        this.pdfView = pdfView;
    }
}
