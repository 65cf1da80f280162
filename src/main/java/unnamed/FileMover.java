/*
 * Declares a move from one File to another, returning a boolean.
 */
package unnamed;

import java.io.File;

public interface FileMover {

    boolean move(Object owner, File from, File to);
}
