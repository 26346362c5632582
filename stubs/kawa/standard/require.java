// Stand-in for Kawa 1.x's kawa.standard.require, written from this app's calls.
package kawa.standard;

import gnu.expr.ModuleInfo;

/**
 * (require module): finds the instance of a module class.
 */
public class require {
   /**
    * The registered instance of that class, else a new one, registered for the next call.
    */
   public static synchronized Object find(String className) {
      Object instance = ModuleInfo.find(className);
      if (instance == null) {
         try {
            instance = Class.forName(className).getConstructor().newInstance();
         } catch (ReflectiveOperationException failure) {
            throw new RuntimeException(failure);
         }
         ModuleInfo.register(instance);
      }
      return instance;
   }
}
