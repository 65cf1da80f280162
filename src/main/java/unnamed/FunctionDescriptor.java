/*
 * Adds external, infix, inline and operator flags to a callable; isSuspend is redeclared from a
 * supertype.
 */
package unnamed;

public interface FunctionDescriptor<R> extends ReflectCallable<R>, ResultCallback5<R> {
   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   @Override
   boolean isSuspend();
}
