/*
 * Computes the Levenshtein distance between two strings using two rolling rows. findClosest uses
 * it to pick the candidate nearest to a word. Distances are stored in a static weak map keyed by
 * the (word, candidate) pair.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.WeakHashMap;

public class EditDistance {

    public final String source;
    public final String target;
    /**
     * Keys are weakly held and nothing keeps a reference to them after findClosest returns, so
     * entries can disappear at any garbage collection.
     */
    public final static WeakHashMap<AbstractMap.SimpleEntry<String, String>, Integer> CACHE = new WeakHashMap<>();

    public int[] cost;
    public int[] back;

    public EditDistance(String source, String target) {
        this.source = source;
        this.target = target;

        // Both rows have source.length() + 1 cells. cost starts as the distance from each source
        // prefix to an empty target, with cost[i] = i.
        cost = new int[source.length() + 1];
        back = new int[source.length() + 1];

        for (int i=0; i<= source.length(); i++) {
            cost[i] = i;
        }

    }

    private int levenshtein() {
        int a, b, c;

        for (int i=0; i<target.length(); i++) {
            // The swap makes back hold the previous row, and cost is then overwritten as the new
            // row.
            int[] tmp = cost;
            cost = back;
            back = tmp;

            // 'i' is already the # of operations required for empty words
            cost[0] = i + 1;

            for (int j=0; j<source.length(); j++) {
                // a comes from the cell to the left, b from the cell above and c from the
                // diagonal, adding 0 on a match. Example: source "ab" and target "b" start with
                // [0,1,2] and give the row [1,1,1], so the distance is 1.
                a = cost[j] + 1;
                b = back[j + 1] + 1;
                c = back[j] + (source.charAt(j) == target.charAt(i) ? 0 : 1);
                cost[j + 1] = Math.min(a, Math.min(b, c));
            }
        }

        return cost[source.length()];
    }

    public static String findClosest(String word, Collection<String> available) {

        int lowDistance = Integer.MAX_VALUE;
        String lowWord = null;

        for (String ela: available) {
            final AbstractMap.SimpleEntry<String, String> keyPair = new AbstractMap.SimpleEntry<>(word, ela);
            // SimpleEntry compares both strings, so a repeated (word, candidate) pair reuses the
            // stored distance while its entry survives.
            Integer distance = CACHE.containsKey(keyPair) ? CACHE.get(keyPair) : null;
            if (distance == null) {
                EditDistance ed = new EditDistance(word, ela);
                distance = ed.levenshtein();
                CACHE.put(keyPair, distance);
            }
            // The strict comparison keeps the earliest candidate on a tie. An empty collection
            // returns null.
            if (lowDistance > distance) {
                lowDistance = distance;
                lowWord = ela;
            }
        }

        return lowWord;
    }

}
