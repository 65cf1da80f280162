/*
 * Names three contact kinds: phone, email and DEFAULT.
 */
package unnamed;

public enum ContactType2 {
  PHONE,
  EMAIL,
  DEFAULT

}
