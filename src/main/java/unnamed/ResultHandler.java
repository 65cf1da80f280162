/*
 * Receives a RegistrationState response or an exception; both return boolean.
 */
package unnamed;

public interface ResultHandler
{
   boolean handleResponse(RegistrationState response);
   boolean onException(Exception e);
}
