/*
 * Implemented by anything that can show or hide a loading indicator on request.
 */
package unnamed;

public interface LoadingView {

    void showLoading();

    void hideLoading();

}
