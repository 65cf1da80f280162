/*
 * Presents binary content as its Base64 text without building the whole string. The bytes are read
 * once from the data handler's stream, and each character is computed from the 3-byte group it
 * falls in. length, subSequence and toString load the bytes first. charAt reads data and dataLen
 * directly, so one of those methods, or getData, must have run before it.
 */
package unnamed;

import com.sun.istack.Nullable;

import java.io.IOException;
import java.io.InputStream;

public final class Base64CharSequence extends BinaryData {
    public byte[] data;
    public int dataLen;
    public @Nullable String mimeType;
    public ExtraType dataHandler;

    /**
     * Reads the data handler's stream into a byte array once and returns it.
     *
     * @return
     *      A byte[] that represents the data.
     */
    public byte[] getData() {
        // Loads only on the first call. After an IOException, dataLen is 0 and data is still null,
        // so the next call tries to load again.
        if (data == null) {
            try {
                DataBuffer out = new DataBuffer(1024);
                ExtraType handler = this.dataHandler;
                ContentSource source = handler.dataSource;
                // Falls back to a content source that wraps the handler itself. It is created once
                // and cached on the handler, so later loads reuse it.
                if (source == null) {
                    if (handler.objDataSource == null) {
                        handler.objDataSource = new HandlerContentSource(handler);
                    }
                    source = handler.objDataSource;
                }
                try (InputStream in = source.openStream()) {
                    out.readFrom(in);
                }
                data = out.getBuffer();
                dataLen = out.size();
            } catch (IOException e) {
                dataLen = 0;
            }
        }
        return data;
    }

    @Override
    public char charAt(int position) {
        // Every 4 output characters encode 3 input bytes. Position 5, for example, maps to the
        // byte group starting at p = 3 and takes its second character.
        int p = position/4*3;
        switch (position%4) {
            case 0:
                return Base64Encoder.encodeChar(data[p] >> 2);
            case 1:
                // Bytes past dataLen count as zero. With dataLen 4, position 5 uses b2 = 0, and
                // positions 6 and 7 become '=' padding.
                byte b2 = p+1<dataLen ? data[p+1] : 0;
                return Base64Encoder.encodeChar(((data[p] & 0x3) << 4) | ((b2 >> 4) & 0xF));
            case 2:
                if(p+1<dataLen) {
                    byte b3 = p+2<dataLen ? data[p+2] : 0;
                    return Base64Encoder.encodeChar(((data[p+1] & 0xF) << 2) | ((b3 >> 6) & 0x3));
                } else {
                    return '=';
                }
            case 3:
                if(p+2<dataLen)
                    return Base64Encoder.encodeChar(data[p+2] & 0x3F);
                else
                    return '=';
            default: throw new IllegalStateException();
        }
    }

    @Override
    public int length() {
        getData();
        // Rounds up to whole 4-character groups: 4 bytes give (4+2)/3*4 = 8 characters, and 3
        // bytes give 4.
        return (dataLen+2) / 3*4;
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        StringBuilder buf = new StringBuilder();
        getData();
        // Builds the range one character at a time through charAt, which is safe to call because
        // getData has just loaded the bytes.
        for(int i = start; i<end; i++)
            buf.append(charAt(i));
        return buf;
    }

    @Override
    public String toString() {
        getData();
        return Base64Encoder.encodeToString(data,0,dataLen);
    }

}
