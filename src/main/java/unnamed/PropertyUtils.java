package unnamed;

import java.util.Map;

public class PropertyUtils {

    public static final String USE_JAXB_PROPERTIES = "_useJAXBProperties";

    /**
     * Obtiene y consume una propiedad con un valor específico de un mapa.
     *
     * @param propertyName  Nombre de la propiedad.
     * @param expectedClass Clase esperada del valor.
     * @param <T>           Tipo de retorno que coincide con la clase esperada.
     * @return Valor de la propiedad con su clase esperada.
     * @throws LinkedException Si el valor no coincide con la clase esperada.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getAndRemoveProperty(Map<String, Object> propertiesMap, String propertyName, Class<T> expectedClass)
            throws LinkedException {
        Object value = propertiesMap.get(propertyName);
        // A missing key and a key mapped to null behave alike: null is returned and the map is
        // left untouched.
        if (value == null) {
            return null;
        }

        // Removed before the type check, so a value of the wrong type is consumed even though the
        // call throws.
        propertiesMap.remove(propertyName);
        if (!expectedClass.isInstance(value)) {
            throw new LinkedException(PropertyErrorType.INVALID_PROPERTY_VALUE.format(propertyName, value));
        }

        return expectedClass.cast(value);
    }
}
