// Stand-in for Kawa 1.x's gnu.kawa.functions.GetNamedPart, written from this app's calls.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * (object:name): apply2(object, name) gives the object's public method of that name as a
 * procedure, which calls it with as many arguments as it is given.
 */
public class GetNamedPart extends Procedure {
   public static final GetNamedPart getNamedPart = new GetNamedPart();

   @Override
   public Object applyN(Object[] args) {
      final Object target = args[0];
      final String name = args[1].toString();
      return new Procedure() {
         @Override
         public Object applyN(Object[] values) throws Throwable {
            // Only public methods are found here, the first that matches the argument count;
            // Kawa's named parts also reach fields and choose among overloads by argument types.
            for (Method method : target.getClass().getMethods()) {
               if (method.getName().equals(name) && method.getParameterCount() == values.length) {
                  Class<?>[] types = method.getParameterTypes();
                  Object[] converted = new Object[values.length];
                  for (int i = 0; i < values.length; i++) {
                     converted[i] = convert(types[i], values[i]);
                  }
                  try {
                     return method.invoke(target, converted);
                  } catch (InvocationTargetException failure) {
                     throw failure.getCause();
                  }
               }
            }
            throw new NoSuchMethodException(target.getClass().getName() + "." + name + " with " + values.length + " arguments");
         }
      };
   }

   /**
    * Scheme numbers become the Java int a method takes, Scheme strings its String.
    */
   private static Object convert(Class<?> type, Object value) {
      if ((type == int.class || type == Integer.class) && value instanceof Number) {
         return ((Number) value).intValue();
      }
      if (type == String.class && value instanceof CharSequence) {
         return value.toString();
      }
      return value;
   }
}
