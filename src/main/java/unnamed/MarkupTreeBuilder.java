/*
 * Drives a markup parse. initialiseParse builds a fresh document, input reader, tokenizer, element
 * stack and tag cache. runParser then pulls tokens from the tokenizer and hands each one to the
 * subclass's emit, and parse runs both steps and releases the working state before returning the
 * document. The open-element stack backs currentElement and currentElementNameIs, and tagCache
 * backs getTag, so both are only usable between initialiseParse and the end of parse. emitStartTag
 * and emitEndTag let code inject tags by name, reusing the shared start and end tokens unless that
 * token is the one currently being processed.
 */
package unnamed;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

public abstract class MarkupTreeBuilder {
    public HtmlParser2 parser;
    public InputReader reader;
    public Tokenizer tokeniser;
    /**
     * Open elements, innermost last; when it is empty the document itself counts as the current
     * element.
     */
    public ArrayList<Element2> stack;
    public String baseUri;
    public MarkupToken currentToken;

    public ParserSettings settings;
    public MarkupDocument document;
    /**
     * Reusable tag tokens for emitStartTag and emitEndTag, reset before each reuse instead of
     * being allocated per call.
     */
    public MarkupToken.StartTag start = new MarkupToken.StartTag();
    public MarkupToken.EndTag end  = new MarkupToken.EndTag();
    public Element2 currentElement(){
        return (stack.size() > 0) ? stack.get(stack.size()-1) : document;
    }
    public boolean currentElementNameIs(String name1){
        // Unlike currentElement, an empty stack answers false here instead of testing the
        // document's name.
        if(stack.size() == 0){
            return false;
        }else{
            Element2 element = currentElement();
            return (element != null && element.tag.normalName.equals(name1));
        }
    }
    public Map<String, MarkupTag> tagCache;
    @ParametersAreNonnullByDefault
    public void initialiseParse(Reader input, String baseUri, HtmlParser2 parser){
        CoroutineUtils.notNull(input, "String input must not be null");
        CoroutineUtils.notNull(baseUri, "BaseURI must not be null");
        CoroutineUtils.notNullArgument(parser);
        document = new MarkupDocument(baseUri);
        document.parser = parser;
        this.parser = parser;
        settings = parser.settings;
        reader = new InputReader(input, 32768);
        // Newline positions are only recorded when the parser keeps errors (maxSize above zero);
        // otherwise the list is dropped so the reader does no line tracking.
        boolean tracking = parser.errors.maxSize > 0;
        if (tracking && reader.newlinePositions == null) {
            int initialSize = 409;
            reader.newlinePositions = new ArrayList<>(initialSize);
            reader.trackNewlines();
        }
        if (!tracking)
            reader.newlinePositions = null;
        currentToken = null;
        tokeniser = new Tokenizer(reader, parser.errors);
        stack = new ArrayList<>(32);
        tagCache = new HashMap<>();
        this.baseUri = baseUri;
    }
    protected void runParser(){
        Tokenizer tokeniser = this.tokeniser;
        MarkupToken.TokenType eof = MarkupToken.TokenType.EOF;

        Token:
        while (true) {
            // Character data waiting in charsBuilder or charsString goes out before the stored
            // pending token; isEmitPending stays set on those branches, so the next pass emits the
            // stored token.
            if (tokeniser.isEmitPending) {
                MarkupToken token;

                if (tokeniser.charsBuilder.length() != 0) {
                    String str = tokeniser.charsBuilder.toString();
                    tokeniser.charsBuilder.delete(0, tokeniser.charsBuilder.length());
                    tokeniser.charsString = null;
                    MarkupToken.Characters chars = tokeniser.charPending;
                    chars.data = str;
                    token = chars;
                }
                else if (tokeniser.charsString != null) {
                    MarkupToken.Characters chars = tokeniser.charPending;
                    chars.data = tokeniser.charsString;
                    tokeniser.charsString = null;
                    token = chars;
                }
                else {
                    tokeniser.isEmitPending = false;
                    token = tokeniser.emitPending;
                }

                emit(token);
                // Tokens are reused, so each one is reset once the builder has handled it.
                token.reset();

                // The loop only ends after an EOF token has been emitted; otherwise the
                // tokenizer's current state consumes more input, which can queue the next token.
                if (token.type == eof)
                    break Token;
            }
            else

                tokeniser.state.read(tokeniser, tokeniser.reader);
        }
    }
    public abstract boolean emit(MarkupToken token);
    @ParametersAreNonnullByDefault
    public MarkupDocument parse(Reader input, String baseUri, HtmlParser2 parser){

        initialiseParse(input, baseUri, parser);
        runParser();

        // The working objects are released here, so getTag and the stack can't be used on this
        // instance until initialiseParse runs again.
        reader.close();
        reader = null;
        tokeniser = null;
        stack = null;
        tagCache = null;
        return document;
    }
    public boolean emitStartTag(String name) {


        // If the shared start token is the one being processed right now, refilling it would
        // overwrite it mid-use, so a fresh StartTag carries the new name instead.
        if (currentToken == start) {
            MarkupToken.Tag token = new MarkupToken.StartTag();
            token.tagName = name;
            token.normalName = CoroutineUtils.normalize(name.trim());
            // start tags go straight to the HTML builder's current state
            HtmlMarkupTreeBuilder builder = (HtmlMarkupTreeBuilder) this;
            builder.currentToken = token;
            return builder.state.process(token, builder);
        }
        start.resetTag();

        start.tagName = name;
        start.normalName = CoroutineUtils.normalize(name.trim());
        HtmlMarkupTreeBuilder builder = (HtmlMarkupTreeBuilder) this;
        builder.currentToken = start;
        return builder.state.process(start, builder);
    }

    public boolean emitEndTag(String name) {

        // End tags go through emit rather than a builder state; as with start tags, a fresh token
        // is used when the shared one is already in hand.
        if (currentToken == end) {
            MarkupToken.Tag token = new MarkupToken.EndTag();

            token.tagName = name;
            token.normalName = ParserSettings.normalizeTagName(name);
            return emit(token);
        }
        end.resetTag();

        end.tagName = name;
        end.normalName = ParserSettings.normalizeTagName(name);
        return emit(end);
    }
    public MarkupTag getTag(String tagName, ParserSettings settings) {
        MarkupTag tag = this.tagCache.get(tagName);

        // Lookups are keyed by the exact name given, and settings only matter on the first miss:
        // later calls with other settings get the cached tag.
        if(tag == null) {

            tag = MarkupTag.valueOf(tagName, settings);
            this.tagCache.put(tagName, tag);
        }
        return tag;
    }
}
