/*
 * A base bean property accessor that takes its name from the property info and keeps that info
 * only when options.retainPropertyInfo is set; it is never ignored, and its reset does nothing.
 */
package unnamed;

public abstract class PropertyAccessor2<BeanT> implements BeanProperty<BeanT> {

    public final String name;

    /**
     * PropertyInfo object that this property is associated with.
     */
    public ResolvableType propertyInfo = null;

    public boolean hiddenByOverride = false;

    public PropertyAccessor2(ProcessingOptions options, ResolvableType propInfo) {
        this.name = propInfo.getName();
        // Without the option, propertyInfo stays null, so subclasses must handle a missing value.
        if (options.retainPropertyInfo) {
            this.propertyInfo = propInfo;
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isIgnored() {
        return false;
    }

    @Override
    public void setHiddenByOverride(boolean value) {
        hiddenByOverride = value;
    }

}
