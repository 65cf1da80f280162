package unnamed;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Error codes whose messages are read from a resource bundle named after this enum.
 */
public enum DatatypeErrorCode {

  /**
   * Failed to initialize the DataTypeFactory instance.
   */
  FAILED_TO_INITIALE_DATATYPE_FACTORY;

  /**
   * Error message resource bundle.
   */
  public static final ResourceBundle rb = ResourceBundle.getBundle(DatatypeErrorCode.class.getName());

  DatatypeErrorCode() {
  }

  @Override
  public String toString() {
    Object[] messageArguments = {};
    // The constant name is the bundle key. A missing key throws MissingResourceException; no
    // arguments are filled in.
    return MessageFormat.format(rb.getString(name()), messageArguments);
  }
}
