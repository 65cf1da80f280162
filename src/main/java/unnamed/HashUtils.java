/*
 * Static int hash helpers: mixHash scrambles a hash together with a seed through alternating
 * xor-shift and multiply rounds, and hashObject folds an object's hash, 0 for null, into a running
 * value through combineHash.
 */
package unnamed;

public final class HashUtils {

    public static final int DEFAULT_SEED = 0;

    public static int mixHash(int hash, int seed) {
        // seed*4 is the same as shifting left by two; all multiplies in these helpers wrap
        // silently on int overflow.
        int mixedSeed = hash ^ (seed * 4);
        mixedSeed ^= mixedSeed >>> 16;
        mixedSeed *= 0x85ebca6b;
        mixedSeed ^= mixedSeed >>> 13;
        mixedSeed *= 0xc2b2ae35;
        mixedSeed ^= mixedSeed >>> 16;

        return mixedSeed;
    }

    public static int hashObject(int hash, Object object) {
        int hashCode = object != null ? object.hashCode() : 0;
        return HashUtils.combineHash(hash, hashCode);
    }

    public static int combineHash(int h1, int h2){
        int mixed = h2 * -862048943;
        mixed = h1 ^ Integer.rotateLeft(mixed, 15) * 461845907;
        mixed = Integer.rotateLeft(mixed, 13) * 5 - 430675100;

        return mixed;
    }
}
