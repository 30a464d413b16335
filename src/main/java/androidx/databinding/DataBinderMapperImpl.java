package androidx.databinding;

/**
 * DataBindingUtil instantiates this class by name; it merges the app's mappers: the app module's
 * (com.jaltetec.didgah.customerportal.DataBinderMapperImpl), which adds the file module's and the
 * library's as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.jaltetec.didgah.customerportal.DataBinderMapperImpl());
    }
}
