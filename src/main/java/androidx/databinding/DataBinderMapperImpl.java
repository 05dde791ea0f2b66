package androidx.databinding;

import android.view.View;

/**
 * The app's top-level binder mapper, which DataBindingUtil starts from (the data-binding compiler
 * generates it in an Android build). The compiler's form merges the app module's mapper, whose
 * collectDependencies() adds the common, goods and user mappers. The user mapper (and through it
 * the common one) is in the build and binds those modules' layouts; the app and goods mappers
 * name every binding of their modules and come in only when all of those bindings do. Until then
 * {@link BindingsInBuild} finds the binding of an app or goods layout by the compiler's naming rule.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jalleto.dianbo.module.user.DataBinderMapperImpl());
        addMapper(new BindingsInBuild());
    }

    /**
     * Layout {@code a_b_c} (root tag {@code layout/a_b_c_0}) of the app or goods module is bound by
     * {@code <module>.databinding.ABCBindingImpl} of the module that holds it.
     */
    private static class BindingsInBuild extends DataBinderMapper {
        private static final String[] MODULES = {
                "com.calterel.xiaoyu.shopppingguide",
                "com.jalleto.dianbo.module.goods",
        };

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            Object tag = view.getTag();
            if (!(tag instanceof String) || getLayoutId((String) tag) != layoutId) {
                return null;
            }
            String name = layoutName((String) tag);
            StringBuilder className = new StringBuilder();
            for (String part : name.split("_")) {
                if (!part.isEmpty()) {
                    className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
                }
            }
            className.append("BindingImpl");
            for (String module : MODULES) {
                try {
                    Class<?> impl = Class.forName(module + ".databinding." + className);
                    return (ViewDataBinding) impl.getConstructor(DataBindingComponent.class, View.class)
                            .newInstance(component, view);
                } catch (ClassNotFoundException notInThisModule) {
                    // try the next module
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot bind " + name, e);
                }
            }
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            String name = layoutName(tag);
            if (name == null) {
                return 0;
            }
            try {
                return Class.forName(MODULES[0] + ".R$layout").getField(name).getInt(null);
            } catch (ReflectiveOperationException unknownLayout) {
                return 0;
            }
        }

        private static String layoutName(String tag) {
            int slash = tag.indexOf('/');
            int underscore = tag.lastIndexOf('_');
            return tag.startsWith("layout/") && underscore > slash ? tag.substring(slash + 1, underscore) : null;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }
}
