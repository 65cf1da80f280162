/*
 * Base for MIME encoded-word encoders; subclasses supply the byte encoding and its name.
 */
package unnamed;

import java.nio.charset.Charset;

import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.binary.StringUtils;

public abstract class WordEncoder {
    public abstract byte[] encodeBytes(byte[] bytes) throws EncoderException;

    public String encodeWord(String text, Charset charset) throws EncoderException {
        // Yields =?charset?encoding?payload?=, where the payload comes from encodeBytes on the
        // text's bytes in that charset.
        return "=?" + charset + "?" + this.getEncoding() + "?" + StringUtils.a(this.encodeBytes(text.getBytes(charset))) + "?=";
    }

    public abstract String getEncoding();
}
