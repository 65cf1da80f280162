/*
 * Pairs an HTML tree builder with the default HTML parser settings and a new ParseErrorList;
 * createDefault supplies a fresh HtmlTreeBuilder.
 */
package unnamed;

public class HtmlParser2 {
    public MarkupTreeBuilder treeBuilder;
    public ParserSettings settings;
    public ParseErrorList errors;

    public HtmlParser2(MarkupTreeBuilder treeBuilder) {
        this.treeBuilder = treeBuilder;
        // only HTML tree builders are accepted
        HtmlTreeBuilder htmlTreeBuilder = (HtmlTreeBuilder) treeBuilder;
        settings = ParserSettings.htmlDefault;
        errors = new ParseErrorList(0, 0);
    }

    public static HtmlParser2 createDefault() {
        return new HtmlParser2(new HtmlTreeBuilder());
    }
}
