package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlList;

/**
 * Property that has exactly one type.
 */
public abstract class ValidatedTypeProperty<T, C, F, M> extends PropertyInfoBase<T, C, F, M>{

    /**
     * Cached type. It stays null until getType() first resolves it.
     */
    public TypeInfo<T, C> type;
    /**
     * Cached converter, filled lazily by getTransducer().
     */
    public StringConverter xducer;

    /**
     * Only non-null if this property is a {@link ResolvableType}
     */
    public final PropertyAccessor5 acc;

    public ValidatedTypeProperty(ParentClassInfo<T, C, F, M> parent, TypeDescriptor<T, C, F, M> tr) {
        super(parent, tr);

        // store the prebuilt accessors
        if(this instanceof ResolvableType) {
            // Only ResolvableType instances reach this cast, so tr must then be a
            // BeanInfo.AccessorSeed or the cast throws ClassCastException.
            BeanInfo.AccessorSeed spec = (BeanInfo.AccessorSeed) tr;
            // The adapter wraps the accessor only for single-valued properties. Collection
            // properties keep the seed's accessor unchanged.
            if(adapter!=null && !isCollection)
                acc = spec.acc.adapt(((ResolvableType)this).getAdapter());
            else
                acc = spec.acc;
        }
        else
            acc = null;
    }

    /**
     * Reports an error if the type is not simple, or if {@link XmlList} is
     * used on a property that is not a collection.
     */
    @Override
    public void validate() {
        super.validate();

        // The any-type name and IDREF properties are exempt from the simple-type requirement.
        TypeInfo<T, C> type = getType();
        if( !TypeInfo.ANYTYPE_NAME.equals(type.getTypeName())
         && !type.isSimpleType()
         && id != IdType.IDREF) {
            ModelBuilder<T, C, F, M> builder = env.collector;
            IllegalAnnotationError error = new IllegalAnnotationError(ModelMessages.SIMPLE_TYPE_IS_REQUIRED.format(), seed);
            // The error flag is set even when no handler is registered, so the failure is still
            // recorded.
            builder.hadError = true;
            ErrorListener errorHandler = builder.errorHandler;
            if (errorHandler != null) {
                errorHandler.error(error);
            }
        }

        if( !isCollection && seed.hasAnnotation(XmlList.class) ) {
            ModelBuilder<T, C, F, M> builder = env.collector;
            IllegalAnnotationError error = new IllegalAnnotationError(ModelMessages.XMLLIST_ON_SINGLE_PROPERTY.format(), this);
            builder.hadError = true;
            ErrorListener errorHandler = builder.errorHandler;
            if (errorHandler != null) {
                errorHandler.error(error);
            }
        }
    }

    /**
     * Returns the single type of this property as a list.
     *
     * @see #getType() 
     */
    public List<? extends TypeInfo<T, C>> getTypeList() {
        return Collections.singletonList(getType());
    }

    /**
     * Returns the type of this property, looking it up on first use.
     *
     * @see #getTypeList() 
     */
    public TypeInfo<T, C> getType() {
        if(type==null) {
            // Resolved once. Later calls return the cached instance.
            type = env.collector.getTypeInfo(getIndividualType(), this);
        }
        return type;
    }

    @Override
    public Collection getChildren() {
        return getTypeList();
    }

    /**
     * Gets the {@link StringConverter} that converts items of this property
     * into the string form.
     */
    public StringConverter getTransducer() {
        if(xducer==null) {
            // A null from createTransducer is replaced by LeafPolicy.STRING, and the result is
            // cached.
            xducer = TypeSourceResolver.createTransducer((TypeReference)this);
            if(xducer==null)
                xducer = LeafPolicy.STRING;
        }
        return xducer;
    }

    public PropertyAccessor5 getAccessor() {
        return acc;
    }
}
