/*
 * Builds Screen1 through Robolectric's full activity lifecycle and lets the main looper run what
 * starting posted. It then walks the content view's tree depth first and prints each visible view
 * one level deeper than its parent.
 */
package valvadex.ai_fducamps73.commande_tracker_correction;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts Screen1 as Android does and prints what it shows: the title, then each visible view with
 * its class, its text and its bounds on the screen. Run it with mvn -q test -Dtest=Screen1Launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class Screen1Launcher {
   @Test
   public void start() {
      Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
      // setup() can leave messages queued on the main looper, and idling runs them before anything
      // is printed.
      shadowOf(Looper.getMainLooper()).idle();
      System.out.println("Title: " + screen.getTitle());
      print(screen.findViewById(android.R.id.content), "");
   }

   private static void print(View view, String indent) {
      // A view that is INVISIBLE or GONE is skipped together with all of its children.
      if (view.getVisibility() != View.VISIBLE) {
         return;
      }
      int[] at = new int[2];
      view.getLocationOnScreen(at);
      String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
      // Bounds run from the view's top-left corner on the screen to that corner plus its width and
      // height: a view at [10,20] measuring 100 by 50 prints [10,20]-[110,70].
      System.out.println(indent + view.getClass().getSimpleName() + text + " [" + at[0] + "," + at[1] + "]-["
            + (at[0] + view.getWidth()) + "," + (at[1] + view.getHeight()) + "]");
      if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "   ");
         }
      }
   }
}
