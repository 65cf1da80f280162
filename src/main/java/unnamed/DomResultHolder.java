/*
 * Holds an XmlElementHandler for a Result type and always passes true to the AbstractOptionBase
 * constructor.
 */
package unnamed;

import javax.xml.transform.Result;

public class DomResultHolder<ResultT extends Result>
    extends AbstractOptionBase
{
    public final XmlElementHandler<?, ResultT> dom;

    public DomResultHolder( XmlElementHandler<?, ResultT> dom )
    {
        super( true );
        this.dom = dom;
    }

}
