// Stand-in for Kawa 1.x's kawa.lang.Promise, written from this app's calls.
package kawa.lang;

import gnu.mapping.Procedure;

/**
 * (delay thunk): the thunk runs the first time the promise is forced, and its value is kept.
 */
public class Promise {
   private Procedure thunk;
   private Object value;

   public Promise(Procedure thunk) {
      this.thunk = thunk;
   }

   public Object force() throws Throwable {
      if (this.thunk != null) {
         this.value = this.thunk.apply0();
         this.thunk = null;
      }
      return this.value;
   }
}
