/*
 * Adapts an annotation-processing field element, seen as a member of its declaring type, to the
 * ModelField API, reading name and modifiers straight from the element. The field type is resolved
 * through the Types utility that AnnotationAnalyzer.e().f() returns, so generic owners give the
 * member's substituted type.
 */
package unnamed;

import android.databinding.tool.BindableCompat;
import android.databinding.tool.reflection.ModelClass;
import android.databinding.tool.reflection.ModelField;
import android.databinding.tool.reflection.annotation.AnnotationAnalyzer;
import android.databinding.tool.reflection.annotation.AnnotationClass;

import javax.lang.model.element.Modifier;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Types;

public class ElementModelField extends ModelField {
    public final DeclaredType owner;
    public final VariableElement element;

    public ElementModelField(DeclaredType owner, VariableElement element) {
        this.owner = owner;
        this.element = element;
    }

    @Override
    public BindableCompat a() {
        return BindableCompat.a(element);
    }

    @Override
    public ModelClass b() {
        // asMemberOf resolves the field type as seen from owner, so a field of type T in an owner
        // declared as Box<String> yields String.
        TypeMirror memberType = AnnotationAnalyzer.e().f().asMemberOf(owner, element);
        return new AnnotationClass(memberType);
    }

    @Override
    public String c() {
        return element.getSimpleName().toString();
    }

    @Override
    public boolean d() {
        return element.getModifiers().contains(Modifier.FINAL);
    }

    @Override
    public boolean e() {
        return element.getModifiers().contains(Modifier.PUBLIC);
    }

    @Override
    public boolean f() {
        return element.getModifiers().contains(Modifier.STATIC);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ElementModelField)) {
            return false;
        }
        ElementModelField other = (ElementModelField) obj;
        // Two instances are equal when owner type, field type and simple name all match by type
        // identity, not by element reference.
        Types types = AnnotationAnalyzer.e().f();
        return types.isSameType(owner, other.owner) &&
                types.isSameType(element.asType(), other.element.asType()) &&
                element.getSimpleName().equals(other.element.getSimpleName());
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
