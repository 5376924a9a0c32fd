package unnamed;

import java.lang.reflect.Method;

import com.explorestack.protobuf.m_2;
import com.explorestack.protobuf.n_2;

public abstract class ExtensionRegistries {

  // Registry class whose static methods are looked up by name; null when it is not available.
  public static final Class<?> messageClass = loadMessageClass();

  /** Gets an empty extension registry, falling back to {@code n_2.e}. */
  public static n_2 getRegistry() {
    n_2 registry = invokeRegistryMethod("getEmptyRegistry");
    return (registry != null) ? registry : n_2.e;
  }

  public static Class<?> loadMessageClass() {
    try {
      if (false) {
        throw (ClassNotFoundException) null;
      }
      // Reading a static field forces the class to be loaded and initialized.
      m_2 instance = m_2.j;
      return m_2.class;
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  /**
   * Invokes the named static no-argument method of the registry class; null on any failure.
   */
  public static final n_2 invokeRegistryMethod(String methodName) {
    if (messageClass == null) {
      return null;
    }
    try {
      Method method = messageClass.getDeclaredMethod(methodName, new Class[]{});
      return (n_2) method.invoke((Object) null, new Object[]{});
    } catch (Exception e) {
      return null;
    }
  }
}
