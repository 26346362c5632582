/*
 * Routes calls on Screen1's ModuleMethods to the right method. Every method shares this frame, and
 * its selector number picks a case in the applyN method that matches the argument count. The
 * matchN methods check the arguments and store them in the CallContext. applyN then invokes the
 * Screen1 method, through mainScreen or statically for the property initialisers, and passes
 * unknown selectors to ModuleBody. Void methods return Values.empty, and boolean results are boxed
 * as Boolean.TRUE or Boolean.FALSE.
 */
package valvadex.ai_fducamps73.commande_tracker_correction;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

public class Screen1Frame extends ModuleBody {
   /**
    * Set by the Screen1 constructor right after it creates the frame. Every instance-method case
    * dereferences it, so it must not be null when a handler or helper is applied.
    */
   Screen1 mainScreen;

   @Override
   public Object apply1(ModuleMethod method, Object value) throws Throwable {
      Object result;
      // One-argument selectors: 1 logs, 3 looks up with a FALSE default, 5 tests a binding, 10
      // queues after-creation work, 11 reports an error and 12 shows an exception alert.
      switch(method.selector) {
      case 1:
         this.mainScreen.androidLogForm(value);
         result = Values.empty;
         break;
      case 3:
         result = this.mainScreen.lookupInFormEnvironment((Symbol) value);
         break;
      case 5:
         result = this.mainScreen.isBoundInFormEnvironment((Symbol) value) ? Boolean.TRUE : Boolean.FALSE;
         break;
      case 10:
         this.mainScreen.addToFormDoAfterCreation(value);
         result = Values.empty;
         break;
      case 11:
         this.mainScreen.sendError(value);
         result = Values.empty;
         break;
      case 12:
         this.mainScreen.processException(value);
         result = Values.empty;
         break;
      default:
         // Selectors without a case here go to ModuleBody's default handling.
         result = super.apply1(method, value);
         break;
      }
      return result;
   }

   @Override
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      // Each accepted case stores the argument and procedure, sets pc to 1 and returns 0.
      // Selectors 3 and 5 first reject a non-Symbol with a negative code, because their methods
      // cast the argument to Symbol.
      switch(proc.selector) {
      case 1:
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      case 3:
         if (!(value1 instanceof Symbol)) {
            return -786431;
         }

         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      case 5:
         if (!(value1 instanceof Symbol)) {
            return -786431;
         }

         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      case 10:
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      case 11:
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      case 12:
         if (!(value1 instanceof Screen1)) {
            return -786431;
         }

         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      default:
         return super.match1(proc, value1, context);
      }
   }

   @Override
   public Object apply2(ModuleMethod method, Object value1, Object value2) throws Throwable {
      Object result;
      // Two-argument selectors. Selector 3 here is the lookup with an explicit default, so the
      // same selector reaches a different overload depending on the number of arguments.
      switch(method.selector) {
      case 2:
         this.mainScreen.addToFormEnvironment((Symbol) value1, value2);
         result = Values.empty;
         break;
      case 3:
         result = this.mainScreen.lookupInFormEnvironment((Symbol) value1, value2);
         break;
      case 6:
         this.mainScreen.addToGlobalVarEnvironment((Symbol) value1, value2);
         result = Values.empty;
         break;
      case 7:
         this.mainScreen.addToEvents(value1, value2);
         result = Values.empty;
         break;
      case 9:
         this.mainScreen.addToGlobalVars(value1, value2);
         result = Values.empty;
         break;
      case 14:
         result = this.mainScreen.lookupHandler(value1, value2);
         break;
      default:
         result = super.apply2(method, value1, value2);
         break;
      }
      return result;
   }

   @Override
   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      // Selectors 2, 3 and 6 require a Symbol first argument, matching the casts in apply2. The
      // others accept anything, store both values and set pc to 2.
      switch(proc.selector) {
      case 2:
         if (!(value1 instanceof Symbol)) {
            return -786431;
         }

         context.value1 = value1;
         context.value2 = value2;
         context.proc = proc;
         context.pc = 2;
         return 0;
      case 3:
         if (!(value1 instanceof Symbol)) {
            return -786431;
         }

         context.value1 = value1;
         context.value2 = value2;
         context.proc = proc;
         context.pc = 2;
         return 0;
      case 6:
         if (!(value1 instanceof Symbol)) {
            return -786431;
         }

         context.value1 = value1;
         context.value2 = value2;
         context.proc = proc;
         context.pc = 2;
         return 0;
      case 7:
         context.value1 = value1;
         context.value2 = value2;
         context.proc = proc;
         context.pc = 2;
         return 0;
      case 9:
         context.value1 = value1;
         context.value2 = value2;
         context.proc = proc;
         context.pc = 2;
         return 0;
      case 14:
         context.value1 = value1;
         context.value2 = value2;
         context.proc = proc;
         context.pc = 2;
         return 0;
      default:
         return super.match2(proc, value1, value2, context);
      }
   }

   @Override
   public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4) throws Throwable {
      Object result;
      switch(method.selector) {
      // Selector 8 queues a component descriptor. Selector 13 runs dispatchEvent after casting its
      // four arguments to Component, String, String and Object[], and boxes the boolean it
      // returns.
      case 8:
         this.mainScreen.addToComponents(value1, value2, value3, value4);
         result = Values.empty;
         break;
      case 13:
         result = this.mainScreen.dispatchEvent((Component) value1, (String) value2, (String) value3, (Object[]) value4)
               ? Boolean.TRUE : Boolean.FALSE;
         break;
      default:
         result = super.apply4(method, value1, value2, value3, value4);
         break;
      }
      return result;
   }

   @Override
   public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      // Selector 8 stores all four values without checks. Selector 13 tests each argument in turn
      // and returns a different negative code for the first one that fails, so the code shows
      // which position was rejected.
      switch(proc.selector) {
      case 8:
         context.value1 = value1;
         context.value2 = value2;
         context.value3 = value3;
         context.value4 = value4;
         context.proc = proc;
         context.pc = 4;
         return 0;
      case 13:
         if (!(value1 instanceof Screen1)) {
            return -786431;
         } else {
            context.value1 = value1;
            if (!(value2 instanceof Component)) {
               return -786430;
            } else {
               context.value2 = value2;
               if (!(value3 instanceof String)) {
                  return -786429;
               } else {
                  context.value3 = value3;
                  if (!(value4 instanceof String)) {
                     return -786428;
                  } else {
                     context.value4 = value4;
                     context.proc = proc;
                     context.pc = 4;
                     return 0;
                  }
               }
            }
         }
      default:
         return super.match4(proc, value1, value2, value3, value4, context);
      }
   }

   @Override
   public Object apply0(ModuleMethod method) throws Throwable {
      Object result;
      // Selectors 15, 17 to 19, 22 to 25, 27, 28, 30, 31, 33, 34, 36 and 37 call static thunks.
      // Selector 16 and the handler selectors 20, 21, 26, 29, 32, 35 and 38 call instance methods
      // through mainScreen.
      switch(method.selector) {
      case 15:
         result = Screen1.nullValue();
         break;
      case 16:
         this.mainScreen.$define();
         result = Values.empty;
         break;
      case 17:
         result = Screen1.formPropertyInit();
         break;
      case 18:
         result = Screen1.bluetoothReplInit();
         break;
      case 19:
         result = Screen1.bluetoothInit();
         break;
      case 20:
         result = this.mainScreen.Bluetooth$BeforePicking();
         break;
      case 21:
         result = this.mainScreen.Bluetooth$AfterPicking();
         break;
      case 22:
         result = Screen1.arrangementReplInit();
         break;
      case 23:
         result = Screen1.arrangementInit();
         break;
      case 24:
         result = Screen1.gaucheReplInit();
         break;
      case 25:
         result = Screen1.gaucheInit();
         break;
      case 26:
         result = this.mainScreen.gauche$Click();
         break;
      case 27:
         result = Screen1.hautReplInit();
         break;
      case 28:
         result = Screen1.hautInit();
         break;
      case 29:
         result = this.mainScreen.Haut$Click();
         break;
      case 30:
         result = Screen1.basReplInit();
         break;
      case 31:
         result = Screen1.basInit();
         break;
      case 32:
         result = this.mainScreen.Bas$Click();
         break;
      case 33:
         result = Screen1.droiteReplInit();
         break;
      case 34:
         result = Screen1.droiteInit();
         break;
      case 35:
         result = this.mainScreen.Droite$Click();
         break;
      case 36:
         result = Screen1.quitterReplInit();
         break;
      case 37:
         result = Screen1.quitterInit();
         break;
      case 38:
         result = this.mainScreen.Quitter$Click();
         break;
      default:
         result = super.apply0(method);
         break;
      }
      return result;
   }

   @Override
   public int match0(ModuleMethod proc, CallContext context) {
      // Every zero-argument selector is accepted without checks: the case records the procedure,
      // sets pc to 0 and returns 0. Unknown selectors go to ModuleBody.
      switch(proc.selector) {
      case 15:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 16:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 17:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 18:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 19:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 20:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 21:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 22:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 23:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 24:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 25:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 26:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 27:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 28:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 29:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 30:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 31:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 32:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 33:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 34:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 35:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 36:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 37:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 38:
         context.proc = proc;
         context.pc = 0;
         return 0;
      default:
         return super.match0(proc, context);
      }
   }
}
