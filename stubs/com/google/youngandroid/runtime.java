// Stand-in for the YAIL runtime (com.google.youngandroid.runtime), written from this app's calls.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import kawa.standard.Scheme;

/**
 * The runtime that compiled screens call: components are named by symbols of the running form's
 * environment, and values are coerced to the types the blocks declare.
 */
public class runtime extends ModuleBody implements Runnable {
   /** True when a live-testing host runs the screen; FALSE in the packaged app. */
   public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
   /** The running form. */
   public static Object $Stthis$Mnform$St;
   /** (close-application): finishes the running form. */
   public static final ModuleMethod close$Mnapplication = new ModuleMethod(new runtime(), 1, "close-application", 0);

   /**
    * The module's body, run when a screen requires the runtime: it starts on the running form.
    */
   @Override
   public void run() {
      setThisForm();
   }

   @Override
   public Object apply0(ModuleMethod method) throws Throwable {
      if (method.selector != 1) {
         return super.apply0(method);
      }
      ((Form) $Stthis$Mnform$St).finish();
      return Values.empty;
   }

   public static void setThisForm() {
      $Stthis$Mnform$St = Form.getActiveForm();
   }

   public static void initRuntime() {
      setThisForm();
   }

   public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
      return part(lookup(component), property).apply1(coerce(value, type, property));
   }

   public static Object getProperty$1(Object component, Object property) throws Throwable {
      return part(lookup(component), property).apply0();
   }

   public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
      return part(lookup(component), method).applyN(coerceAll(args, types, method));
   }

   public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) throws Throwable {
      return ((Procedure) procedure).applyN(coerceAll(args, types, name));
   }

   /**
    * Makes a component in its container at once, binds it in the form's environment, sets its
    * properties with the thunk (none when FALSE) and initialises it.
    */
   public static Object addComponentWithinRepl(Object containerName, Object type, Object componentName, Object initThunk)
         throws Throwable {
      Object component = Invoke.make.apply2(type, lookup(containerName));
      addToCurrentFormEnvironment(componentName, component);
      if (initThunk != Boolean.FALSE) {
         Scheme.applyToArgs.apply1(initThunk);
      }
      ((Form) $Stthis$Mnform$St).callInitialize(component);
      return component;
   }

   public static void addToCurrentFormEnvironment(Object name, Object value) throws Throwable {
      part($Stthis$Mnform$St, "addToFormEnvironment").apply2(name, value);
   }

   /**
    * The form under its own name symbol, else what the form's environment binds to the name.
    */
   private static Object lookup(Object name) throws Throwable {
      Object form = $Stthis$Mnform$St;
      if (name == SlotGet.field.apply2(form, "form$Mnname$Mnsymbol")) {
         return form;
      }
      return part(form, "lookupInFormEnvironment").apply1(name);
   }

   private static Procedure part(Object object, Object name) throws Throwable {
      return (Procedure) GetNamedPart.getNamedPart.apply2(object, name);
   }

   private static Object[] coerceAll(Object args, Object types, Object operation) {
      Object[] values = ((LList) args).toArray();
      Object[] wanted = ((LList) types).toArray();
      for (int i = 0; i < values.length; i++) {
         values[i] = coerce(values[i], wanted[i], operation);
      }
      return values;
   }

   /**
    * A value as the type a block declares: number, text or list.
    */
   private static Object coerce(Object value, Object type, Object operation) {
      switch (((Symbol) type).getName()) {
      case "number":
         if (value instanceof Number) {
            return value;
         }
         if (value instanceof CharSequence) {
            try {
               return new BigDecimal(value.toString().trim());
            } catch (NumberFormatException notNumber) {
               // signalled below
            }
         }
         break;
      case "text":
         if (value instanceof CharSequence || value instanceof Number || value instanceof Symbol) {
            return value.toString();
         }
         break;
      case "list":
         if (value instanceof List) {
            return value;
         }
         if (value instanceof LList) {
            return Arrays.asList(((LList) value).toArray());
         }
         break;
      default:
         // Any other declared type, such as boolean or component, passes through unchanged in this
         // stub; App Inventor's runtime coerces those too and refuses what it cannot convert.
         return value;
      }
      throw new YailRuntimeError("The operation " + operation + " cannot accept the argument " + value + " as " + type + ".",
            "Bad arguments to " + operation);
   }
}
