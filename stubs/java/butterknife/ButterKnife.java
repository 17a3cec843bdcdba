/*
 * Stand-in for butterknife.ButterKnife of the butterknife 10.2.3 artifact, which is not on the
 * class path (butterknife-runtime 10.2.3 is, and provides Unbinder and the internal helpers the
 * generated _ViewBinding classes use). bind() finds the generated <Class>_ViewBinding of the
 * target, walking up its superclasses, and calls its (target, View) constructor.
 */
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {

    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    /**
     * Returns the binding's Unbinder, or Unbinder.EMPTY when the target's class and its
     * superclasses have no _ViewBinding.
     */
    public static Unbinder bind(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            Constructor<?> constructor;
            try {
                Class<?> binding = cls.getClassLoader().loadClass(name + "_ViewBinding");
                constructor = binding.getConstructor(cls, View.class);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                continue;
            }
            try {
                return (Unbinder) constructor.newInstance(target, source);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException("Unable to create binding instance.", cause);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to invoke " + constructor, e);
            }
        }
        return Unbinder.EMPTY;
    }
}
