// Stand-in for Kawa 1.x's gnu.mapping.Values, written from this app's calls.
package gnu.mapping;

import gnu.lists.Consumer;

/**
 * Multiple values; only the empty one, the result of a procedure that returns nothing, is made.
 */
public class Values {
   public static final Values empty = new Values();

   private Values() {
   }

   /**
    * Writes a value to the consumer; the empty values write nothing.
    */
   public static void writeValues(Object value, Consumer out) {
      if (value != empty) {
         out.writeObject(value);
      }
   }
}
