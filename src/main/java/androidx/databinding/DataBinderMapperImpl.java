package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name, as the data-binding compiler makes it: it hands
 * every bound layout to the app's mapper (which adds the library mappers itself).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new unnamed.GeneratedDataBinderMapper());
    }
}
