/*
 * Lets an implementing type report an integer number for itself through getNumber.
 */
package unnamed;

public interface ProtoEnum {
    int getNumber();
}
