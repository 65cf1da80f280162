/*
 * Presents a read-only view of a given list through List and RandomAccess. Every method forwards
 * to a Collections.unmodifiableList view, so reads reflect later changes made through the original
 * list, and every mutator throws UnsupportedOperationException from that view.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ImmutableListWrapper<E> implements List<E>, RandomAccess {

  public final List<E> immutableList;

  public ImmutableListWrapper(List<E> list) {
    // The result is a view, not a copy. A null list throws NullPointerException here.
    immutableList = Collections.unmodifiableList(list);
  }

  @Override
  public int size() {
    return immutableList.size();
  }

  @Override
  public boolean isEmpty() {
    return immutableList.isEmpty();
  }

  @Override
  public boolean contains(@Nullable Object o) {
    return immutableList.contains(o);
  }

  @NonNull
  @Override
  public Iterator<E> iterator() {
    return immutableList.iterator();
  }

  @Nullable
  @Override
  public Object[] toArray() {
    return immutableList.toArray();
  }

  @Override
  public <T> T[] toArray(@Nullable T[] ts) {
    return immutableList.toArray(ts);
  }

  @Override
  public boolean add(@NonNull E e) {
    // The unmodifiable view throws UnsupportedOperationException, so nothing is ever added.
    return immutableList.add(e);
  }

  @Override
  public void add(int index, @NonNull E element) {
    immutableList.add(index, element);
  }

  @Override
  public boolean remove(@Nullable Object o) {
    return immutableList.remove(o);
  }

  @Override
  public E remove(int location) {
    // Throws UnsupportedOperationException from the view, as set, clear and the bulk mutators
    // below also do.
    return immutableList.remove(location);
  }

  @Override
  public boolean containsAll(@NonNull Collection<?> collection) {
    return immutableList.containsAll(collection);
  }

  @Override
  public boolean addAll(@NonNull Collection<? extends E> collection) {
    return immutableList.addAll(collection);
  }

  @Override
  public boolean addAll(int i, @NonNull Collection<? extends E> collection) {
    return immutableList.addAll(i, collection);
  }

  @Override
  public boolean removeAll(@NonNull Collection<?> collection) {
    // The view throws even when the argument collection is empty.
    return immutableList.removeAll(collection);
  }

  @Override
  public boolean retainAll(@NonNull Collection<?> collection) {
    return immutableList.retainAll(collection);
  }

  @Override
  public void clear() {
    immutableList.clear();
  }

  @Override
  public boolean equals(@Nullable Object o) {
    // Follows the List contract: the result is true for any list holding equal elements in the
    // same order, and hashCode matches it.
    return immutableList.equals(o);
  }

  @Override
  public int hashCode() {
    return immutableList.hashCode();
  }

  @NonNull
  @Override
  public E get(int location) {
    // Indexes outside 0 to size-1 throw IndexOutOfBoundsException.
    return immutableList.get(location);
  }

  @NonNull
  @Override
  public E set(int location, @NonNull E obj) {
    return immutableList.set(location, obj);
  }

  @Override
  public int indexOf(@Nullable Object o) {
    return immutableList.indexOf(o);
  }

  @Override
  public int lastIndexOf(@Nullable Object o) {
    return immutableList.lastIndexOf(o);
  }

  @NonNull
  @Override
  public ListIterator<E> listIterator() {
    // Iterators come from the view, so their remove, set and add calls throw as well.
    return immutableList.listIterator();
  }

  @NonNull
  @Override
  public ListIterator<E> listIterator(int i) {
    return immutableList.listIterator(i);
  }

  @NonNull
  @Override
  public List<E> subList(int start, int end) {
    // The sublist is also unmodifiable and stays backed by the same list.
    return immutableList.subList(start, end);
  }
}
