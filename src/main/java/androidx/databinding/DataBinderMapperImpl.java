package androidx.databinding;

/**
 * The app's top-level binder mapper, which DataBindingUtil starts from (the data-binding compiler
 * generates it in an Android build): it merges the app module's mapper, whose collectDependencies()
 * adds the common, goods and user mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so it can only be created from within androidx.databinding.
     */
    DataBinderMapperImpl() {
        addMapper(new com.calterel.xiaoyu.shopppingguide.DataBinderMapperImpl());
    }
}
