// Stand-in for Kawa 1.x's gnu.expr.ModuleBody, written from this app's calls.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * The body of a compiled module: its ModuleMethods call back into apply0..apply4, which a module
 * overrides for the selectors it has. What a module does not take, applyN refuses.
 */
public abstract class ModuleBody {
   /** What a match method answers for a call with a count of arguments that it does not take. */
   static final int NO_MATCH_WRONG_NUMBER_OF_ARGS = 0xfff10000;

   public Object apply0(ModuleMethod method) throws Throwable {
      return applyN(method, new Object[0]);
   }

   public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
      return applyN(method, new Object[] { arg1 });
   }

   public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
      return applyN(method, new Object[] { arg1, arg2 });
   }

   public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
      return applyN(method, new Object[] { arg1, arg2, arg3 });
   }

   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      return applyN(method, new Object[] { arg1, arg2, arg3, arg4 });
   }

   public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
      int min = method.numArgs & 0xfff;
      int max = method.numArgs >> 12;
      throw new IllegalArgumentException("call to '" + method.getName() + "' has " + args.length
            + " arguments; it takes " + (min == max ? "" + min : min + " to " + max));
   }

   public int match0(ModuleMethod proc, CallContext context) {
      // Every match method refuses here; Kawa's defaults accept a count the method takes and store
      // the arguments in the context.
      return NO_MATCH_WRONG_NUMBER_OF_ARGS;
   }

   public int match1(ModuleMethod proc, Object arg1, CallContext context) {
      return NO_MATCH_WRONG_NUMBER_OF_ARGS;
   }

   public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext context) {
      return NO_MATCH_WRONG_NUMBER_OF_ARGS;
   }

   public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
      return NO_MATCH_WRONG_NUMBER_OF_ARGS;
   }

   /**
    * Ends a module's run: gives the context its consumer back and lets a failure go on, unchecked.
    */
   public static void runCleanup(CallContext context, Throwable failure, Consumer saved) {
      // When there is no failure, Kawa first runs the context until done; this stub only restores
      // the consumer.
      context.consumer = saved;
      if (failure instanceof RuntimeException) {
         throw (RuntimeException) failure;
      }
      if (failure instanceof Error) {
         throw (Error) failure;
      }
      if (failure != null) {
         throw new RuntimeException(failure);
      }
   }
}
