package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name; an Android build generates it. It
 * holds the app's mapper, which brings in the base adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garnofen.ig.DataBinderMapperImpl());
    }
}
