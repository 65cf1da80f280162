/*
 * Adapts a message with a content type into an XML transform stream source. If the content type
 * names a charset, the source offers only a Reader decoding with that charset; otherwise it offers
 * only the raw InputStream. Either is opened from the message on first request and cached, and
 * replacing them is refused.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import javax.xml.transform.stream.StreamSource;

public final class ResponseStreamSource extends StreamSource {
    public final StreamSource3 source;

    public final String charset;

    public InputStream inputStream;

    public Reader reader;

    public ResponseStreamSource(StreamSource3 message) throws MimeTypeException {
        this.source = message;

        // A missing content type is treated as having no charset, so the raw stream path is used.
        String contentType = message.getContentType();
        if (contentType == null) {
            charset = null;
        } else {
            charset = new MimeType(contentType).getParameter("charset");
        }
    }

    @Override
    public InputStream getInputStream() {
        try {
            if (charset != null) {
                return null;
            }
            if (inputStream == null) {
                // Opened once; later calls return the same stream instead of reopening the
                // message.
                inputStream = source.openStream();
            }
            return inputStream;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Reader getReader() {
        try {
            if (charset == null) {
                return null;
            }
            if (reader == null) {
                InputStream in = source.openStream();
                try {
                    // An unknown charset name throws UnsupportedEncodingException here; the
                    // just-opened stream is closed before rethrowing, with any close failure
                    // attached as suppressed.
                    reader = new InputStreamReader(in, charset);
                } catch (IOException e) {
                    try {
                        in.close();
                    } catch (IOException closeFailure) {
                        e.addSuppressed(closeFailure);
                    }
                    throw e;
                }
            }
            return reader;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }



    /**
     * Operation is not supported.
     *
     * @throws UnsupportedOperationException
     */
    @Override
    public void setInputStream(InputStream inputStream) {
        throw new UnsupportedOperationException();
    }

    /**
     * Operation is not supported.
     *
     * @throws UnsupportedOperationException
     */
    @Override
    public void setReader(Reader reader) {
        throw new UnsupportedOperationException();
    }
}
