/* Stand-in for ButterKnife (one class serving both the ButterKnife 6 API: inject/reset/Injector, and the
   ButterKnife 7 API: bind/unbind/ViewBinder/findById/apply). The binding code itself is the generated
   X$$ViewInjector / X$$ViewBinder classes in the tree; this class finds the one of the target's class
   (or of the nearest superclass that has one) by name and runs it. */
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ButterKnife {
  private ButterKnife() {
  }

  /** ButterKnife 6: fills and clears the fields of a target. */
  public interface Injector<T> {
    void inject(Finder finder, T target, Object source);

    void reset(T target);
  }

  /** ButterKnife 7: binds and unbinds the fields of a target. */
  public interface ViewBinder<T> {
    void bind(Finder finder, T target, Object source);

    void unbind(T target);
  }

  /** An action run on each view of a list by {@link #apply(List, Action)}. */
  public interface Action<T extends View> {
    void apply(T view, int index);
  }

  /** Where the views are looked up: in a view tree, an activity or a dialog. */
  public enum Finder {
    VIEW {
      @Override protected View findView(Object source, int id) {
        return ((View) source).findViewById(id);
      }

      @Override public Context getContext(Object source) {
        return ((View) source).getContext();
      }
    },
    ACTIVITY {
      @Override protected View findView(Object source, int id) {
        return ((Activity) source).findViewById(id);
      }

      @Override public Context getContext(Object source) {
        return (Activity) source;
      }
    },
    DIALOG {
      @Override protected View findView(Object source, int id) {
        return ((Dialog) source).findViewById(id);
      }

      @Override public Context getContext(Object source) {
        return ((Dialog) source).getContext();
      }
    };

    protected abstract View findView(Object source, int id);

    public abstract Context getContext(Object source);

    public View findOptionalView(Object source, int id, String who) {
      return findView(source, id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findRequiredView(Object source, int id, String who) {
      View view = findView(source, id);
      if (view == null) {
        String name;
        try {
          name = getContext(source).getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
          name = String.valueOf(id);
        }
        throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
            + " was not found in " + source + ".");
      }
      return (T) view;
    }

    @SuppressWarnings("unchecked")
    public <T> T castView(View view, int id, String who) {
      return (T) view;
    }

    /** The views given, leaving out those not found. */
    @SafeVarargs
    public static <T extends View> List<T> listOf(T... views) {
      List<T> list = new ArrayList<>(views.length);
      for (T view : views) {
        if (view != null) {
          list.add(view);
        }
      }
      return Collections.unmodifiableList(list);
    }
  }

  /** The generated class found for each target class (null when it has none up its class chain). */
  private static final Map<Class<?>, Object> GENERATED = new LinkedHashMap<>();

  private static synchronized Object generatedFor(Class<?> cls) {
    if (GENERATED.containsKey(cls)) {
      return GENERATED.get(cls);
    }
    Object found = null;
    String name = cls.getName();
    if (!name.startsWith("android.") && !name.startsWith("java.")) {
      ClassLoader loader = cls.getClassLoader();
      for (String suffix : new String[] {"$$ViewInjector", "$$ViewBinder"}) {
        try {
          found = Class.forName(name + suffix, true, loader).getDeclaredConstructor().newInstance();
          break;
        } catch (ClassNotFoundException e) {
          // try the other name, then the superclass
        } catch (ReflectiveOperationException e) {
          throw new RuntimeException("Unable to create " + name + suffix, e);
        }
      }
      if (found == null && cls.getSuperclass() != null) {
        found = generatedFor(cls.getSuperclass());
      }
    }
    GENERATED.put(cls, found);
    return found;
  }

  @SuppressWarnings("unchecked")
  private static void fill(Object target, Object source, Finder finder) {
    Object generated = generatedFor(target.getClass());
    if (generated instanceof Injector) {
      ((Injector<Object>) generated).inject(finder, target, source);
    } else if (generated instanceof ViewBinder) {
      ((ViewBinder<Object>) generated).bind(finder, target, source);
    }
  }

  @SuppressWarnings("unchecked")
  private static void clear(Object target) {
    Object generated = generatedFor(target.getClass());
    if (generated instanceof Injector) {
      ((Injector<Object>) generated).reset(target);
    } else if (generated instanceof ViewBinder) {
      ((ViewBinder<Object>) generated).unbind(target);
    }
  }

  public static void inject(Activity target) {
    fill(target, target, Finder.ACTIVITY);
  }

  public static void inject(View target) {
    fill(target, target, Finder.VIEW);
  }

  public static void inject(Object target, View source) {
    fill(target, source, Finder.VIEW);
  }

  public static void inject(Object target, Activity source) {
    fill(target, source, Finder.ACTIVITY);
  }

  public static void reset(Object target) {
    clear(target);
  }

  public static void bind(Object target, View source) {
    fill(target, source, Finder.VIEW);
  }

  public static void unbind(Object target) {
    clear(target);
  }

  @SuppressWarnings("unchecked")
  public static <T extends View> T findById(View view, int id) {
    return (T) view.findViewById(id);
  }

  public static <T extends View> void apply(List<T> views, Action<? super T> action) {
    for (int i = 0, count = views.size(); i < count; i++) {
      action.apply(views.get(i), i);
    }
  }
}
