// Stand-in for Kawa 1.x's gnu.expr.ModuleInfo, written from this app's calls.
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The registry of module instances, by class name.
 */
public class ModuleInfo {
   private static final ConcurrentHashMap<String, Object> instances = new ConcurrentHashMap<>();

   public static void register(Object instance) {
      instances.put(instance.getClass().getName(), instance);
   }

   /**
    * The instance registered under that class name, or null.
    */
   public static Object find(String className) {
      return instances.get(className);
   }
}
