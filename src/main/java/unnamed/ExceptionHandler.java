/*
 * Declares a coroutine context element that handles an exception given the context it occurred in.
 * The shared Key singleton identifies this element type inside a CoroutineContextNode.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import org.jetbrains.annotations.NotNull;

public interface ExceptionHandler extends CoroutineContextNode.ContextElement {
   @NotNull
   ExceptionHandler.ExceptionHandlerKey Key = ExceptionHandler.ExceptionHandlerKey.INSTANCE;

   void handleException(@NotNull CoroutineContextNode context, @NotNull Throwable exception) throws IllegalAccessException, InvocationTargetException;

   public static final class ExceptionHandlerKey implements CoroutineContextNode.ElementKey<ExceptionHandler> {
      public static final ExceptionHandler.ExceptionHandlerKey INSTANCE = new ExceptionHandler.ExceptionHandlerKey();
   }
}
