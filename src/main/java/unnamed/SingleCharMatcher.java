package unnamed;

/**
 * Matcher for a single character.
 */

public final class SingleCharMatcher extends CommonInternalBase {

  public final char character;

  public SingleCharMatcher(char character) {
	this.character = character;
  }

  @Override
  public final boolean matches(char c) {
    return c == character;
  }

  @Override
  public final String toString() {
    StringBuilder result = CommonHelpers.newBuilderWithString("CharMatcher.is('");
	int m = this.character;
	char[] hexDigits = {'\\', 'u', '\0', '\0', '\0', '\0'};
	
	// writes the character's four hex digits, lowest first, from the end of the array
	for(int i = 0; i < 4; ++i) {
	  hexDigits[5 - i] = "0123456789ABCDEF".charAt(m & 15);
	  m >>= 4;
	}
	
    return result.append(String.copyValueOf(hexDigits)).append("')").toString();
  }
  
}
