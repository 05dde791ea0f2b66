package androidx.databinding;

/**
 * The app's top-level binder mapper, which DataBindingUtil starts from (the data-binding compiler
 * generates it in an Android build). It merges the mapper of each module that this build holds;
 * each module mapper's collectDependencies() adds the ones it names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] MODULE_MAPPERS = {
            "com.calterel.xiaoyu.shopppingguide.DataBinderMapperImpl",
            "com.jalleto.dianbo.module.common.DataBinderMapperImpl",
    };

    DataBinderMapperImpl() {
        for (String name : MODULE_MAPPERS) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException notInThisBuild) {
                // the module's mapper is not in the build yet
            }
        }
    }
}
