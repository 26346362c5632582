// Stand-in for Kawa 1.x's gnu.lists.Consumer, written from this app's calls.
package gnu.lists;

/**
 * Where a procedure writes its results.
 */
public interface Consumer {
   void writeObject(Object value);
}
