// Stand-in for Kawa 1.x's gnu.kawa.functions.Format, written from this app's calls.
package gnu.kawa.functions;

/**
 * Scheme's format, for the ~A directive: each ~A prints the next argument as display would.
 */
public class Format {
   /**
    * args[0] is the format string, the rest its arguments; the first int, Kawa's starting column,
    * does not change what ~A prints.
    */
   public static String formatToString(int column, Object... args) {
      String format = args[0].toString();
      StringBuilder out = new StringBuilder();
      int next = 1;
      for (int i = 0; i < format.length(); i++) {
         char c = format.charAt(i);
         if (c == '~' && i + 1 < format.length() && Character.toUpperCase(format.charAt(i + 1)) == 'A') {
            out.append(args[next++]);
            i++;
         } else {
            // Other directives, such as ~S or ~%, are copied as plain text here; Kawa's format
            // interprets them.
            out.append(c);
         }
      }
      return out.toString();
   }
}
