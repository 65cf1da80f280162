/*
 * Key/value entry owned by a SmallSortedMap, ordered by its Comparable key, whose value can be
 * changed through setValue after the owner's mutability check. equals and hashCode follow the
 * Map.Entry rules, so it matches any Map.Entry with an equal key and value.
 */
package unnamed;

import java.util.Map;

public final class SortedMapEntry implements Comparable, Map.Entry {
   public final Comparable key;
   public Object value;

   public final SmallSortedMap owner;

   public SortedMapEntry(SmallSortedMap owner, Map.Entry entry) {
      // The source key is cast to Comparable, so a key that is not Comparable fails here with
      // ClassCastException.
      this(owner, (Comparable)entry.getKey(), entry.getValue());
   }

   public SortedMapEntry(SmallSortedMap owner, Comparable key, Object value) {
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   @Override
   public final int compareTo(Object o) {
      SortedMapEntry other = (SortedMapEntry)o;
      // Order uses the keys alone, so two entries with equal keys but different values compare as
      // 0 even though equals returns false.
      return this.key.compareTo(other.key);
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof Map.Entry)) {
         return false;
      } else {
         Map.Entry entry = (Map.Entry)o;
         if (this.key == null) {
            if (entry.getKey() != null) {
               return false;
            }
         } else {
            if (!this.key.equals(entry.getKey())) {
               return false;
            }
         }

         if (this.value == null) {
            if (entry.getValue() != null) {
               return false;
            }
         } else if (!this.value.equals(entry.getValue())) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      int valueHash = 0;
      int keyHash;
      if (this.key == null) {
         keyHash = 0;
      } else {
         keyHash = this.key.hashCode();
      }

      if (this.value != null) {
         valueHash = this.value.hashCode();
      }

      return keyHash ^ valueHash;
   }

   @Override
   public final Object setValue(Object newValue) {
      // The owner check runs before the value is read or replaced.
      SmallSortedMap.checkMutable(this.owner);
      Object oldValue = this.value;
      this.value = newValue;
      return oldValue;
   }

   @Override
   public final String toString() {
      String keyText = String.valueOf(this.key);
      String valueText = String.valueOf(this.value);
      // The first argument is the summed length of the three parts: key "a" and value "10" give 1
      // + 1 + 2 = 4.
      return CommonHelpers.buildStringWithThreeStrings(valueText.length() + (keyText.length() + "=".length()), keyText, "=", valueText);
   }
}
