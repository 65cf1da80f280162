/*
 * Wraps a byte array as a BinaryPayload, keeping the array passed in.
 */
package unnamed;

public class ByteArrayBody implements BinaryPayload
{
    public byte[] data;

    public ByteArrayBody(byte[] data)
    {
        this.data = data;
    }
}
