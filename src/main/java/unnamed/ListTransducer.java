/*
 * Converts between a whitespace-separated string and a list property of a bean. deserialize splits
 * the text into tokens, parses each with xducer, gathers them in lister's pack and commits the
 * pack to the bean through acc. formatText reads the list through acc and joins the formatted
 * items with single spaces.
 */
package unnamed;

import org.xml.sax.SAXException;

/**
 *
 * Transducer for handling whitespace separated list
 *
 */
public final class ListTransducer<BeanT,ListT,ItemT,PackT> extends XmlBeanTransducer<BeanT> { 

    public ListTransducer(StringConverter<ItemT> xducer, PropertyAccessor5<BeanT,ListT> acc, BeanLister<BeanT,ListT,ItemT,PackT> lister) {
        this.xducer = xducer;
        this.lister = lister;
        this.acc = acc;
    }

    @Override
    public void deserialize(BeanT bean, CharSequence lexical)  throws WrappedException, SAXException {
        PackT pack = lister.createPack(bean,acc);

        // parse the white space separated one by one
        int len = lexical.length();
        // Each pass reads one token up to the next whitespace, then skips the whitespace run; for
        // example, " 1  2" yields "", "1", then "2".
        for( int p=0; p<len; ) {
            int start = p;
            while( p<len && !WhitespaceUtils.isWhitespace(lexical.charAt(p)) ) p++;

            CharSequence token = lexical.subSequence(start, p);

            // A zero-length token arises only when the text starts with whitespace; this check
            // keeps it from being parsed.
            if( !token.equals("") )
                lister.addToPack( pack, xducer.parse(token) );
            if(p==len)  break;

            // skip whitespace
            while( p<len && WhitespaceUtils.isWhitespace(lexical.charAt(p)) ) p++;

            if(p==len)  break;
        }
        lister.commitPack(pack,bean,acc);
    }

    @Override
    public CharSequence formatText(final Object target) throws WrappedException, SAXException {
		final ListT listField = acc.getValue((BeanT)target);
		// A null list formats as null rather than an empty string.
		if (listField == null){
			return null;
		}
		final StringBuilder buf = new StringBuilder();
		MarshallerState ms = MarshallerState.create();
		ByteIterator2<ItemT> itr = lister.iterator(listField, ms);
        final CharSequence[] result = new CharSequence[1];
		while (itr.hasNext()) {
			try {
				final ItemT v = itr.next();
				// Null items are skipped without adding a separator. An item that throws
				// LinkedException goes to the MarshallerState, and the loop continues.
				if (v != null) {
					if (buf.length() > 0){
						buf.append(' ');
					}
					buf.append(xducer.format(v));
				}
			} catch (LinkedException e) {
				ms.handleError(null, e);
			}
		}

		result[0] = buf.toString();
		return result[0];
    }

    @Override
    public boolean isCollection() {
        return xducer.isNullable();
    }

    public final StringConverter<ItemT> xducer;
    public final BeanLister<BeanT,ListT,ItemT,PackT> lister;
    public final PropertyAccessor5<BeanT,ListT> acc;
}
