package unnamed;

/**
 * Interface de definicion para un item que tiene una label determinada.
 */
public interface LabeledItem {
    /**
     * Retorna la etiqueta correspondiente.
     */
    String getLabel();
}
