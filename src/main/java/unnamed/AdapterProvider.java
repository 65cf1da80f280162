/*
 * Contract for types that expose a TypeInfo pairing a model type with its DTO type.
 */
package unnamed;

public interface AdapterProvider<TModel, TDto> {
    TypeInfo<TModel, TDto> getType();
}
