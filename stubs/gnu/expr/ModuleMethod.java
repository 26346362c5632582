// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod, written from this app's calls.
package gnu.expr;

import gnu.mapping.Procedure;

/**
 * A procedure of a module, told apart by its selector. Applied with k arguments it calls its
 * module's apply&lt;k&gt; at once; numArgs packs the counts it takes as min | max &lt;&lt; 12.
 */
public class ModuleMethod extends Procedure {
   final ModuleBody module;
   public final int selector;
   final int numArgs;
   private final Object name;

   public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
      this.module = module;
      this.selector = selector;
      this.name = name;
      this.numArgs = numArgs;
   }

   public String getName() {
      return this.name == null ? null : this.name.toString();
   }

   @Override
   public Object apply0() throws Throwable {
      return this.module.apply0(this);
   }

   @Override
   public Object apply1(Object arg1) throws Throwable {
      return this.module.apply1(this, arg1);
   }

   @Override
   public Object apply2(Object arg1, Object arg2) throws Throwable {
      return this.module.apply2(this, arg1, arg2);
   }

   @Override
   public Object apply3(Object arg1, Object arg2, Object arg3) throws Throwable {
      return this.module.apply3(this, arg1, arg2, arg3);
   }

   @Override
   public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      return this.module.apply4(this, arg1, arg2, arg3, arg4);
   }

   @Override
   public Object applyN(Object[] args) throws Throwable {
      switch (args.length) {
      case 0:
         return apply0();
      case 1:
         return apply1(args[0]);
      case 2:
         return apply2(args[0], args[1]);
      case 3:
         return apply3(args[0], args[1], args[2]);
      case 4:
         return apply4(args[0], args[1], args[2], args[3]);
      default:
         return this.module.applyN(this, args);
      }
   }

   @Override
   public String toString() {
      return "#<procedure " + getName() + ">";
   }
}
