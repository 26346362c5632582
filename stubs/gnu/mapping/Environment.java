// Stand-in for Kawa 1.x's gnu.mapping.Environment, written from this app's calls.
package gnu.mapping;

import java.util.HashMap;

/**
 * A named set of bindings from symbols to values; a value may be null and still be bound.
 */
public class Environment {
   private final String name;
   private final HashMap<Symbol, Object> bindings = new HashMap<>();

   private Environment(String name) {
      this.name = name;
   }

   public static Environment make(String name) {
      return new Environment(name);
   }

   public void put(Symbol key, Object value) {
      this.bindings.put(key, value);
   }

   /**
    * Fails for an unbound symbol; callers ask isBound first.
    */
   public Object get(Symbol key) {
      if (!isBound(key)) {
         // This stub throws IllegalStateException; Kawa throws UnboundLocationException.
         throw new IllegalStateException("unbound location " + key + " in " + this);
      }
      return this.bindings.get(key);
   }

   public boolean isBound(Symbol key) {
      return this.bindings.containsKey(key);
   }

   @Override
   public String toString() {
      return "#<environment " + this.name + ">";
   }
}
