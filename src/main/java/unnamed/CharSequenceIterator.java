/*
 * Walks a char array from the start, handing out one boxed Character per next call; the context
 * argument is never stored.
 */
package unnamed;

import org.xml.sax.SAXException;

public class CharSequenceIterator implements ByteIterator2 {

    public final char[] chars;
    public int index;

    public CharSequenceIterator(XmlParseContext context, char[] chars) {
        this.chars = chars;
        this.index = 0;
    }

    @Override
    public boolean hasNext() {
        return index < chars.length;
    }

    @Override
    public Object next() throws SAXException, LinkedException {
        // Returns the current char, then advances; a call past the end throws
        // ArrayIndexOutOfBoundsException.
        return chars[index++];
    }
}
