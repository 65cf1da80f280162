/*
 * Creates objects by calling one reflective Constructor with no arguments. The factory argument
 * passed to the constructor is not kept; only the delegate is stored and used.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * @see ConstructorConstructor
 */
public class ConstructorFactory
    implements ObjectConstructor
{
    public final Constructor constructor;

    public ConstructorFactory( ConstructorConstructor factory, Constructor delegate )
    {
        this.constructor = delegate;
    }

    @Override
    public Object construct()
    {
        try
        {
            // The target exception's own cause is passed on, so callers see the constructor's real
            // failure and not the reflection wrapper. Access errors become an AssertionError
            // rather than a RuntimeException.
            return constructor.newInstance();
        }
        catch ( InstantiationException e )
        {
            throw new RuntimeException( "Failed to invoke " + constructor + " with no args", e );
        }
        catch ( InvocationTargetException e )
        {
            throw new RuntimeException( "Failed to invoke " + constructor + " with no args", e.getTargetException() );
        }
        catch ( IllegalAccessException e )
        {
            throw new AssertionError( e );
        }
    }
}
