// Stand-in for Kawa 1.x's gnu.kawa.reflect.Invoke, written from this app's calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

/**
 * (make class arg): builds an instance of the named class with its one-argument constructor.
 */
public class Invoke extends Procedure {
   public static final Invoke make = new Invoke();

   @Override
   public Object applyN(Object[] args) throws Throwable {
      Class<?> type = Class.forName(args[0].toString());
      // The first public constructor of that arity is used, with arguments unconverted; Kawa's
      // make chooses by argument types.
      for (Constructor<?> constructor : type.getConstructors()) {
         if (constructor.getParameterCount() == args.length - 1) {
            try {
               return constructor.newInstance(Arrays.copyOfRange(args, 1, args.length));
            } catch (InvocationTargetException failure) {
               throw failure.getCause();
            }
         }
      }
      throw new NoSuchMethodException(type.getName() + " has no public constructor of " + (args.length - 1) + " arguments");
   }
}
