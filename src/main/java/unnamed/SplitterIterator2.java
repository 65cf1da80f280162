/*
 * A splitting iterator that also keeps a reference to the strategy that created it; the splitting
 * itself is inherited.
 */
package unnamed;

public class SplitterIterator2 extends TextSplitter.SplittingIterator {
    public final SplitStrategy outer;

    public SplitterIterator2(final SplitStrategy outer, TextSplitter splitter, CharSequence toSplit) {
        super(splitter, toSplit);
        this.outer = outer;
    }
}
