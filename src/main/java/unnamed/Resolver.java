/*
 * Maps a string to a DataWriter through one resolve method.
 */
package unnamed;

public interface Resolver {

    DataWriter resolve(String paramString);
}
