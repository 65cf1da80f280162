/*
 * Base for immutable random-access lists. The factory methods reject null elements and pick an
 * empty, single-element or array-backed implementation, and the read operations here are written
 * on top of the subclasses' size() and get(int). Every mutator throws
 * UnsupportedOperationException. Iteration goes through an IndexedListView that starts at a given
 * index. subList returns this list, the shared empty list, a singleton or a SubList view that
 * shifts indices into the enclosing list.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.UnaryOperator;
import java.util.stream.IntStream;

@GwtCompatible(
emulated = true,
serializable = true
)
public abstract class ReadOnlyList<E> extends ReadOnlyCollection<E> implements List<E>, RandomAccess {
	/**
	 * Throws NullPointerException at the first null before building anything; for example,
	 * construct(a, null, b) fails at index 1.
	 */
	public static <E> ReadOnlyList<E> construct(Object... elements) {
		int length = elements.length;

		for (int i = 0; i < length; ++i) {
			if (elements[i] == null) {
				throw new NullPointerException(CommonHelpers.concat("at index ", i));
			}
		}

		int count = elements.length;
		ReadOnlyList list;
		// Zero elements give the shared EMPTY list, one gives a SingletonReadOnlyList, and two or
		// more give an ImmutableObjectList over the array.
		if (count != 0) {
			if (count != 1) {
				Object[] contents = count < elements.length ? Arrays.copyOf(elements, count) : elements;
				list = new ImmutableObjectList<>(contents);
			} else {
				list = new SingletonReadOnlyList<>(elements[0]);
			}
		} else {
			list = ImmutableObjectList.EMPTY;
		}

		return list;
	}

	public static <E> ReadOnlyList<E> of(E e1, E e2, E e3, E e4) {
		return construct(e1, e2, e3, e4);
	}

	public static <E> ReadOnlyList<E> of(E e1, E e2, E e3, E e4, E e5) {
		return construct(e1, e2, e3, e4, e5);
	}

	public static <E> ReadOnlyList<E> of(E e1, E e2, E e3, E e4, E e5, E e6) {
		Object[] elements = new Object[]{e1, e2, e3, e4, e5, e6};
		return construct(elements);
	}

	@Override
	public int copyIntoArray(Object[] target, int offset) {
		int size = this.size();

		for (int i = 0; i < size; ++i) {
			target[offset + i] = this.get(i);
		}

		return offset + size;
	}

	@Override
	@Deprecated
	public final void add(int index, E element) {
		throw new UnsupportedOperationException();
	}

	@Override
	@Deprecated
	@CanIgnoreReturnValue
	public final boolean addAll(int index, Collection<? extends E> elements) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean contains(Object object) {
		return this.indexOf(object) >= 0;
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof List)) {
			return false;
		}
		List other = (List) object;
		int size = this.size();
		if (size != other.size()) {
			return false;
		}
		if (other instanceof RandomAccess) {
			for (int i = 0; i < size; ++i) {
				if (!JsonUtils.areEqual(this.get(i), other.get(i))) {
					return false;
				}
			}
			return true;
		}
		Iterator iterator = this.iterator();
		Iterator otherIterator = other.iterator();
		// The sizes already match, so normally both iterators end together; the method returns
		// false on the first differing pair or if the other list runs out first.
		do {
			if (!iterator.hasNext()) {
				return !otherIterator.hasNext();
			}
		} while (otherIterator.hasNext() && JsonUtils.areEqual(iterator.next(), otherIterator.next()));
		return false;
	}

	public ReadOnlyIterator<E> listIteratorTyped() {
		return this.listIterator();
	}

	@Override
	public void forEach(Consumer<? super E> consumer) {
		// throw null raises a NullPointerException for a null consumer before any element is
		// visited.
		if (consumer == null) {
			throw null;
		} else {
			int size = this.size();

			for (int i = 0; i < size; ++i) {
				consumer.accept(this.get(i));
			}

		}
	}

	@Override
	public IndexedListIterator2<E> listIterator() {
		return this.listIteratorAt(0);
	}

	public IndexedListIterator2<E> listIteratorAt(int index) {
		return new IndexedListView(this, this.size(), index);
	}

	@Override
	public int hashCode() {
		int size = this.size();
		int hash = 1;

		for (int i = 0; i < size; ++i) {
			hash = ~~ (31 * hash + this.get(i).hashCode());
		}

		return hash;
	}

	@Override
	public int indexOf(Object object) {
		if (object != null) {
			int size = this.size();

			for (int i = 0; i < size; ++i) {
				if (object.equals(this.get(i))) {
					return i;
				}
			}
		}

		return -1;
	}

	@Override
	public Iterator iterator() {
		return this.listIteratorTyped();
	}

	@Override
	public ReadOnlyList<E> subList(int fromIndex, int toIndex) {
		// Bounds are checked before any shortcut, so an invalid range fails even when it would be
		// empty.
		JsonUtils.checkRange(fromIndex, toIndex, this.size());
		int count = toIndex - fromIndex;
		// The full range returns this list itself. For a list of size 10, subList(2, 5) ends in a
		// SubList with offset 2 and size 3.
		if (count == this.size()) {
			return this;
		}
		if (count == 0) {
			return (ReadOnlyList<E>) ImmutableObjectList.EMPTY;
		}
		if (count == 1) {
			E element = this.get(fromIndex);
			return new SingletonReadOnlyList<>(element);
		}
		return new SubList(fromIndex, count);
	}

	@Override
	public int lastIndexOf(Object object) {
		if (object != null) {
			for (int i = this.size() - 1; i >= 0; --i) {
				if (object.equals(this.get(i))) {
					return i;
				}
			}
		}

		return -1;
	}

	@Override
	@Deprecated
	@CanIgnoreReturnValue
	public final E remove(int index) {
		throw new UnsupportedOperationException();
	}

	@Override
	@Deprecated
	public final void replaceAll(UnaryOperator<E> operator) {
		throw new UnsupportedOperationException();
	}

	@Override
	@Deprecated
	@CanIgnoreReturnValue
	public final E set(int index, E element) {
		throw new UnsupportedOperationException();
	}

	@Override
	@Deprecated
	public final void sort(Comparator<? super E> comparator) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Spliterator<E> spliterator() {
		int size = this.size();
		IntFunction function = new IntFunction() {
			public E apply(int index) {
				return ReadOnlyList.this.get(index);
			}
		};
		return new MappedSpliterator(IntStream.range(0, size).spliterator(), function, 1296, null);
	}

	@Override
	public ListIterator listIterator(int index) {
		return this.listIteratorAt(index);
	}

	/**
	 * A window over the enclosing list: no elements are copied, and index i maps to i + offset in
	 * the outer list.
	 */
	public class SubList extends ReadOnlyList<E> {
		public final transient int offset;
		public final transient int size;

		public SubList(int offset, int size) {
			this.offset = offset;
			this.size = size;
		}

		@Override
		public E get(int index) {
			// The index is checked against the window size first, so it cannot reach outer
			// elements beyond the window.
			JsonUtils.checkIndex(index, this.size);
			return ReadOnlyList.this.get(index + this.offset);
		}

		@Override
		public Iterator iterator() {
			return this.listIterator();
		}

		@Override
		public ReadOnlyList<E> subList(int fromIndex, int toIndex) {
			JsonUtils.checkRange(fromIndex, toIndex, this.size);
			ReadOnlyList<E> parent = ReadOnlyList.this;
			int offset = this.offset;
			return parent.subList(fromIndex + offset, toIndex + offset);
		}

		@Override
		public ListIterator listIterator(int index) {
			return new IndexedListView(this, this.size(), index);
		}

		@Override
		public int size() {
			return this.size;
		}
	}
}
