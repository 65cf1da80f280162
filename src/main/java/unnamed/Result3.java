/*
 * Abstract result type with three AutoValue subclasses, Loading, Error and Empty, none of which
 * carries properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

public abstract class Result3{
    public Result3(){
    }

    @AutoValue
    public static abstract class Loading extends Result3{
    }

    @AutoValue
    public static abstract class Error extends Result3{
    }

    @AutoValue
    public static abstract class Empty extends Result3{
    }

}
