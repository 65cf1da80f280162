package unnamed;

import cl.toc.labs.autocapture.R;

/**
 * The outline the capture screen draws over the preview for one side of a document: 0 when the
 * side is neither "front" nor "back", which the screen treats as a bad request.
 */
public class DocumentImageSelector {

    public int getImage(String type, String side) {
        if ("front".equals(side)) {
            return R.drawable.document_front;
        }
        if ("back".equals(side)) {
            return R.drawable.document_back;
        }
        return 0;
    }
}
