package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Single-method contract for writing an arbitrary object into a stream in a named format.
 */
public interface DataWriter {

    /**
     * Method that writes a certain object to an {@link OutputStream}
     *
     * @param data          The object data to be written
     * @param formatName    The name of the format
     * @param outputStream  The {@link OutputStream} where the data will be written
     * @throws IOException  if writing fails
     */
    void write(Object data, String formatName, OutputStream outputStream) throws IOException;
}
