package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Representa a un fragment que va a mostrar un conjunto de datos en su contenido.
 * Mientras esos datos se cargan, se muestra contenido provisorio y luego se reemplaza por los datos mismos.
 * Ademas se da la posibilidad de mostrar mensajes de error, de advertencia y de informacion.
 */
public abstract class ContentStateFragment extends ViewItemFragment {
    /**
     * Si ya se llamo al metodo loadContent
     */
    public boolean loaded;

    /**
     * Si se llamo a onCreate y el fragment todavia no fue desacoplado
     */
    public boolean onCreateCalled;

    /**
     * Si se llama a showContent antes de que el fragment fuese creado totalmente
     */
    public boolean loadAfterCreate;

    /**
     * Metodo sincronico destinado a cargar la informacion de la UI. Se llama una unica vez por carga del contenido
     */
    public abstract void loadContent();

    /**
     * Metodo que carga informacion en caso de recibir una respuesta de error.
     */
    public void showFailure(JsonObject jsonResponse) {
        // A response without an error message falls back to the default failure text, so the error
        // view never gets null text.
        String errorMessage = MacroUtils.getErrorMessage(jsonResponse);
        showError(errorMessage == null ? getString(R.string.serviceResponseFailureDefaultError) : errorMessage);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resetting loaded here makes a recreated fragment run loadContent again, even if the same
        // instance is reused.
        onCreateCalled = true;
        loaded = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, showContent calls only set loadAfterCreate instead of touching the view.
        onCreateCalled = false;
    }

    /**
     * Carga el contenido. Si es llamado antes de que la vista se encuentre creada, el contenido se marca para ser cargado luego
     */
    @CallSuper
    public void showContent() {
        // Before onCreate, or after onDetach, the request is only recorded, and onViewCreated
        // replays it.
        if (onCreateCalled) {
            // This keeps loadContent to one run per load until reload clears the flag.
            if (!loaded) {
                // With no view yet, loadContent still runs and loaded is set, so the loading view
                // is left as it is.
                if (getView() != null) {
                    ViewGroup parent = (ViewGroup) getView();
                    View loadingView = parent.findViewById(R.id.statedFragmentLoading);
                    if (loadingView != null) {
                        parent.removeView(loadingView);
                    }
                    View content = parent.findViewById(R.id.statedFragmentContent);
                    if (content != null) {
                        content.setVisibility(View.VISIBLE);
                    }
                }
                loadContent();
                // This is set after loadContent, so if loadContent throws, loaded stays false and
                // the next showContent call tries again.
                loaded = true;
            }
        } else {
            loadAfterCreate = true;
        }
    }

    /**
     * Recarga el contenido desde cero
     */
    @CallSuper
    public void reload() {
        // The loading view was already removed by the first load, so a reload only makes the
        // content visible again.
        loaded = false;
        showContent();
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadAfterCreate is never cleared, so once a load was deferred, every later view creation
        // calls showContent.
        if (loadAfterCreate) {
            showContent();
        }
    }

    /**
     * Muestra el fragmento con un mensaje de error.
     *
     * @param errorText El texto del error a mostrar, localizado
     */
    public void showError(String errorText) {
        if (getView() != null) {
            // Both a view and an attached fragment are needed, because the message layout is
            // inflated from getContext().
            if (isAdded()) {
                ViewGroup parent = (ViewGroup) getView();
                View errorView = LayoutInflater.from(getContext()).inflate(R.layout.contentstate_view_error, parent, false);
                View loadingView = parent.findViewById(R.id.statedFragmentLoading);
                if (loadingView != null) {
                    parent.removeView(loadingView);
                }
                // Earlier error, warning or info views are not removed, so each call adds one more
                // view to the parent.
                parent.addView(errorView);
                if (errorView != null) {
                    CustomFontTextView errorTextView = errorView.findViewById(R.id.errorText);
                    errorTextView.setText(errorText);
                }
                View content = getView().findViewById(R.id.statedFragmentContent);
                if (content != null) {
                    // GONE rather than INVISIBLE, so the hidden content takes no space under the
                    // message.
                    content.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Muestra el fragmento con un mensaje de advertencia.
     *
     * @param warningText El texto de la advertencia a mostrar, localizado
     */
    public void showWarning(String warningText) {
        if (getView() != null) {
            if (isAdded()) {
                ViewGroup parent = (ViewGroup) getView();
                View warningView = LayoutInflater.from(getContext()).inflate(R.layout.contentstate_view_warning, parent, false);
                View loadingView = parent.findViewById(R.id.statedFragmentLoading);
                if (loadingView != null) {
                    parent.removeView(loadingView);
                }
                parent.addView(warningView);
                if (warningView != null) {
                    // The warning layout reuses the errorText id for its text view.
                    CustomFontTextView warningTextView = warningView.findViewById(R.id.errorText);
                    warningTextView.setText(warningText);
                }
                View content = getView().findViewById(R.id.statedFragmentContent);
                if (content != null) {
                    content.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Muestra el fragmento con un mensaje de informacion.
     *
     * @param infoText El texto del mensaje a mostrar, localizado
     */
    public void showInfo(String infoText) {
        if (getView() != null) {
            if (isAdded()) {
                ViewGroup parent = (ViewGroup) getView();
                View infoView = LayoutInflater.from(getContext()).inflate(R.layout.contentstate_view_info, parent, false);
                View loadingView = parent.findViewById(R.id.statedFragmentLoading);
                if (loadingView != null) {
                    parent.removeView(loadingView);
                }
                parent.addView(infoView);
                if (infoView != null) {
                    // Unlike error and warning, the info layout uses the infoText id.
                    CustomFontTextView infoTextView = infoView.findViewById(R.id.infoText);
                    infoTextView.setText(infoText);
                }
                View content = getView().findViewById(R.id.statedFragmentContent);
                if (content != null) {
                    content.setVisibility(View.GONE);
                }
            }
        }
    }
}
