package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlList;
import javax.xml.namespace.QName;

public class ElementRefsProperty<TypeT,ClassDeclT,FieldT,MethodT> 
        extends WrapperAwareProperty<TypeT,ClassDeclT,FieldT,MethodT>
        implements TypedConfigSource<TypeT,ClassDeclT> {

    public final boolean isValueList;

    public final List<TypedValueProvider<TypeT,ClassDeclT>> ref = new AbstractList<TypedValueProvider<TypeT, ClassDeclT>>() {
        @Override
        public TypedValueProvider<TypeT, ClassDeclT> get(int idx) {
            return getTypes().get(idx).getType();
        }

        @Override
        public int size() {
            return getTypes().size();
        }
    };

    /**
     * List of types that can be substituted.
     */
    public List<ElementDeclaration<TypeT,ClassDeclT>> types;

    /**
     * Flag to record if the property is required.
     */
    public Boolean isRequired;

    public ElementRefsProperty(ClassModel<TypeT, ClassDeclT, FieldT, MethodT> parent,
                               TypeDescriptor<TypeT,ClassDeclT,FieldT,MethodT> descriptor) {
        super(parent,descriptor);
        isValueList = this.descriptor.hasAnnotation(XmlList.class);
    }

    @Override
    public final PropertyKind getAccessType() {
        return PropertyKind.ELEMENT;
    }

    @Override
    public void validate() {
        super.validate();

        // resolve the type info of every element declaration
        for (ElementDeclaration<TypeT,ClassDeclT> ref : getTypes()) {
            PropertyModel owner = ref.schema;
            ref.ref = owner.parent.builder.getTypeInfo(ref.type, owner);
        }

        if(isValueList) {
            // check that the type is a simple type; only the first offending one is reported
            if(id!=IdType.IDREF) {
                for (ElementDeclaration<TypeT, ClassDeclT> ep : types) {
                    if(!ep.getType().isSimpleType()) {
                        ModelBuilder<TypeT,ClassDeclT,FieldT,MethodT> builder = parent.builder;
                        ModelError error = new ModelError(ModelMessages.XMLLIST_NEEDS_SIMPLETYPE.format(navigator().getTypeName(ep.getType().getType())), this);
                        builder.hadError = true;
                        ModelErrorHandler errorHandler = builder.errorHandler;
                        if (errorHandler != null) {
                            errorHandler.error(error);
                        }
                        break;
                    }
                }
            }

            // XmlList on a single-valued property is an error
            if(!isCollection) {
                ModelBuilder<TypeT,ClassDeclT,FieldT,MethodT> builder = parent.builder;
                ModelError error = new ModelError(ModelMessages.XMLLIST_ON_SINGLE_PROPERTY.format(),this);
                builder.hadError = true;
                ModelErrorHandler errorHandler = builder.errorHandler;
                if (errorHandler != null) {
                    errorHandler.error(error);
                }
            }
        }
    }

    @Override
    public boolean isReady() {
        return isValueList;
    }

    public ElementDeclaration<TypeT, ClassDeclT> createType(QName elementName, TypeT refType, boolean nillable, String defaultValue) {
        return new ElementDeclaration<TypeT, ClassDeclT>(this,elementName,refType,nillable,defaultValue);
    }

    public List<? extends TypedValueProvider<TypeT, ClassDeclT>> getTypeRefs() {
        return ref;
    }

    @Override
    public Collection getChildren() {
        return getTypeRefs();
    }

    /**
     * Gets the list of XML elements that can be substituted.
     */
    public List<? extends ElementDeclaration<TypeT,ClassDeclT>> getTypes() {
        if(types==null) {
            types = new TypedList<>();
            XmlElement e = this.descriptor.readAnnotation(XmlElement.class);
            XmlElements es = this.descriptor.readAnnotation(XmlElements.class);

            if(e!=null && es!=null) {
                ModelBuilder<TypeT,ClassDeclT,FieldT,MethodT> builder = parent.builder;
                ModelError error = new ModelError(ModelMessages.MUTUALLY_EXCLUSIVE_ANNOTATIONS.format(navigator().getClassName(parent.clazz)+'#'+ this.descriptor.getName(),
                        e.annotationType().getName(), es.annotationType().getName()),e,es);
                builder.hadError = true;
                ModelErrorHandler errorHandler = builder.errorHandler;
                if (errorHandler != null) {
                    errorHandler.error(error);
                }
            }

            isRequired = Boolean.TRUE;
            XmlElement[] ea = null;
            if(e!=null) {
                ea = new XmlElement[]{e};
            } else
            if(es!=null) {
                ea = es.value();
            }

            if(ea==null) {
                // nothing specified;
                TypeT type = getIndividualType();
                boolean required = navigator().isPrimitive(type) && !isCollection;
                if(!required)   isRequired=Boolean.FALSE;
                types.add(createType(computeXmlName(null), type,isCollection,null));
            } else {
                for (XmlElement item : ea) {
                    QName name = computeXmlName(item);
                    TypeT t = reader().getClassValue(item, "type");
                    if(navigator().isSameType(t,navigator().typeOf(XmlElement.DEFAULT.class)))
                        t = getIndividualType();

                    if(!navigator().isPrimitive(t) ||isCollection) {
                        if(!item.required())    isRequired=Boolean.FALSE;
                    }
                    String defaultValue = item.defaultValue();
                    if(defaultValue.equals("\u0000"))
                        defaultValue = null;
                    ElementDeclaration<TypeT, ClassDeclT> typeT = createType(name, t, item.nillable(), defaultValue);
                    types.add(typeT);
                }
            }

            types = Collections.unmodifiableList(types);
        }
        return types;
    }
}
