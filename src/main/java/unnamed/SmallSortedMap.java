/*
 * Sorted map built for few entries: up to maxArraySize entries sit in a key-ordered list searched
 * by binary search, and further entries spill into a TreeMap. put and remove keep the list full
 * whenever the overflow map holds anything, and keep every list key below every overflow key, so
 * walking the list and then the overflow gives ascending order. Both stores start as shared empty
 * collections and become an ArrayList or a TreeMap only on the first insert into them. After
 * makeImmutable, each mutating method here throws UnsupportedOperationException through
 * checkNotImmutable.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzhr;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap {
   /**
    * Set only by makeImmutable and never cleared.
    */
   public boolean isImmutable;
   /**
    * Built on the first entrySet call and reused after that.
    */
   public volatile EntrySet entrySetCache;
   public volatile FieldIterableList descendingEntrySetCache;
   /**
    * Capacity of the list part; a key whose insertion point reaches this value goes to the
    * overflow map.
    */
   public final int maxArraySize;
   public List<SortedMapEntry> entryList;
   public Map<K, V> overflowEntries;
   /**
    * Once overflow exists, this is a descending view of the same TreeMap, so it reflects every
    * change to overflowEntries.
    */
   public Map<K, V> descendingOverflowEntries;

   // the second parameter only marks construction through FieldSortedMap and is not used
   public SmallSortedMap(int maxArraySize, FieldSortedMap marker) {
      this.maxArraySize = maxArraySize;
      this.entryList = Collections.emptyList();
      this.overflowEntries = Collections.emptyMap();
      this.descendingOverflowEntries = Collections.emptyMap();
   }

   public static <FieldDescriptorType extends zzhr<FieldDescriptorType>> SmallSortedMap<FieldDescriptorType, Object> newInstance(int maxArraySize) {
      return new FieldSortedMap(maxArraySize);
   }

   public static void checkMutable(SmallSortedMap map) {
      map.checkNotImmutable();
   }

   // returns the index of the key in the array, or -(insertion point + 1) if it is absent
   public final int binarySearch(K key) {
      // For an empty list, high is -1, both checks and the loop are skipped, and the result is -1,
      // which is insertion point 0.
      int high = this.entryList.size() - 1;
      // Checks the last entry first so that keys arriving in ascending order skip the search: with
      // keys [1,3,5], key 7 returns -(2+2) = -4, which is insertion point 3.
      if (high >= 0) {
         int comparison = key.compareTo(this.entryList.get(high).key);
         if (comparison > 0) {
            return -(high + 2);
         }

         if (comparison == 0) {
            return high;
         }
      }

      int low = 0;
      while(low <= high) {
         int middle = (low + high) / 2;
         int comparison = key.compareTo(this.entryList.get(middle).key);
         if (comparison < 0) {
            high = middle - 1;
         } else {
            if (comparison <= 0) {
               return middle;
            }

            low = middle + 1;
         }
      }

      // Example: with keys [1,3,5], key 4 narrows to low = 2 and returns -3, which is insertion
      // point 2.
      return -(low + 1);
   }

   public final V putInternal(K key, V value) {
      this.checkNotImmutable();
      int index = this.binarySearch(key);
      // A key found in the list has its value replaced in place and the old value returned; a key
      // held in overflow falls to the other branch.
      if (index >= 0) {
         SortedMapEntry entry = this.entryList.get(index);
         entry.owner.checkNotImmutable();
         Object previous = entry.value;
         entry.value = value;
         return (V) previous;
      } else {
         this.checkNotImmutable();
         // The shared empty list cannot grow, so the first insert swaps in an ArrayList sized to
         // maxArraySize.
         if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            this.entryList = new ArrayList(this.maxArraySize);
         }

         int insertionPoint = -(index + 1);
         // This only happens when the list is full and the key is above its last key; the overflow
         // put returns any value it replaces.
         if (insertionPoint >= this.maxArraySize) {
            return this.getSortedOverflowMap().put(key, value);
         } else {
            // a full array moves its last entry to the overflow map
            if (this.entryList.size() == this.maxArraySize) {
               // Example with maxArraySize 2 and keys [1,5]: putting 3 moves 5 into overflow and
               // then inserts 3 at index 1, giving [1,3] plus {5}.
               SortedMapEntry last = this.entryList.remove(this.maxArraySize - 1);
               ((SortedMap) this.getSortedOverflowMap()).put(last.key, (V) last.value);
            }

            this.entryList.add(insertionPoint, new SortedMapEntry(this, key, value));
            return null;
         }
      }
   }

   @Override
   public void clear() {
      this.checkNotImmutable();
      if (!this.entryList.isEmpty()) {
         this.entryList.clear();
      }

      // The descending map is a view of the overflow TreeMap, so it empties along with it.
      if (!this.overflowEntries.isEmpty()) {
         this.overflowEntries.clear();
      }

   }

   @Override
   public boolean containsKey(Object key) {
      // A key that is not Comparable makes this cast throw ClassCastException; the list is
      // searched before the overflow map.
      Comparable comparable = (Comparable)key;
      return this.binarySearch((K) comparable) >= 0 || this.overflowEntries.containsKey(comparable);
   }

   public void makeImmutable() {
      if (!this.isImmutable) {
         Map map;
         // An empty overflow becomes the shared empty map; a non-empty one is wrapped read-only,
         // so later writes through it throw.
         if (this.overflowEntries.isEmpty()) {
            map = Collections.emptyMap();
         } else {
            map = Collections.unmodifiableMap(this.overflowEntries);
         }

         this.overflowEntries = map;
         if (this.descendingOverflowEntries.isEmpty()) {
            map = Collections.emptyMap();
         } else {
            map = Collections.unmodifiableMap(this.descendingOverflowEntries);
         }

         this.descendingOverflowEntries = map;
         this.isImmutable = true;
      }

   }

   @Override
   public Set<java.util.Map.Entry<K, V>> entrySet() {
      if (this.entrySetCache == null) {
         this.entrySetCache = new EntrySet(this, null);
      }

      return this.entrySetCache;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SmallSortedMap)) {
         return super.equals(other);
      } else {
         SmallSortedMap otherMap = (SmallSortedMap)other;
         int size = this.size();
         // Different sizes make the maps unequal without visiting any entries.
         if (size != otherMap.size()) {
            return false;
         } else {
            int arraySize = this.getArraySize();
            // When the split between list and overflow differs, the maps are compared as plain
            // entry sets.
            if (arraySize != otherMap.getArraySize()) {
               return this.entrySet().equals(otherMap.entrySet());
            } else {
               // When the split is the same, both lists are key-sorted, so comparing entries index
               // by index matches comparing them as sets.
               for(int i = 0; i < arraySize; ++i) {
                  if (!this.getArrayEntryAt(i).equals(otherMap.getArrayEntryAt(i))) {
                     return false;
                  }
               }

               if (arraySize != size) {
                  return this.overflowEntries.equals(otherMap.overflowEntries);
               } else {
                  return true;
               }
            }
         }
      }
   }

   public final java.util.Map.Entry<K, V> getArrayEntryAt(int index) {
      return this.entryList.get(index);
   }

   public final int getArraySize() {
      return this.entryList.size();
   }

   @Override
   public V get(Object key) {
      Comparable comparable = (Comparable)key;
      int index = this.binarySearch((K) comparable);
      // A key missing from the list is looked up in the overflow map, which returns null for an
      // absent key.
      return (V)(index >= 0 ? this.entryList.get(index).value : this.overflowEntries.get(comparable));
   }

   public final V removeArrayEntryAt(int index) {
      this.checkNotImmutable();
      Object value = this.entryList.remove(index).value;
      // Refills the list: the smallest overflow entry, first in the TreeMap's ascending order,
      // moves to the end of the list and leaves the overflow map, which keeps the list full and
      // sorted. Example with maxArraySize 2, [1,3] plus {5,9}: removing 1 gives [3,5] plus {9}.
      if (!this.overflowEntries.isEmpty()) {
         Iterator<java.util.Map.Entry<K, V>> iterator = this.getSortedOverflowMap().entrySet().iterator();
         this.entryList.add(new SortedMapEntry(this, iterator.next()));
         iterator.remove();
      }

      return (V)value;
   }

   @Override
   public int hashCode() {
      int arraySize = this.getArraySize();
      int i = 0;

      int hash;
      for(hash = 0; i < arraySize; ++i) {
         hash += this.entryList.get(i).hashCode();
      }

      int overflowHash;
      // List entry hashes are summed and the overflow map's hash, itself a sum over its entries,
      // is added to them; an empty overflow adds 0 without any call.
      if (this.overflowEntries.size() > 0) {
         overflowHash = this.overflowEntries.hashCode();
      } else {
         overflowHash = 0;
      }

      return hash + overflowHash;
   }

   public final Iterable<java.util.Map.Entry<K, V>> getOverflowIterable() {
      Iterable iterable;
      // When overflow exists, its TreeMap entry set yields the entries in ascending key order.
      if (this.overflowEntries.isEmpty()) {
         iterable = (Iterable)EmptyCollections.emptyIterable;
      } else {
         iterable = this.overflowEntries.entrySet();
      }

      return iterable;
   }

   public final void checkNotImmutable() {
      if (this.isImmutable) {
         throw new UnsupportedOperationException();
      }
   }

   public final SortedMap<K, V> getSortedOverflowMap() {
      this.checkNotImmutable();
      // Swaps the shared empty map for a TreeMap on first use and records its descending view; the
      // immutability check above rules out calls on a frozen map.
      if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
         TreeMap treeMap = new TreeMap();
         this.overflowEntries = treeMap;
         this.descendingOverflowEntries = treeMap.descendingMap();
      }

      return (SortedMap)this.overflowEntries;
   }

   @Override
   public Object put(Object key, Object value) {
      // The key is cast to Comparable, so a key that is not comparable throws ClassCastException
      // here.
      return this.putInternal((K)(Comparable)key, (V)value);
   }

   @Override
   public V remove(Object key) {
      this.checkNotImmutable();
      Comparable comparable = (Comparable)key;
      int index = this.binarySearch((K) comparable);
      Object removed;
      if (index >= 0) {
         removed = this.removeArrayEntryAt(index);
      } else if (this.overflowEntries.isEmpty()) {
         removed = null;
      } else {
         removed = this.overflowEntries.remove(comparable);
      }

      return (V)removed;
   }

   @Override
   public int size() {
      // The list part holds at most maxArraySize of these entries.
      return this.entryList.size() + this.overflowEntries.size();
   }
}
