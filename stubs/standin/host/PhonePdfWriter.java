/*
 * Stand-in for the phone's PDF writer (android.graphics.pdf.PdfDocument's native part, which the Robolectric host
 * lacks: there every page throws "document is closed!"). A Robolectric shadow, registered for every run in
 * src/test/resources/robolectric.properties (the tests' and the start command's): each page is drawn into a bitmap
 * and written as the image of a PDF 1.4 page. Not Android's code.
 */
package standin.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PdfDocument.class)
public class PhonePdfWriter {
    private final List<Bitmap> pages = new ArrayList<>();
    private final List<PdfDocument.PageInfo> infos = new ArrayList<>();

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        // Pixels nothing draws on stay 0, and writeTo drops the alpha byte, so unpainted parts of
        // a page come out black, where a platform page leaves them blank.
        Bitmap page = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        pages.add(page);
        infos.add(info);
        try {
            // The page's constructor is the platform's own (private): the page draws on the bitmap's canvas.
            java.lang.reflect.Constructor<PdfDocument.Page> constructor =
                    PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
            constructor.setAccessible(true);
            return constructor.newInstance(new Canvas(page), info);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Empty in this stub. The platform's finishPage throws for a page that is not the current one,
     * records it as finished and ends its canvas. Here every page stays drawable until writeTo
     * reads its bitmap.
     */
    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        // Gives the live list of every started page, finished or not. The platform's version lists
        // only finished pages, and that list can't be changed.
        return infos;
    }

    @Implementation
    protected void close() {
    }

    /** PDF 1.4: the catalog, the page tree, then per page the page, its content and its deflated RGB image. */
    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        pdf.write("%PDF-1.4\n".getBytes());
        writeObject(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>", null);
        writeObject(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>", null);
        for (int i = 0; i < pages.size(); i++) {
            Bitmap page = pages.get(i);
            int w = page.getWidth();
            int h = page.getHeight();
            ByteArrayOutputStream rgb = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(rgb)) {
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        int c = page.getPixel(x, y);
                        deflate.write(new byte[] {(byte) (c >> 16), (byte) (c >> 8), (byte) c});
                    }
                }
            }
            writeObject(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 "
                    + (5 + 3 * i) + " 0 R >> >> /Contents " + (4 + 3 * i) + " 0 R >>", null);
            byte[] content = ("q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q").getBytes();
            writeObject(pdf, offsets, "<< /Length " + content.length + " >>", content);
            writeObject(pdf, offsets, "<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length " + rgb.size() + " >>", rgb.toByteArray());
        }
        int xref = pdf.size();
        StringBuilder tail = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            tail.append(String.format("%010d 00000 n \n", offset));
        }
        tail.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        pdf.write(tail.toString().getBytes());
        out.write(pdf.toByteArray());
    }

    private static void writeObject(ByteArrayOutputStream pdf, List<Integer> offsets, String dictionary, byte[] stream)
            throws IOException {
        offsets.add(pdf.size());
        pdf.write(((offsets.size()) + " 0 obj\n" + dictionary + "\n").getBytes());
        if (stream != null) {
            pdf.write("stream\n".getBytes());
            pdf.write(stream);
            pdf.write("\nendstream\n".getBytes());
        }
        pdf.write("endobj\n".getBytes());
    }
}
