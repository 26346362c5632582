// Stand-in for Kawa 1.x's gnu.mapping.SimpleSymbol, written from this app's calls.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A symbol that readResolve interns: every symbol of one name resolves to the same object.
 */
public class SimpleSymbol extends Symbol {
   private static final ConcurrentHashMap<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

   public SimpleSymbol(String name) {
      super(name);
   }

   /**
    * Returns the one interned symbol of this name, which is this symbol when it is the first.
    */
   public Object readResolve() {
      SimpleSymbol first = interned.putIfAbsent(this.name, this);
      return first == null ? this : first;
   }
}
