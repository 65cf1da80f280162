/*
 * Holds four reflective Method references, each empty until assigned.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodSet {
    public Method firstMethod;
    public Method secondMethod;
    public Method thirdMethod;
    public Method fourthMethod;
}
