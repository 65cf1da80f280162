/*
 * Three phases of an asynchronous load: in progress, succeeded or failed.
 */
package unnamed;

public enum LoadState {

    LOADING,
    SUCCESS,
    ERROR


}
