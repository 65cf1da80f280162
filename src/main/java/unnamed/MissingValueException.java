/*
 * A final NoSuchElementException subtype that adds nothing beyond passing its optional message to
 * the superclass.
 */
package unnamed;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.Nullable;

public final class MissingValueException extends NoSuchElementException
{
   /**
    * Constructor.
    *
    * @param message The exception message.
    */
   public MissingValueException(@Nullable final String message)
   {
      super(message);
   }
}
