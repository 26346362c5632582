// Stand-in for Kawa 1.x's gnu.mapping.Symbol, written from this app's calls.
package gnu.mapping;

/**
 * A named symbol. Its name is what it prints as.
 */
public abstract class Symbol {
   protected final String name;

   protected Symbol(String name) {
      this.name = name;
   }

   public String getName() {
      return this.name;
   }

   @Override
   public String toString() {
      return this.name;
   }
}
