/*
 * Drives Screen1 under Robolectric along the paths a user takes. Each test starts the activity
 * with start(), taps views found by their displayed text, and then checks the bytes that reached
 * the fake Bluetooth socket, the latest alert dialog, or whether the activity is finishing. Tests
 * that need devices call pair() before start(). Other tests call the form's Kawa procedures and
 * the runtime's static fields directly. The live-testing flag is one of those statics, so the test
 * that sets it must restore it.
 */
package valvadex.ai_fducamps73.commande_tracker_correction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.SimpleSymbol;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import kawa.lib.misc;
import kawa.lib.strings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Screen1 started as Android starts it, and tapped on its views; the device is Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
   /**
    * Field names as Screen1 declares them, which are not always the text a view shows: the field
    * gauche is tapped by its text "Gauche".
    */
   private static final String[] COMPONENTS = { "Bluetooth", "Arrangement_tableau1", "gauche", "Haut", "Bas", "Droite",
         "Quitter", "Client_Bluetooth1" };

   @Test
   public void startShowsTheScreen() throws Exception {
      Screen1 screen = start();
      assertEquals("Screen1", screen.getTitle().toString());
      for (String name : COMPONENTS) {
         // getField sees only public fields, and a missing one throws NoSuchFieldException, which
         // fails the test rather than the assertion.
         Object component = Screen1.class.getField(name).get(screen);
         // Identity, not equality: the public field and the symbol bound in the form environment
         // must hold the very same component object.
         assertTrue(name, component != null && component == screen.lookupInFormEnvironment(symbol(name)));
      }
      assertShowsCrossAndRedQuitter(screen);
   }

   @Test
   public void liveTestingStartShowsTheSameScreenAndDrives() throws Exception {
      // The flag is a static that outlives this test, so the finally block puts it back to FALSE
      // even when an assertion fails.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
      try {
         BluetoothSocket socket = pair("00:11:22:33:44:55 Robot");
         Screen1 screen = start();
         // In live-testing mode the test expects nothing to be queued for later creation, so the
         // creation list stays the empty list itself.
         assertSame(LList.Empty, screen.components$Mnto$Mncreate);
         assertShowsCrossAndRedQuitter(screen);
         choose(screen, 0);
         tap(screen, "Haut");
         // "COM:3" is what Haut sends, the same command directionsSendTheirCommands expects for
         // it.
         assertEquals("COM:3", sent(socket));
      } finally {
         runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
      }
   }

   @Test
   public void choosingADeviceConnectsToIt() throws Exception {
      BluetoothSocket socket = pair("00:11:22:33:44:55 Robot", "66:77:88:99:AA:BB Voiture");
      Screen1 screen = start();
      tap(screen, "Bluetooth");
      AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
      // LinkedHashSet in pair() keeps the argument order, so the picker's items must come out in
      // that same order.
      assertArrayEquals(new CharSequence[] { "00:11:22:33:44:55 Robot", "66:77:88:99:AA:BB Voiture" },
            shadowOf(picker).getItems());
      // the first device now refuses, so only a connection to the second one succeeds
      shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")).setShouldThrowSecurityExceptions(true);
      // Index 1 picks the second entry, "66:77:88:99:AA:BB Voiture".
      shadowOf(picker).clickOnItem(1);
      // pair() returned the socket that Robolectric hands out for every device, so its state shows
      // whether the connection made through the picker succeeded.
      assertTrue(socket.isConnected());
   }

   @Test
   public void directionsSendTheirCommands() throws Exception {
      BluetoothSocket socket = pair("00:11:22:33:44:55 Robot");
      Screen1 screen = start();
      choose(screen, 0);
      for (String direction : new String[] { "Gauche", "Droite", "Haut", "Bas" }) {
         tap(screen, direction);
      }
      // sent() returns every byte written since pairing, with no separator, so the four taps must
      // produce exactly Gauche 1, Droite 2, Haut 3 and Bas 4 in tap order.
      assertEquals("COM:1COM:2COM:3COM:4", sent(socket));
   }

   @Test
   public void quitterFinishesTheScreen() {
      Screen1 screen = start();
      tap(screen, "Quitter");
      assertTrue(screen.isFinishing());
   }

   @Test
   public void failingHandlerShowsAnAlertThatEndsTheApp() {
      Screen1 screen = start();
      // No device was chosen, so sending fails in BluetoothClient.SendText, whose error type
      // becomes the alert's title and whose message becomes its body.
      tap(screen, "Haut");
      AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals("Bluetooth Error", shadowOf(alert).getTitle().toString());
      assertEquals("No Bluetooth device is connected.", shadowOf(alert).getMessage().toString());
      // Showing the alert alone must not end the screen; only its button does that.
      assertFalse(screen.isFinishing());
      alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
      // The dialog delivers its button's listener through a message on the main looper, so idling
      // is needed before checking that finish() ran.
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(screen.isFinishing());
   }

   @Test
   public void aValueThatATypeCannotTakeIsRefused() {
      YailRuntimeError error = assertThrows(YailRuntimeError.class,
            () -> runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("COM:", new Object()), Screen1.hautJoinPos, "join"));
      assertEquals("Bad arguments to join", error.getErrorType());
   }

   @Test
   public void dispatchEventRunsOnlyTheHandlerOfTheComponentItKnows() {
      Screen1 screen = start();
      // Bas, which is not what Haut names, gets no Haut$Click (that would fail and alert)
      assertFalse(screen.dispatchEvent(screen.Bas, "Haut", "Click", new Object[0]));
      // Robolectric resets its shadows between tests, so null here means no handler ran and
      // nothing alerted during this test.
      assertNull(ShadowAlertDialog.getLatestAlertDialog());
      // a name that is not bound drops its delegation: binding it later runs nothing
      EventDispatcher.registerEventForDelegation(screen, "Fantome", "Click");
      assertFalse(screen.dispatchEvent(screen.Haut, "Fantome", "Click", new Object[0]));
      // Fantome is now bound to Haut and its Click to Quitter's handler. If the earlier
      // registration had survived, tapping Haut would reach that handler and finish the screen.
      screen.addToFormEnvironment(symbol("Fantome"), screen.Haut);
      screen.addToFormEnvironment(symbol("Fantome$Click"), screen.Quitter$Click);
      // With no device chosen, Haut's own handler only raises an alert, as
      // failingHandlerShowsAnAlertThatEndsTheApp shows, so finishing could only come from the
      // stale Fantome delegation.
      tap(screen, "Haut");
      assertFalse(screen.isFinishing());
   }

   @Test
   public void formProceduresReachTheirMethods() throws Throwable {
      Screen1 screen = start();
      SimpleSymbol name = symbol("nom");
      screen.add$Mnto$Mnform$Mnenvironment.apply2(name, "valeur");
      assertEquals("valeur", screen.lookup$Mnin$Mnform$Mnenvironment.apply1(name));
      // The second argument is the default returned for a name that is not bound.
      assertEquals("défaut", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("inconnu"), "défaut"));
      assertEquals(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(name));
      screen.add$Mnto$Mnglobal$Mnvar$Mnenvironment.apply2(name, "globale");
      assertEquals("globale", screen.global$Mnvar$Mnenvironment.get(name));
      screen.add$Mnto$Mnevents.apply2("Haut", "LongClick");
      // New entries go on the front of the list, so the head is the pair just added, with the
      // event name as its cdr.
      assertEquals("LongClick", ((Pair) ((Pair) screen.events$Mnto$Mnregister).getCar()).getCdr());
      screen.add$Mnto$Mncomponents.apply4("Screen1", "Button", "Nouveau", Boolean.FALSE);
      // Each queued component is a list in argument order (container, type, name, init), so index
      // 2 holds "Nouveau".
      assertEquals("Nouveau", ((Pair) ((Pair) screen.components$Mnto$Mncreate).getCar()).toArray()[2]);
      screen.add$Mnto$Mnglobal$Mnvars.apply2(name, "thunk");
      assertSame(name, ((Pair) ((Pair) screen.global$Mnvars$Mnto$Mncreate).getCar()).getCar());
      screen.add$Mnto$Mnform$Mndo$Mnafter$Mncreation.apply1("après");
      assertEquals("après", ((Pair) screen.form$Mndo$Mnafter$Mncreation).getCar());
      screen.android$Mnlog$Mnform.apply1("journal");
      screen.send$Mnerror.apply1("erreur");
      // Starting the screen may already have logged under this tag, so the newest entry is the one
      // checked.
      assertEquals("journal", ShadowLog.getLogsForTag("Screen1").get(ShadowLog.getLogsForTag("Screen1").size() - 1).msg);
      // Logs reset between tests, so the first RetValManager entry is the one send-error just
      // wrote.
      assertEquals("erreur", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
      // A bound handler is returned as the procedure object itself, and a handler that is not
      // bound gives FALSE, not null.
      assertSame(screen.Haut$Click, screen.lookup$Mnhandler.apply2("Haut", "Click"));
      assertEquals(Boolean.FALSE, screen.lookup$Mnhandler.apply2("Haut", "LongClick"));
      screen.process$Mnexception.apply1(new YailRuntimeError("message", "Type"));
      // process-exception titles its alert with the error's type, "Type", not with its message.
      assertEquals("Type", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
      assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen.Quitter, "Quitter", "Click", new Object[0]));
      assertTrue(screen.isFinishing());
   }

   @Test
   public void aWrongArgumentCountIsRefused() {
      Screen1 screen = start();
      // Kawa refuses a call with the wrong argument count by throwing an IllegalArgumentException,
      // here named after the procedure's Scheme name.
      IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
            () -> screen.add$Mnto$Mnform$Mnenvironment.apply1(symbol("nom")));
      assertTrue(refused.getMessage().contains("add-to-form-environment"));
   }

   @Test
   public void symbolAppendGivesTheInternedSymbol() throws Throwable {
      // assertSame holds only because both sides are interned symbols: "a", "b" and "c" appended
      // give the one symbol abc.
      assertSame(symbol("abc"), Screen1.symbolAppend(new Object[] { symbol("a"), symbol("b"), symbol("c") }));
   }

   private static Screen1 start() {
      // setup() takes the activity through create, start and resume to visible; idling then runs
      // what those steps posted.
      Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      return screen;
   }

   /**
    * Pairs a device for each "address name" and answers the socket Robolectric hands out for all.
    */
   private static BluetoothSocket pair(String... entries) throws Exception {
      BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
      Set<BluetoothDevice> devices = new LinkedHashSet<>();
      for (String entry : entries) {
         BluetoothDevice device = adapter.getRemoteDevice(entry.split(" ")[0]);
         shadowOf(device).setName(entry.split(" ")[1]);
         devices.add(device);
      }
      shadowOf(adapter).setBondedDevices(devices);
      // The UUID is random because the returned socket is the one shared for all devices, whatever
      // service record is asked for.
      return devices.iterator().next().createRfcommSocketToServiceRecord(UUID.randomUUID());
   }

   private static void choose(Screen1 screen, int entry) {
      tap(screen, "Bluetooth");
      // clickOnItem needs the picker's dialog to be the latest one shown, and entry is an index
      // into the paired devices in pair() order.
      shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
   }

   private static void tap(Screen1 screen, String text) {
      // The search covers only the activity's own window, not dialogs. A text that no view shows
      // makes find return null, so the tap throws NullPointerException.
      find(screen.getWindow().getDecorView(), text).performClick();
   }

   private static View find(View view, String text) {
      // contentEquals compares against any CharSequence, so styled text matches as long as its
      // characters match. The first match in depth-first order wins.
      if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
         return view;
      }
      // Views that are not groups fail the loop condition at once and return null below.
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
         View found = find(((ViewGroup) view).getChildAt(i), text);
         if (found != null) {
            return found;
         }
      }
      return null;
   }

   private static String sent(BluetoothSocket socket) throws Exception {
      InputStream sink = shadowOf(socket).getOutputStreamSink();
      // available() on the sink counts the bytes written and not yet read, so each call consumes
      // them, and a second call sees only newer writes.
      byte[] bytes = new byte[sink.available()];
      sink.read(bytes);
      // Decoded as UTF-8, the same charset BluetoothClient.SendText encodes with.
      return new String(bytes, StandardCharsets.UTF_8);
   }

   private static SimpleSymbol symbol(String name) {
      // Symbols are interned, so this gives the same object the form bound under that name, which
      // the identity checks rely on.
      return misc.string$To$Symbol(name);
   }

   /**
    * Gauche, Haut, Bas and Droite stand as a cross in the table, under the picker; Quitter is red.
    */
   private static void assertShowsCrossAndRedQuitter(Screen1 screen) {
      View root = screen.getWindow().getDecorView();
      View gauche = find(root, "Gauche");
      View haut = find(root, "Haut");
      View bas = find(root, "Bas");
      View droite = find(root, "Droite");
      // The picker's bottom edge is at or above the table's top, so the picker sits above the
      // grid.
      assertTrue(find(root, "Bluetooth").getBottom() <= ((View) haut.getParent()).getTop());
      for (View direction : new View[] { gauche, bas, droite }) {
         // All four directions must be direct children of the one GridLayout that holds Haut.
         assertTrue(direction.getParent() instanceof GridLayout && direction.getParent() == haut.getParent());
      }
      // Columns: Gauche ends before Haut starts, Haut and Bas share a left edge, and Droite starts
      // after Haut ends.
      assertTrue(gauche.getRight() <= haut.getLeft() && haut.getLeft() == bas.getLeft() && haut.getRight() <= droite.getLeft());
      // Rows: Haut ends before the row shared by Gauche and Droite, and Bas starts below Gauche.
      assertTrue(haut.getBottom() <= gauche.getTop() && gauche.getTop() == droite.getTop() && gauche.getBottom() <= bas.getTop());
      GradientDrawable quitter = (GradientDrawable) find(root, "Quitter").getBackground();
      // The cast holds because the Button stub paints a GradientDrawable. 0xFFFF0000 is opaque red
      // in ARGB.
      assertEquals(0xFFFF0000, quitter.getColor().getDefaultColor());
   }
}
