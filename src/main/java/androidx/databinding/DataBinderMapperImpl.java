package androidx.databinding;

import android.view.View;

import com.calterel.xiaoyu.shopppingguide.R;
import com.calterel.xiaoyu.shopppingguide.databinding.ActivityWelcomeBindingImpl;
import com.jalleto.dianbo.module.common.databinding.DialogCustomBindingImpl;
import com.jalleto.dianbo.module.common.databinding.DialogOpenPushLayoutBindingImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's top-level binder mapper, which DataBindingUtil starts from (the data-binding compiler
 * generates it in an Android build). It merges the app module's mapper, whose collectDependencies()
 * adds the common, goods and user mappers. Those module mappers name every binding of their module,
 * so they come into the build only when all of their modules' bindings do; until then, the layouts of
 * this build are mapped here ({@link InBuildLayouts}).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String APP_MAPPER = "com.calterel.xiaoyu.shopppingguide.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException notInThisBuild) {
            addMapper(new InBuildLayouts());
        }
    }

    /** The binding layouts of this build while their module mappers are out of it. */
    private static class InBuildLayouts extends DataBinderMapper {
        private static final Map<String, Integer> LAYOUTS = new HashMap<>();

        static {
            LAYOUTS.put("layout/activity_welcome_0", R.layout.activity_welcome);
            LAYOUTS.put("layout/dialog_custom_0", R.layout.dialog_custom);
            LAYOUTS.put("layout/dialog_open_push_layout_0", R.layout.dialog_open_push_layout);
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            Object tag = view.getTag();
            if (tag == null || LAYOUTS.get(tag) == null || LAYOUTS.get(tag) != layoutId) {
                return null;
            }
            if (layoutId == R.layout.activity_welcome) {
                return new ActivityWelcomeBindingImpl(component, view);
            } else if (layoutId == R.layout.dialog_custom) {
                return new DialogCustomBindingImpl(component, view);
            }
            return new DialogOpenPushLayoutBindingImpl(component, view);
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            Integer id = LAYOUTS.get(tag);
            return id == null ? 0 : id;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }
}
