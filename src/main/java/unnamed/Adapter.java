/*
 * Converts one bean property to and from a character sequence, for writing and reading XML text.
 * create picks the implementation from the resolved type and its string converter: collection
 * types get a ListTransducer, IDREF types an IdRefAdapter, and repeatable converters may get a
 * generated optimized adapter. Otherwise nullable converters get a CollectionAdapter and the rest
 * a DirectAdapter. IdRefAdapter stores a property as a reference to another bean: serialize writes
 * the target's id, and deserialize looks the id up, deferring the lookup until later when the bean
 * is not yet known.
 */
package unnamed;

import com.sun.istack.NotNull;
import com.sun.istack.Nullable;

import org.xml.sax.SAXException;

public abstract class Adapter<BeanT>
{
  /**
   * The checks run in a fixed order, so a collection type takes the list path before its id type
   * is looked at. The converter is built first because both the list path and the direct adapters
   * wrap it. A null options skips only the optimized path.
   */
  public static <T> Adapter<T> create(ProcessingOptions options, TypeSourceResolver adapterType)
  {
    StringConverter directTransducer = ConverterFactory.createConverter(adapterType);

    ResolvableType type = adapterType.getSource();

    if (type.isCollection()) {
      return new ListTransducer(directTransducer, type
        .getDeclaration(), 
        BeanLister.create(
        ClassHelper.DEFAULT.toClass(type.getRawType()), 
        type.id(), type.getAdapter()));
    }

    if (type.id() == IdType.IDREF) {
      return new IdRefAdapter(type
        .getDeclaration());
    }

    // The optimized adapter is tried only when the converter is repeatable, options is present and
    // fastBoot is off. A null result from the factory falls through to the adapters below.
    if ((directTransducer.isRepeatable()) && (options != null) && (!options.fastBoot)) {
      Adapter adapter = OptimizedAdapterFactory.create(type);
      if (adapter != null) {
        return adapter;
      }

    }

    if (directTransducer.isNullable())
    {
      return new CollectionAdapter(options, directTransducer, type.getDeclaration());
    }

    return new DirectAdapter(options, directTransducer, type
      .getDeclaration());
  }

  /**
   * CollectionAdapter is the only adapter shown here that overrides this to return true.
   */
  public boolean isCollection()
  {
    return false;
  }

  @Nullable
  public abstract CharSequence serialize(@NotNull BeanT bean)
    throws WrappedException, SAXException;

  public abstract void deserialize(BeanT bean, CharSequence value)
    throws WrappedException, SAXException;

  /**
   * Reads the referenced bean through acc and turns it into its id on output. On input it turns an
   * id string back into that bean.
   */
  public static final class IdRefAdapter<BeanT, TargetT> extends XmlBeanTransducer<BeanT>
  {
    public final PropertyAccessor5<BeanT, TargetT> acc;
    public final Class<TargetT> targetType;

    public IdRefAdapter(PropertyAccessor5<BeanT, TargetT> acc)
    {
      this.acc = acc;
      this.targetType = acc.valueType;
    }

    @Nullable
    @Override
    public CharSequence serialize(BeanT o) throws WrappedException, SAXException
    {
      // A null reference produces no text and no id lookup.
      Object target = this.acc.getValue(o);
      if (target == null) return null;

      String id = null;
      MarshallerState context = MarshallerState.getInstance();
      try {
        // A missing id or a LinkedException is reported through the marshaller context, and the
        // method then returns null.
        id = context.grammar.getBeanInfo(target, true).getId(target, context);
        if (id == null)
          context.reportMissingId(target);
      }
      catch (LinkedException e) {
        context.reportError(null, e);
      }
      return id;
    }

    @Override
    public void deserialize(final BeanT o, CharSequence lexical) throws WrappedException, SAXException {
      // Trimming means surrounding whitespace does not change the key, so " a1 " looks up "a1".
      String idref = WhitespaceUtils.trim(lexical).toString();
      BindingContext context = BindingContext.getInstance();
      Class targetType = this.acc.valueType;
      // One lookup object is built and reused by the deferred task, so a later retry uses the same
      // key and resolver.
      IdMapLookup lookup = new IdMapLookup(
        (IdMapHolder)context.idResolver, 
        idref);
      Object wp;
      // SAXException and runtime exceptions pass through unchanged, and any other checked
      // exception is wrapped in XmlParseException.
      try {
        wp = lookup.call();
      } catch (SAXException e) {
        throw e;
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new XmlParseException(e);
      }

      if (wp != null) {
        // An object of the wrong type is not assigned. An event with severity 1 is reported at the
        // current locator position and the property keeps its old value.
        if (!this.targetType.isInstance(wp)) {
          String message = ErrorMessage.UNASSIGNABLE_TYPE
            .format(
            targetType, wp
            .getClass());
          context.handleEvent(new BindingEvent(
            1, 
            message, 
            context.locator.getLocation(), null));
        } else {
          this.acc.setValue(o, (TargetT)wp);
        }
      } else {
        // the id is not known yet, so resolve it once parsing is done
        LocatorWithLocation.LocationSnapshot my = new LocatorWithLocation.LocationSnapshot(context
          .locator);
        // resolve returns true only when the id now maps to an object that passes the type check
        // and is set without a WrappedException. Checked lookup failures return false instead of
        // propagating. The type check uses the targetType argument given to resolve.
        context.addDeferredTask(new DeferredTask(){
          public boolean resolve(Object t, Class targetType) {
            Object value;
            try {
              value = lookup.call();
            } catch (RuntimeException e) {
              throw e;
            } catch (Exception e) {
              return false;
            }

            if (value != null) {
              if (!targetType.isInstance(value)) {
                String m = ErrorMessage.UNASSIGNABLE_TYPE.format(new Object[] { targetType, value
                  .getClass() });
                context.handleEvent(new BindingEvent(1, m, my.getLocation(), t));

                return false;
              }

              try {
                acc.setValue(o, (TargetT)value);
              } catch (WrappedException e) {
                return false;
              }

              return true;
            }

            return false;
          }

          public SourceInfo getLocation() {
            return my.getLocation();
          }
        });
      }
    }
  }

  /**
   * Converts values in the same way as DirectAdapter and differs only in reporting isCollection as
   * true.
   */
  public static class CollectionAdapter<BeanT, ValueT>
    extends Adapter.DirectAdapter<BeanT, ValueT>
  {
    public CollectionAdapter(ProcessingOptions options, StringConverter<ValueT> adapter, PropertyAccessor5<BeanT, ValueT> accessor)
    {
      super(options, adapter, accessor);
    }

    @Override
    public boolean isCollection() {
      return true;
    }
  }

  public static class DirectAdapter<BeanT, ValueT> extends Adapter<BeanT>
  {
    public final StringConverter<ValueT> adapter;
    public final PropertyAccessor5<BeanT, ValueT> accessor;

    public DirectAdapter(ProcessingOptions options, StringConverter<ValueT> adapter, PropertyAccessor5<BeanT, ValueT> accessor)
    {
      this.adapter = adapter;
      // The accessor is optimized with options when the adapter is built, so the stored accessor
      // may differ from the one passed in.
      this.accessor = accessor.optimize(options);
    }

    @Nullable
    @Override
    public CharSequence serialize(BeanT bean) throws WrappedException
    {
      // A null property produces null text and the converter is never called.
      ValueT v = this.accessor.getValue(bean);
      if (v == null) {
        return null;
      }
      return this.adapter.format(v);
    }

    @Override
    public void deserialize(BeanT bean, CharSequence value)
      throws WrappedException, SAXException
    {
      // The value is parsed before the setter runs, so a parse failure leaves the property
      // untouched.
      this.accessor.setValue(bean, this.adapter.parse(value));
    }
  }
}
