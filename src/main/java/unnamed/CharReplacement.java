package unnamed;

/**
 * One substitution for spoken (accessibility) text: a whole token and what is read instead,
 * e.g. "CBU" -> "C.B.U." (see SpokenTextUtils.replaceTokens).
 */
public class CharReplacement {
    public final String token;
    public final String replacement;

    public CharReplacement(String token, String replacement) {
        this.token = token;
        this.replacement = replacement;
    }
}
