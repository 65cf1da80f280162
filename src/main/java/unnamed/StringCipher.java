/*
 * Pairs encrypt and decrypt operations on strings, each taking a flag.
 */
package unnamed;

public interface StringCipher {
  String encrypt(String plainText, boolean encrypt);

  String decrypt(String cipherText, boolean encrypted);
}
