/*
 * The three states a code verification can be in: idle, verifying and wrongCode.
 */
package unnamed;

public  enum VerificationState2 {
    idle, verifying, wrongCode
}
