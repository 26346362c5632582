// Stand-in for Kawa 1.x's gnu.expr.Language, written from this app's calls.
package gnu.expr;

/**
 * A programming language on the JVM; setDefaults makes one the language of this thread.
 */
public abstract class Language {
   private static final ThreadLocal<Language> current = new ThreadLocal<>();

   public static void setDefaults(Language language) {
      // Only the thread's language is set here; Kawa's setDefaults also makes that language's
      // environment current.
      current.set(language);
   }
}
