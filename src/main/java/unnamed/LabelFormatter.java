/*
 * Keeps the text after the last dot and prefixes "Loading ", so "a.b.Foo" becomes "Loading Foo".
 */
package unnamed;

public class LabelFormatter implements StringMapper {

    @Override
    public String map(String input) {
        int index = input.lastIndexOf(".");
        if (index >= 0) {
            input = input.substring(index + 1);
        }
        return "Loading " + input;
    }
}
