package androidx.databinding;

/**
 * The root mapper that the data binding compiler writes into an app. DataBindingUtil creates it
 * by this exact name in its static initializer, so the class must stay in this package with a
 * no-argument constructor. It hands every layout lookup to this module's mapper, which in turn
 * pulls in the base adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.nornerix.mbankcore.DataBinderMapperImpl());
    }
}
