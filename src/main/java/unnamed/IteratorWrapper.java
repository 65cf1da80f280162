/*
 * Adapts a plain java.util.Iterator to ByteIterator2 by forwarding hasNext and next to it
 * unchanged.
 */
package unnamed;

import java.util.Iterator;

public class IteratorWrapper implements ByteIterator2 {
		public final Iterator iterator;
		/**
		 * Only the iterator is kept. The first argument is not stored.
		 */
		public IteratorWrapper(BeanLister.IterableSource b2Iterable, Iterator iterator) {
			this.iterator = iterator;
		}

		@Override
		public boolean hasNext() {
			return iterator.hasNext();
		}

		@Override
		public Object next() {
			return iterator.next();
		}
	}
