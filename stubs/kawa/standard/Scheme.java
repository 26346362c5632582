// Stand-in for Kawa 1.x's kawa.standard.Scheme, written from this app's calls.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;

import java.util.Arrays;

/**
 * The Scheme language, with its apply and its application of a procedure to arguments.
 */
public class Scheme extends Language {
   private static final Scheme instance = new Scheme();

   /** (apply proc arg ... list): calls proc with the args, then the elements of the list. */
   public static final Procedure apply = new Procedure() {
      @Override
      public Object applyN(Object[] args) throws Throwable {
         Object[] spread = ((LList) args[args.length - 1]).toArray();
         Object[] all = new Object[args.length - 2 + spread.length];
         System.arraycopy(args, 1, all, 0, args.length - 2);
         System.arraycopy(spread, 0, all, args.length - 2, spread.length);
         return ((Procedure) args[0]).applyN(all);
      }
   };

   /** (proc arg ...): calls the first argument with the rest. */
   public static final Procedure applyToArgs = new Procedure() {
      @Override
      public Object applyN(Object[] args) throws Throwable {
         return ((Procedure) args[0]).applyN(Arrays.copyOfRange(args, 1, args.length));
      }
   };

   public static Scheme getInstance() {
      return instance;
   }
}
