/*
 * Mutable holder of per-bean lookup state: a child receiver map created up front, plus an
 * attribute adapter map, catch-all and text receivers, an attribute catch-all accessor and a frame
 * size, all public for callers to fill in after construction.
 */
package unnamed;

import java.util.Map;

import javax.xml.namespace.QName;

public final class BeanUnmarshallerState extends BaseRequest2 {
    public final UnmarshallerMap<ReceiverBinding> childUnmarshallers = new UnmarshallerMap<>();
    public int frameSize;
    public final BeanInfoModel beanInfo;
    public UnmarshallerMap<Adapter> attUnmarshallers;
    public ReceiverBinding catchAll;
    public ReceiverBinding textHandler;
    public PropertyAccessor5<Object,Map<QName,String>> attCatchAll;
    /**
     * One shared empty attribute map, used by all instances that reference it.
     */
    static public final UnmarshallerMap<Adapter> EMPTY = new UnmarshallerMap<>();

    public BeanUnmarshallerState(BeanDescriptor beanInfo) {
        super(true);
        this.beanInfo = beanInfo;
    }
}
