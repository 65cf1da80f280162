/*
 * Renders an annotation and its named member values through a CodeWriter in one of three shapes: a
 * bare marker when there are no members, a single unnamed value when the only member is "value",
 * or name = value pairs otherwise. emit picks the shape and the separators, and emitValues writes
 * each member's list of values, either as one value or as a braced array. equals and hashCode both
 * go through toString, which prints this spec into a fresh CodeWriter over a StringBuilder, so two
 * specs are equal exactly when they print the same text.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A generated annotation on a declaration.
 */
public final  class AnnotationSpec
{
    public TypeName type;
    public Map<String, List<ElementValue>> members;

    /** Prints this as {@code inline} or multiline. */
    public void emit(CodeWriter f, boolean inline) throws IOException
    {
        // Inline mode keeps everything on one line ("" and ", "). Multiline mode ends lines with
        // newlines, so each member and each array element sits on its own line.
        final String separator = inline ? "" : "\n";
        final String memberSeparator = inline ? ", " : ",\n";
        if (members.isEmpty())
        {
            // @Singleton
            f.emit("@$T", type);
        }
        else if (members.size() == 1 && members.containsKey("value"))
        {
            // @Named("foo")
            f.emit("@$T(", type);
            emitValues(f, separator, memberSeparator, members.get("value"));
            f.emit(")");
        }
        else
        {
            // @Column(
            //   name = "updated_at",
            //   nullable = false
            // )
            f.emit("@$T(" + separator, type);
            f.indent(2);
            // An explicit iterator lets hasNext decide whether a separator follows the current
            // entry, so the last member gets no trailing comma. Members print in the map's
            // iteration order.
            for (Iterator<Map.Entry<String, List<ElementValue>>> i = members.entrySet().iterator(); i.hasNext(); )
            {
                Map.Entry<String, List<ElementValue>> entry = i.next();
                f.emit("$L = ", entry.getKey());
                emitValues(f, separator, memberSeparator, entry.getValue());
                if (i.hasNext())
                {
                    f.emit(memberSeparator);
                }
            }
            f.unindent(2);
            f.emit(separator + ")");
        }
    }

    public final void emitValues(CodeWriter f, String separator, String memberSeparator, List<ElementValue> values) throws IOException
    {
        // A lone value is written without braces, for example name = "updated_at". An empty list
        // takes the braced path and prints empty braces, "{}" inline.
        if (values.size() == 1)
        {
            f.indent(2);
            f.emit(values.get(0));
            f.unindent(2);
            return;
        }
        // @Column({
        //   @Unique("columnNames"),
        //   @Unique("columnNames2")
        // })
        f.emit("{" + separator);
        f.indent(2);
        // The separator goes before every value except the first, so a list of three values gets
        // exactly two separators.
        boolean firstMember = true;
        for (ElementValue value : values)
        {
            if (!firstMember)
            {
                f.emit(memberSeparator);
            }
            f.emit(value);
            firstMember = false;
        }
        f.unindent(2);
        f.emit(separator + "}");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null)
        {
            return false;
        }
        if (AnnotationSpec.class != o.getClass())
        {
            return false;
        }
        return toString().equals(o.toString());
    }

    @Override
    public int hashCode()
    {
        return toString().hashCode();
    }

    @Override
    public String toString()
    {
        StringBuilder out = new StringBuilder();
        try
        {
            CodeWriter codeWriter = new CodeWriter(out);
            codeWriter.emit("$L", this);
            return out.toString();
        }
        catch (IOException e)
        {
            // The output is a StringBuilder, whose appends do not throw IOException, so this
            // branch is treated as impossible.
            throw new AssertionError();
        }
    }
}
