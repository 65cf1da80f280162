/*
 * Implements reflection's WildcardType over fixed upper and lower bound arrays, which the getters
 * return as stored.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Arrays;

public final class WildcardTypeImpl implements WildcardType {

    public final Type[] ub;
    public final Type[] lb;

    public WildcardTypeImpl(Type[] ub, Type[] lb) {
        this.ub = ub;
        this.lb = lb;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        boolean equals = false;
        if (other instanceof WildcardType) {
            WildcardType wildcardType = (WildcardType) other;
            if (Arrays.equals(wildcardType.getLowerBounds(), lb) && Arrays.equals(wildcardType.getUpperBounds(), ub)) {
                equals = true;
            }
        }
        return equals;
    }

    @Override // java.lang.reflect.WildcardType
    public final Type[] getLowerBounds() {
        return lb;
    }

    @Override // java.lang.reflect.WildcardType
    public final Type[] getUpperBounds() {
        return ub;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // XORs the two array hashes, so instances that are equal under equals get equal hashes.
        return Arrays.hashCode(lb) ^ Arrays.hashCode(ub);
    }
}
