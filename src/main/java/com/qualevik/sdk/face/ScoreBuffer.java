package com.qualevik.sdk.face;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last few items with a score each, so the best one can be picked. Items scoring below
 * minScore are not kept (a negative minScore keeps all); when full, the oldest item goes.
 */
public class ScoreBuffer<T> {

    private final int capacity;
    private final float minScore;
    private final List<T> items = new ArrayList<>();
    private final List<Float> scores = new ArrayList<>();

    public ScoreBuffer(int capacity, float minScore) {
        this.capacity = capacity;
        this.minScore = minScore;
    }

    public synchronized void add(T item, float score) {
        if (minScore >= 0 && score < minScore) {
            return;
        }
        if (items.size() == capacity) {
            items.remove(0);
            scores.remove(0);
        }
        items.add(item);
        scores.add(score);
    }

    /** The best scored item (the later one on a tie), optionally taking it out; null when empty. */
    public synchronized T getBest(boolean remove) {
        int best = -1;
        for (int i = 0; i < scores.size(); i++) {
            if (best == -1 || scores.get(i) >= scores.get(best)) {
                best = i;
            }
        }
        if (best == -1) {
            return null;
        }
        T item = items.get(best);
        if (remove) {
            items.remove(best);
            scores.remove(best);
        }
        return item;
    }

    public synchronized T getLatest() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    public synchronized void clear() {
        items.clear();
        scores.clear();
    }
}
