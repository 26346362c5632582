/*
 * Builds and runs one App Inventor screen that sends short text commands over a Bluetooth client
 * from four buttons laid out in a three-by-three table. Startup has two phases. run(CallContext)
 * records components, event handlers, form properties and global variables. $define then binds the
 * screen into the form environment, registers the recorded events, evaluates globals and deferred
 * thunks, and creates, initialises and starts every queued component. When the runtime's REPL flag
 * is set, run instead adds components and registers events straight through the runtime.
 * Screen1Frame maps each handler's and initialiser's selector back to a method here.
 */
package valvadex.ai_fducamps73.commande_tracker_correction;

import com.google.appinventor.components.runtime.BluetoothClient;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.ListPicker;
import com.google.appinventor.components.runtime.TableArrangement;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import android.util.Log;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Acts both as the Form the platform shows and as the Runnable module body. Mutable registration
 * state lives in instance fields, while the constants and zero-argument thunks are static.
 */
public class Screen1 extends Form implements Runnable {
   /**
    * Set to null at the start of run(CallContext) and to this instance in $define once run has
    * returned, so during the recording phase it does not point at the live screen.
    */
   public static Screen1 Screen1;
   /**
    * Zero-argument ModuleMethods created in the constructor. Each selector number is the case in
    * Screen1Frame.apply0 that runs the matching static initialiser; for example, selector 25 runs
    * gaucheInit. The ...Repl variants are handed to the runtime when the REPL flag is set, and the
    * others are queued for $define.
    */
   static ModuleMethod nullValueThunk = null;
   static ModuleMethod formPropertiesThunk = null;
   static ModuleMethod bluetoothReplThunk = null;
   static ModuleMethod bluetoothThunk = null;
   static ModuleMethod arrangementReplThunk = null;
   static ModuleMethod arrangementThunk = null;
   static ModuleMethod gaucheReplThunk = null;
   static ModuleMethod gaucheThunk = null;
   static ModuleMethod hautReplThunk = null;
   static ModuleMethod hautThunk = null;
   static ModuleMethod basReplThunk = null;
   static ModuleMethod basThunk = null;
   static ModuleMethod droiteReplThunk = null;
   static ModuleMethod droiteThunk = null;
   static ModuleMethod quitterReplThunk = null;
   static ModuleMethod quitterThunk = null;
   /**
    * Filled once by the static initialiser at the end of the class. The symbols name components,
    * properties, events and handlers. The FString values are the class names that $define
    * instantiates by reflection.
    */
   static final SimpleSymbol lookupHandlerSym;
   static final SimpleSymbol dispatchEventSym;
   static final SimpleSymbol sendErrorSym;
   static final SimpleSymbol addToFormDoAfterCreationSym;
   static final SimpleSymbol addToGlobalVarsSym;
   static final SimpleSymbol addToComponentsSym;
   static final SimpleSymbol addToEventsSym;
   static final SimpleSymbol addToGlobalVarEnvironmentSym;
   static final SimpleSymbol isBoundInFormEnvironmentSym;
   static final SimpleSymbol lookupInFormEnvironmentSym;
   static final SimpleSymbol addToFormEnvironmentSym;
   static final SimpleSymbol androidLogFormSym;
   static final FString bluetoothClientType;
   static final FString bluetoothClientTypeRepl;
   static final SimpleSymbol quitterClickName;
   static final FString buttonTypeQuitterInit;
   static final IntNum backgroundColorValue;
   static final SimpleSymbol backgroundColorProp;
   static final SimpleSymbol quitterName;
   static final FString buttonTypeQuitterRepl;
   static final SimpleSymbol droiteClickName;
   static final SimpleSymbol textSym;
   /**
    * Position lists passed as the position argument of callComponentMethod and callYailPrimitive
    * in the click and picker handlers.
    */
   static final PairWithPosition droiteCallPos;
   static final PairWithPosition droiteJoinPos;
   static final FString buttonTypeDroiteInit;
   static final IntNum droiteWidth;
   static final IntNum droiteHeight;
   static final SimpleSymbol droiteName;
   static final FString buttonTypeDroiteRepl;
   static final SimpleSymbol basClickName;
   static final PairWithPosition basCallPos;
   static final PairWithPosition basJoinPos;
   static final FString buttonTypeBasInit;
   static final IntNum twoValue;
   static final IntNum basWidth;
   static final IntNum basHeight;
   static final SimpleSymbol basName;
   static final FString buttonTypeBasRepl;
   static final SimpleSymbol hautClickName;
   static final PairWithPosition hautCallPos;
   static final PairWithPosition hautJoinPos;
   static final FString buttonTypeHautInit;
   static final IntNum hautWidth;
   static final IntNum hautHeight;
   static final SimpleSymbol hautName;
   static final FString buttonTypeHautRepl;
   static final SimpleSymbol clickEvent;
   static final SimpleSymbol gaucheClickName;
   static final PairWithPosition gaucheCallPos;
   static final PairWithPosition gaucheJoinPos;
   static final SimpleSymbol sendTextName;
   static final FString buttonTypeGaucheInit;
   static final SimpleSymbol shapeProp;
   static final IntNum oneValue;
   static final SimpleSymbol rowProp;
   static final IntNum gaucheWidth;
   static final IntNum gaucheHeight;
   static final IntNum zeroValue;
   static final SimpleSymbol columnProp;
   static final SimpleSymbol gaucheName;
   static final FString buttonTypeGaucheRepl;
   static final FString tableArrangementTypeInit;
   static final SimpleSymbol rowsProp;
   static final IntNum arrangementWidth;
   static final SimpleSymbol widthProp;
   static final IntNum arrangementHeight;
   static final SimpleSymbol heightProp;
   static final SimpleSymbol columnsProp;
   static final SimpleSymbol arrangementName;
   static final FString tableArrangementTypeRepl;
   static final SimpleSymbol afterPickingEvent;
   static final SimpleSymbol bluetoothAfterPickingName;
   static final PairWithPosition bluetoothAfterPickingPos;
   static final SimpleSymbol selectionProp;
   static final SimpleSymbol connectName;
   static final SimpleSymbol beforePickingEvent;
   static final SimpleSymbol bluetoothBeforePickingName;
   static final SimpleSymbol listSym;
   static final SimpleSymbol addressesAndNamesProp;
   static final SimpleSymbol clientBluetoothName;
   static final SimpleSymbol elementsProp;
   static final FString listPickerTypeInit;
   static final SimpleSymbol textProp;
   static final SimpleSymbol bluetoothName;
   static final FString listPickerTypeRepl;
   static final SimpleSymbol titleProp;
   static final SimpleSymbol appNameProp;
   static final SimpleSymbol numberSym;
   static final IntNum threeValue;
   static final SimpleSymbol alignHorizontalProp;
   static final SimpleSymbol theNullValueSym;
   static final SimpleSymbol getMessageSym;
   static final SimpleSymbol screenName;
   public Boolean $Stdebug$Mnform$St;
   /**
    * Component fields are filled by name in $define through SlotSet.set$Mnfield$Ex, so each field
    * name must equal its component symbol exactly, including case: the button symbol is lowercase
    * gauche and so is its field. run(CallContext) resets them to null first.
    */
   public TableArrangement Arrangement_tableau1;
   public Button Bas;
   public ListPicker Bluetooth;
   public BluetoothClient Client_Bluetooth1;
   public Button Droite;
   public Button Haut;
   public Button Quitter;
   /**
    * Queues filled during run(CallContext) when the REPL flag is FALSE. Each add prepends with
    * cons, so the head is the newest entry. $define reverses the component, global and
    * after-creation queues to replay them in registration order.
    */
   public LList components$Mnto$Mncreate;
   public LList events$Mnto$Mnregister;
   public LList form$Mndo$Mnafter$Mncreation;
   /**
    * Maps symbols to components, to the screen itself and to handler ModuleMethods. It is null
    * until run(CallContext) creates it; lookupInFormEnvironment tolerates that, while
    * isBoundInFormEnvironment assumes it exists.
    */
   public Environment form$Mnenvironment;
   public Symbol form$Mnname$Mnsymbol;
   public Button gauche;
   /**
    * Kept as a separate environment named after the screen with a -global-vars suffix, so global
    * variable bindings live apart from component and handler bindings.
    */
   public Environment global$Mnvar$Mnenvironment;
   public LList global$Mnvars$Mnto$Mncreate;
   /**
    * Instance ModuleMethods that expose the form's helpers and event handlers to Scheme code. They
    * reach this instance through the frame's mainScreen field.
    */
   public final ModuleMethod android$Mnlog$Mnform;
   public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
   public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnevents;
   public final ModuleMethod add$Mnto$Mncomponents;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
   public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
   public final ModuleMethod send$Mnerror;
   public final ModuleMethod process$Mnexception;
   public final ModuleMethod dispatchEvent;
   public final ModuleMethod lookup$Mnhandler;
   public final ModuleMethod $define;
   public final ModuleMethod Bluetooth$BeforePicking;
   public final ModuleMethod Bluetooth$AfterPicking;
   public final ModuleMethod gauche$Click;
   public final ModuleMethod Haut$Click;
   public final ModuleMethod Bas$Click;
   public final ModuleMethod Droite$Click;
   public final ModuleMethod Quitter$Click;

   public Screen1() {
      ModuleInfo.register(this);
      // One frame serves every ModuleMethod below. Applying any of them lands in a Screen1Frame
      // applyN method, whose switch on the selector calls back into this instance through
      // mainScreen, so mainScreen must be set before any of them runs.
      Screen1Frame frame = new Screen1Frame();
      frame.mainScreen = this;
      // Selector numbers must stay in step with the cases in Screen1Frame: 1, 3, 5, 10, 11 and 12
      // go through apply1; 2, 3, 6, 7, 9 and 14 through apply2; 8 and 13 through apply4; 15 to 38
      // through apply0. Selector 3 appears in both apply1 and apply2, serving the one- and
      // two-argument lookupInFormEnvironment overloads.
      this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, addToFormEnvironmentSym, 8194);
      this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentSym, 8193);
      this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, androidLogFormSym, 4097);
      this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, addToEventsSym, 8194);
      this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSym, 8194);
      this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, addToComponentsSym, 16388);
      this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSym, 4097);
      this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, addToGlobalVarsSym, 8194);
      this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationSym, 4097);
      this.send$Mnerror = new ModuleMethod(frame, 11, sendErrorSym, 4097);
      this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
      this.dispatchEvent = new ModuleMethod(frame, 13, dispatchEventSym, 16388);
      this.lookup$Mnhandler = new ModuleMethod(frame, 14, lookupHandlerSym, 8194);
      // Thunk for the *the-null-value* global. $define queues it and binds its result, null, in
      // the global-variable environment.
      nullValueThunk = new ModuleMethod(frame, 15, null, 0);
      nullValueThunk.setProperty("source-location", "/tmp/runtime8639459245531308418.scm:553");
      this.$define = new ModuleMethod(frame, 16, "$define", 0);
      // Form property thunk. Outside the REPL it is wrapped in a Promise and forced in $define, so
      // AlignHorizontal, AppName and Title are set only after globals have been evaluated.
      formPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
      bluetoothReplThunk = new ModuleMethod(frame, 18, null, 0);
      bluetoothThunk = new ModuleMethod(frame, 19, null, 0);
      // Handlers are named with the same symbols under which they are bound in the form
      // environment, for example Bluetooth$AfterPicking, and lookupHandler must derive exactly
      // these names from the component and event.
      this.Bluetooth$BeforePicking = new ModuleMethod(frame, 20, bluetoothBeforePickingName, 0);
      this.Bluetooth$AfterPicking = new ModuleMethod(frame, 21, bluetoothAfterPickingName, 0);
      arrangementReplThunk = new ModuleMethod(frame, 22, null, 0);
      arrangementThunk = new ModuleMethod(frame, 23, null, 0);
      gaucheReplThunk = new ModuleMethod(frame, 24, null, 0);
      gaucheThunk = new ModuleMethod(frame, 25, null, 0);
      this.gauche$Click = new ModuleMethod(frame, 26, gaucheClickName, 0);
      hautReplThunk = new ModuleMethod(frame, 27, null, 0);
      hautThunk = new ModuleMethod(frame, 28, null, 0);
      this.Haut$Click = new ModuleMethod(frame, 29, hautClickName, 0);
      basReplThunk = new ModuleMethod(frame, 30, null, 0);
      basThunk = new ModuleMethod(frame, 31, null, 0);
      this.Bas$Click = new ModuleMethod(frame, 32, basClickName, 0);
      droiteReplThunk = new ModuleMethod(frame, 33, null, 0);
      droiteThunk = new ModuleMethod(frame, 34, null, 0);
      this.Droite$Click = new ModuleMethod(frame, 35, droiteClickName, 0);
      quitterReplThunk = new ModuleMethod(frame, 36, null, 0);
      quitterThunk = new ModuleMethod(frame, 37, null, 0);
      this.Quitter$Click = new ModuleMethod(frame, 38, quitterClickName, 0);
   }

   public final void run(CallContext context) throws Throwable {
      // Values from REPL-side calls are written to this consumer. When entered through run() it is
      // the VoidConsumer, so those values are dropped.
      Consumer result = context.consumer;
      ((Runnable) require.find("com.google.youngandroid.runtime")).run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      // Both environments are named from the screen symbol: the form environment is Screen1 and
      // the global one is Screen1-global-vars.
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(screenName));
      FString globalVarsName = strings.stringAppend(misc.symbol$To$String(screenName), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
      Screen1 = null;
      this.form$Mnname$Mnsymbol = screenName;
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      ((Runnable) require.find("com.google.youngandroid.runtime")).run();
      // When the REPL flag is anything but FALSE, properties are applied now; otherwise the same
      // three settings are deferred through formPropertiesThunk. Every block below follows this
      // split, so a change to one branch must be mirrored in its twin and in the matching
      // ...ReplInit and ...Init pair.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(screenName, alignHorizontalProp, threeValue, numberSym);
         runtime.setAndCoerceProperty$Ex(screenName, appNameProp, "commande_tracker", textSym);
         // Only the Title call's result is written to the consumer; the results of the first two
         // settings are dropped.
         Values.writeValues(runtime.setAndCoerceProperty$Ex(screenName, titleProp, "Screen1", textSym), result);
      } else {
         addToFormDoAfterCreation(new Promise(formPropertiesThunk));
      }
      this.Bluetooth = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Under the REPL the runtime adds the picker at once and uses the Repl thunk for its
         // properties. Otherwise a four-element descriptor of container, class name, component
         // name and init thunk is queued for $define.
         Values.writeValues(runtime.addComponentWithinRepl(screenName, listPickerTypeRepl, bluetoothName, bluetoothReplThunk), result);
      } else {
         addToComponents(screenName, listPickerTypeInit, bluetoothName, bluetoothThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // The handler is bound under its full name in the form environment, which is where
         // lookupHandler finds it when the picker fires.
         runtime.addToCurrentFormEnvironment(bluetoothBeforePickingName, this.Bluetooth$BeforePicking);
      } else {
         addToFormEnvironment(bluetoothBeforePickingName, this.Bluetooth$BeforePicking);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Under the REPL, delegation for this event is registered with the current form at once.
         // Otherwise the component/event pair is queued and registered in $define after the screen
         // is bound.
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Bluetooth",
               "BeforePicking");
      } else {
         addToEvents(bluetoothName, beforePickingEvent);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(bluetoothAfterPickingName, this.Bluetooth$AfterPicking);
      } else {
         addToFormEnvironment(bluetoothAfterPickingName, this.Bluetooth$AfterPicking);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Bluetooth",
               "AfterPicking");
      } else {
         addToEvents(bluetoothName, afterPickingEvent);
      }
      // The table is queued before its four buttons, and that order matters. $define creates
      // components in queue order, and each button looks up Arrangement_tableau1 as its container,
      // so the table must already be bound.
      this.Arrangement_tableau1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screenName, tableArrangementTypeRepl, arrangementName, arrangementReplThunk), result);
      } else {
         addToComponents(screenName, tableArrangementTypeInit, arrangementName, arrangementThunk);
      }
      this.gauche = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // The four direction buttons use arrangementName as their container. Bluetooth, Quitter
         // and Client_Bluetooth1 use screenName instead and sit directly on the screen.
         Values.writeValues(runtime.addComponentWithinRepl(arrangementName, buttonTypeGaucheRepl, gaucheName, gaucheReplThunk), result);
      } else {
         addToComponents(arrangementName, buttonTypeGaucheInit, gaucheName, gaucheThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(gaucheClickName, this.gauche$Click);
      } else {
         addToFormEnvironment(gaucheClickName, this.gauche$Click);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "gauche",
               "Click");
      } else {
         addToEvents(gaucheName, clickEvent);
      }
      this.Haut = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(arrangementName, buttonTypeHautRepl, hautName, hautReplThunk), result);
      } else {
         addToComponents(arrangementName, buttonTypeHautInit, hautName, hautThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(hautClickName, this.Haut$Click);
      } else {
         addToFormEnvironment(hautClickName, this.Haut$Click);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Haut",
               "Click");
      } else {
         addToEvents(hautName, clickEvent);
      }
      this.Bas = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(arrangementName, buttonTypeBasRepl, basName, basReplThunk), result);
      } else {
         addToComponents(arrangementName, buttonTypeBasInit, basName, basThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(basClickName, this.Bas$Click);
      } else {
         addToFormEnvironment(basClickName, this.Bas$Click);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Bas",
               "Click");
      } else {
         addToEvents(basName, clickEvent);
      }
      this.Droite = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(arrangementName, buttonTypeDroiteRepl, droiteName, droiteReplThunk), result);
      } else {
         addToComponents(arrangementName, buttonTypeDroiteInit, droiteName, droiteThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(droiteClickName, this.Droite$Click);
      } else {
         addToFormEnvironment(droiteClickName, this.Droite$Click);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Droite",
               "Click");
      } else {
         addToEvents(droiteName, clickEvent);
      }
      this.Quitter = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screenName, buttonTypeQuitterRepl, quitterName, quitterReplThunk), result);
      } else {
         addToComponents(screenName, buttonTypeQuitterInit, quitterName, quitterThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(quitterClickName, this.Quitter$Click);
      } else {
         addToFormEnvironment(quitterClickName, this.Quitter$Click);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Quitter",
               "Click");
      } else {
         addToEvents(quitterName, clickEvent);
      }
      this.Client_Bluetooth1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // The Bluetooth client has no property thunk. FALSE in the init slot is what makes
         // $define skip it in the initialiser pass.
         Values.writeValues(runtime.addComponentWithinRepl(screenName, bluetoothClientTypeRepl, clientBluetoothName, Boolean.FALSE), result);
      } else {
         addToComponents(screenName, bluetoothClientType, clientBluetoothName, Boolean.FALSE);
      }
      // Called only after every component and event has been recorded or added.
      runtime.initRuntime();
   }

   public void androidLogForm(Object message) {
      // Writes to the Android info log with tag Screen1; String.valueOf turns a null message into
      // the text null.
      Log.i("Screen1", String.valueOf(message));
   }

   public void addToFormEnvironment(Symbol name, Object object) {
      // Logs every binding before storing it, so each handler and component registration shows up
      // in the log with its environment and value.
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, object));
      this.form$Mnenvironment.put(name, object);
   }

   public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
      boolean hasEnvironment = this.form$Mnenvironment != null;
      // Returns defaultValue both when the environment has not been made yet and when the name is
      // unbound. Callers therefore cannot tell a missing binding from one holding that same value.
      return hasEnvironment && this.form$Mnenvironment.isBound(name) ? this.form$Mnenvironment.get(name) : defaultValue;
   }

   public boolean isBoundInFormEnvironment(Symbol name) {
      // Unlike the lookup, this needs form$Mnenvironment to exist, so it is usable only after
      // run(CallContext) has created it.
      return this.form$Mnenvironment.isBound(name);
   }

   public void addToGlobalVarEnvironment(Symbol name, Object object) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, object));
      this.global$Mnvar$Mnenvironment.put(name, object);
   }

   public void addToEvents(Object componentName, Object eventName) {
      // Each entry is a pair (component . event). Because entries are prepended, after Bluetooth
      // BeforePicking and then AfterPicking are added, the list starts with (Bluetooth .
      // AfterPicking).
      this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
   }

   public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
      // Descriptor layout is (container type name init-thunk). $define reads the fields with car,
      // cadr, caddr and cadddr, so the order of these four arguments must not change.
      this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
   }

   public void addToGlobalVars(Object var, Object valThunk) {
      // Each entry is (var thunk); $define calls the thunk and binds its result under var in the
      // global-variable environment.
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
   }

   public void addToFormDoAfterCreation(Object thunk) {
      // $define forces these entries rather than calling them, which is why formPropertiesThunk is
      // queued wrapped in a Promise.
      this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   public void sendError(Object error) {
      // Passes the error's string form to RetValManager, or null when error is null.
      RetValManager.sendError(error == null ? null : error.toString());
   }

   public void processException(Object ex) {
      try {
         // Calls getMessage on ex through Kawa's named-part lookup and application rather than
         // through a Java cast.
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSym));
         // Shows a runtime error dialog with the message. The title is the YailRuntimeError's own
         // error type when ex is one and Runtime Error otherwise, and the button is labelled End
         // Application.
         RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
               ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
               "End Application");
      } catch (Throwable thrown) {
         // Any Throwable from the lookup or alert is rethrown unchanged through rethrow, without
         // wrapping.
         throw rethrow(thrown);
      }
   }

   @Override
   public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName,
         Object[] args) {
      // Returns true only when the named component is still bound to this exact object and its
      // handler ran without throwing.
      boolean handled = false;
      SimpleSymbol componentSymbol = misc.string$To$Symbol(registeredComponentName);
      // If the name is not bound in this form, the delegation for this component and event is
      // removed and the event counts as unhandled.
      if (isBoundInFormEnvironment(componentSymbol)) {
         // Identity check against the current binding: an event from an object other than the one
         // bound under this name is ignored and reported as unhandled. The lookup yields FALSE on
         // a miss, which never equals a component.
         if (lookupInFormEnvironment(componentSymbol) == componentObject) {
            Object handler = lookupHandler(registeredComponentName, eventName);
            try {
               // Event arguments become a Scheme list before the handler is applied. The handlers
               // here take none, so a Click with an empty array applies gauche$Click to the empty
               // list.
               Scheme.apply.apply2(handler, LList.makeList(args, 0));
               handled = true;
            } catch (Throwable exception) {
               androidLogForm(exception.getMessage());
               exception.printStackTrace();
               // A throwing handler is logged with its stack trace and shown through
               // processException, and the event then counts as unhandled.
               processException(exception);
            }
         }
      } else {
         EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      }
      return handled;
   }

   public Object lookupHandler(Object componentName, Object eventName) {
      // Builds the full event name from the two names, using null for either one that is missing,
      // and turns it into a symbol. Handlers are bound under names such as gauche$Click, so the
      // full name must take that form for a lookup to succeed; otherwise the lookup returns FALSE.
      SimpleSymbol handlerName = misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString()));
      return this.lookupInFormEnvironment(handlerName);
   }

   @Override
   public void $define() {
      try {
         // Sets Scheme as the default language before the recording phase runs any Kawa code.
         Language.setDefaults(Scheme.getInstance());
         try {
            // An Exception from the recording phase is logged and shown but does not stop startup;
            // the rest of $define still runs with whatever was recorded. Throwables that are not
            // Exceptions reach the outer catch and are rethrown.
            run();
         } catch (Exception exception) {
            androidLogForm(exception.getMessage());
            processException(exception);
         }
         Screen1 = this;
         // The screen binds itself under screenName before any component is created. The Bluetooth
         // picker, the table, Quitter and the Bluetooth client all name Screen1 as their container
         // and find it through this binding.
         addToFormEnvironment(screenName, this);
         // Walks the event queue newest first, without reversing it, and registers each (component
         // . event) pair for delegation to this form.
         for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; events = ((Pair) events).getCdr()) {
            Object eventInfo = ((Pair) events).getCar();
            Object componentName = lists.car.apply1(eventInfo);
            String component = componentName == null ? null : componentName.toString();
            Object eventName = lists.cdr.apply1(eventInfo);
            EventDispatcher.registerEventForDelegation(this, component, eventName == null ? null : eventName.toString());
         }
         try {
            // Queued after any globals recorded by run. The reverse below restores registration
            // order, so it is evaluated after them.
            addToGlobalVars(theNullValueSym, nullValueThunk);
            LList varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
            for (Object pairs = varValPairs; pairs != LList.Empty; pairs = ((Pair) pairs).getCdr()) {
               Object varVal = ((Pair) pairs).getCar();
               Object var = lists.car.apply1(varVal);
               Object valThunk = lists.cadr.apply1(varVal);
               addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
            }
            // Deferred form work, such as the Promise around formPropertiesThunk, is forced in
            // registration order after globals exist and before any component is created.
            for (Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = ((Pair) thunks).getCdr()) {
               misc.force(((Pair) thunks).getCar());
            }
            // Reversed once and reused by all three passes, so each pass sees the components in
            // registration order: Bluetooth, Arrangement_tableau1, gauche, Haut, Bas, Droite,
            // Quitter, Client_Bluetooth1.
            LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
            // create every component and bind it to its field and to the form environment
            for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
               Object componentInfo = ((Pair) descriptors).getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               Object componentType = lists.cadr.apply1(componentInfo);
               Object containerName = lists.car.apply1(componentInfo);
               // The container must already be bound. The screen is bound above, and
               // Arrangement_tableau1 is bound by an earlier iteration before gauche looks it up.
               // A button queued before its table would receive FALSE as its container.
               Object componentContainer = lookupInFormEnvironment((Symbol) containerName);
               // Invoke.make builds the component from its class-name string, passing the
               // container as the constructor argument.
               Object componentObject = Invoke.make.apply2(componentType, componentContainer);
               // Stores the new component in the public field named by the symbol, then binds it
               // in the form environment so handlers can reach it by name.
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
               addToFormEnvironment((Symbol) componentName, componentObject);
            }
            // run the property initialisers
            for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
               Object componentInfo = ((Pair) descriptors).getCar();
               Object initThunk = lists.cadddr.apply1(componentInfo);
               // Descriptors with FALSE in the init slot are skipped; among those queued here,
               // only Client_Bluetooth1 has one.
               if (initThunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(initThunk);
               }
            }
            for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
               Object componentInfo = ((Pair) descriptors).getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               // Initialisation runs only after every component exists and has its properties set;
               // each component is read back from its field by name.
               callInitialize(SlotGet.field.apply2(this, componentName));
            }
         } catch (YailRuntimeError exception) {
            // A YailRuntimeError in globals, deferred thunks or component setup is shown through
            // processException and ends the remaining setup steps. Any other Throwable falls to
            // the outer catch.
            processException(exception);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Concatenates the names of the given symbols into one symbol; for example, the symbols gauche
    * and $Click give gauche$Click. Names are collected by prepending and then reversed in place so
    * they join in argument order. Every element must be a Symbol, or the cast fails.
    */
   public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
      LList symbols = LList.makeList(argsArray, 0);
      LList names = LList.Empty;
      Object rest = symbols;
      while (rest != LList.Empty) {
         Pair pair = (Pair) rest;
         rest = pair.getCdr();
         names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
      }
      return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
   }

   /**
    * Body of nullValueThunk; this null is what $define binds as *the-null-value*.
    */
   static Object nullValue() {
      return null;
   }

   /**
    * Same three settings as the REPL branch of run(CallContext). This version runs when $define
    * forces the queued Promise.
    */
   static Object formPropertyInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(screenName, alignHorizontalProp, threeValue, numberSym);
      runtime.setAndCoerceProperty$Ex(screenName, appNameProp, "commande_tracker", textSym);
      return runtime.setAndCoerceProperty$Ex(screenName, titleProp, "Screen1", textSym);
   }

   /**
    * Each Repl and non-Repl initialiser below forms an identical pair. The first is used when the
    * REPL flag is set and the second from the queued descriptor, so a property change must go into
    * both.
    */
   static Object bluetoothReplInit() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(bluetoothName, textProp, "Bluetooth", textSym);
   }

   static Object bluetoothInit() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(bluetoothName, textProp, "Bluetooth", textSym);
   }

   /**
    * Before the list opens, refills its entries from the Bluetooth client's AddressesAndNames,
    * coerced to a list, so the choices are read fresh each time the picker is opened.
    */
   public Object Bluetooth$BeforePicking() throws Throwable {
      runtime.setThisForm();
      Object addresses = runtime.getProperty$1(clientBluetoothName, addressesAndNamesProp);
      return runtime.setAndCoerceProperty$Ex(bluetoothName, elementsProp, addresses, listSym);
   }

   public String Bluetooth$AfterPicking() throws Throwable {
      runtime.setThisForm();
      Object selection = runtime.getProperty$1(bluetoothName, selectionProp);
      // Passes the picked entry as the only argument to the client's Connect method. The Connect
      // result is dropped, and the handler returns a fixed string.
      runtime.callComponentMethod(clientBluetoothName, connectName, LList.list1(selection), bluetoothAfterPickingPos);
      return "ignored";
   }

   static Object arrangementReplInit() throws Throwable {
      // Lays out a table of three columns and three rows. The buttons form a cross in it: Haut at
      // column 1 row 0, gauche at column 0 row 1, Droite at column 2 row 1 and Bas at column 1 row
      // 2, leaving the centre and corners empty.
      runtime.setAndCoerceProperty$Ex(arrangementName, columnsProp, threeValue, numberSym);
      runtime.setAndCoerceProperty$Ex(arrangementName, heightProp, arrangementHeight, numberSym);
      runtime.setAndCoerceProperty$Ex(arrangementName, widthProp, arrangementWidth, numberSym);
      return runtime.setAndCoerceProperty$Ex(arrangementName, rowsProp, threeValue, numberSym);
   }

   static Object arrangementInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(arrangementName, columnsProp, threeValue, numberSym);
      runtime.setAndCoerceProperty$Ex(arrangementName, heightProp, arrangementHeight, numberSym);
      runtime.setAndCoerceProperty$Ex(arrangementName, widthProp, arrangementWidth, numberSym);
      return runtime.setAndCoerceProperty$Ex(arrangementName, rowsProp, threeValue, numberSym);
   }

   static Object gaucheReplInit() throws Throwable {
      // Column 0 and Row 1 put this button in the left cell of the middle row. Shape is set to 1
      // here as on the other direction buttons and Quitter.
      runtime.setAndCoerceProperty$Ex(gaucheName, columnProp, zeroValue, numberSym);
      runtime.setAndCoerceProperty$Ex(gaucheName, heightProp, gaucheHeight, numberSym);
      runtime.setAndCoerceProperty$Ex(gaucheName, widthProp, gaucheWidth, numberSym);
      runtime.setAndCoerceProperty$Ex(gaucheName, rowProp, oneValue, numberSym);
      runtime.setAndCoerceProperty$Ex(gaucheName, shapeProp, oneValue, numberSym);
      return runtime.setAndCoerceProperty$Ex(gaucheName, textProp, "Gauche", textSym);
   }

   static Object gaucheInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(gaucheName, columnProp, zeroValue, numberSym);
      runtime.setAndCoerceProperty$Ex(gaucheName, heightProp, gaucheHeight, numberSym);
      runtime.setAndCoerceProperty$Ex(gaucheName, widthProp, gaucheWidth, numberSym);
      runtime.setAndCoerceProperty$Ex(gaucheName, rowProp, oneValue, numberSym);
      runtime.setAndCoerceProperty$Ex(gaucheName, shapeProp, oneValue, numberSym);
      return runtime.setAndCoerceProperty$Ex(gaucheName, textProp, "Gauche", textSym);
   }

   /**
    * Joins COM: and 1 through the runtime's join primitive and sends the resulting text, COM:1,
    * with Client_Bluetooth1's SendText. The other buttons differ only in the digit: Droite sends
    * COM:2, Haut COM:3 and Bas COM:4.
    */
   public Object gauche$Click() throws Throwable {
      runtime.setThisForm();
      return runtime.callComponentMethod(clientBluetoothName, sendTextName,
            LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("COM:", "1"), gaucheJoinPos, "join")),
            gaucheCallPos);
   }

   static Object hautReplInit() throws Throwable {
      // Column 1 and Row 0 put Haut in the top-centre cell.
      runtime.setAndCoerceProperty$Ex(hautName, columnProp, oneValue, numberSym);
      runtime.setAndCoerceProperty$Ex(hautName, heightProp, hautHeight, numberSym);
      runtime.setAndCoerceProperty$Ex(hautName, widthProp, hautWidth, numberSym);
      runtime.setAndCoerceProperty$Ex(hautName, rowProp, zeroValue, numberSym);
      runtime.setAndCoerceProperty$Ex(hautName, shapeProp, oneValue, numberSym);
      return runtime.setAndCoerceProperty$Ex(hautName, textProp, "Haut", textSym);
   }

   static Object hautInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(hautName, columnProp, oneValue, numberSym);
      runtime.setAndCoerceProperty$Ex(hautName, heightProp, hautHeight, numberSym);
      runtime.setAndCoerceProperty$Ex(hautName, widthProp, hautWidth, numberSym);
      runtime.setAndCoerceProperty$Ex(hautName, rowProp, zeroValue, numberSym);
      runtime.setAndCoerceProperty$Ex(hautName, shapeProp, oneValue, numberSym);
      return runtime.setAndCoerceProperty$Ex(hautName, textProp, "Haut", textSym);
   }

   /**
    * Sends COM:3 the same way gauche$Click sends its command.
    */
   public Object Haut$Click() throws Throwable {
      runtime.setThisForm();
      return runtime.callComponentMethod(clientBluetoothName, sendTextName,
            LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("COM:", "3"), hautJoinPos, "join")),
            hautCallPos);
   }

   static Object basReplInit() throws Throwable {
      // Column 1 and Row 2 put Bas in the bottom-centre cell, directly below Haut.
      runtime.setAndCoerceProperty$Ex(basName, columnProp, oneValue, numberSym);
      runtime.setAndCoerceProperty$Ex(basName, heightProp, basHeight, numberSym);
      runtime.setAndCoerceProperty$Ex(basName, widthProp, basWidth, numberSym);
      runtime.setAndCoerceProperty$Ex(basName, rowProp, twoValue, numberSym);
      runtime.setAndCoerceProperty$Ex(basName, shapeProp, oneValue, numberSym);
      return runtime.setAndCoerceProperty$Ex(basName, textProp, "Bas", textSym);
   }

   static Object basInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(basName, columnProp, oneValue, numberSym);
      runtime.setAndCoerceProperty$Ex(basName, heightProp, basHeight, numberSym);
      runtime.setAndCoerceProperty$Ex(basName, widthProp, basWidth, numberSym);
      runtime.setAndCoerceProperty$Ex(basName, rowProp, twoValue, numberSym);
      runtime.setAndCoerceProperty$Ex(basName, shapeProp, oneValue, numberSym);
      return runtime.setAndCoerceProperty$Ex(basName, textProp, "Bas", textSym);
   }

   /**
    * Sends COM:4 through SendText, built by the same join as the other buttons.
    */
   public Object Bas$Click() throws Throwable {
      runtime.setThisForm();
      return runtime.callComponentMethod(clientBluetoothName, sendTextName,
            LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("COM:", "4"), basJoinPos, "join")),
            basCallPos);
   }

   static Object droiteReplInit() throws Throwable {
      // Column 2 and Row 1 put Droite in the right cell of the middle row, opposite gauche.
      runtime.setAndCoerceProperty$Ex(droiteName, columnProp, twoValue, numberSym);
      runtime.setAndCoerceProperty$Ex(droiteName, heightProp, droiteHeight, numberSym);
      runtime.setAndCoerceProperty$Ex(droiteName, widthProp, droiteWidth, numberSym);
      runtime.setAndCoerceProperty$Ex(droiteName, rowProp, oneValue, numberSym);
      runtime.setAndCoerceProperty$Ex(droiteName, shapeProp, oneValue, numberSym);
      return runtime.setAndCoerceProperty$Ex(droiteName, textProp, "Droite", textSym);
   }

   static Object droiteInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(droiteName, columnProp, twoValue, numberSym);
      runtime.setAndCoerceProperty$Ex(droiteName, heightProp, droiteHeight, numberSym);
      runtime.setAndCoerceProperty$Ex(droiteName, widthProp, droiteWidth, numberSym);
      runtime.setAndCoerceProperty$Ex(droiteName, rowProp, oneValue, numberSym);
      runtime.setAndCoerceProperty$Ex(droiteName, shapeProp, oneValue, numberSym);
      return runtime.setAndCoerceProperty$Ex(droiteName, textProp, "Droite", textSym);
   }

   /**
    * Sends COM:2 through SendText, built by the same join as the other buttons.
    */
   public Object Droite$Click() throws Throwable {
      runtime.setThisForm();
      return runtime.callComponentMethod(clientBluetoothName, sendTextName,
            LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("COM:", "2"), droiteJoinPos, "join")),
            droiteCallPos);
   }

   static Object quitterReplInit() throws Throwable {
      // Quitter is placed on the screen itself rather than in the table, so it sets no Column or
      // Row.
      runtime.setAndCoerceProperty$Ex(quitterName, backgroundColorProp, backgroundColorValue, numberSym);
      runtime.setAndCoerceProperty$Ex(quitterName, shapeProp, oneValue, numberSym);
      return runtime.setAndCoerceProperty$Ex(quitterName, textProp, "Quitter", textSym);
   }

   static Object quitterInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(quitterName, backgroundColorProp, backgroundColorValue, numberSym);
      runtime.setAndCoerceProperty$Ex(quitterName, shapeProp, oneValue, numberSym);
      return runtime.setAndCoerceProperty$Ex(quitterName, textProp, "Quitter", textSym);
   }

   public Object Quitter$Click() throws Throwable {
      runtime.setThisForm();
      // Calls the runtime's close-application primitive with no arguments, passing the empty list
      // for both the arguments and the position.
      return runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application");
   }

   /**
    * One-argument lookup used by dispatchEvent and lookupHandler. FALSE is the miss value that
    * dispatchEvent's identity check relies on.
    */
   public Object lookupInFormEnvironment(Symbol name) {
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   @Override
   public void run() {
      // Swaps in VoidConsumer so values written during run(CallContext) are discarded, and catches
      // any Throwable instead of letting it escape. It then hands the saved consumer and that
      // failure to ModuleBody.runCleanup.
      CallContext context = CallContext.getInstance();
      Consumer consumer = context.consumer;
      context.consumer = VoidConsumer.instance;
      Throwable failure;
      try {
         run(context);
         failure = null;
      } catch (Throwable thrown) {
         failure = thrown;
      }
      ModuleBody.runCleanup(context, failure, consumer);
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      try {
         // readResolve returns Kawa's interned symbol for each name, so these fields are the same
         // objects as symbols of the same name elsewhere. Environment lookups and identity checks
         // rely on that.
         lookupHandlerSym = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
         dispatchEventSym = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
         sendErrorSym = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
         addToFormDoAfterCreationSym = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
         addToGlobalVarsSym = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
         addToComponentsSym = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
         addToEventsSym = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
         addToGlobalVarEnvironmentSym = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
         isBoundInFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
         lookupInFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
         addToFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
         androidLogFormSym = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
         bluetoothClientType = new FString("com.google.appinventor.components.runtime.BluetoothClient");
         bluetoothClientTypeRepl = new FString("com.google.appinventor.components.runtime.BluetoothClient");
         quitterClickName = (SimpleSymbol) new SimpleSymbol("Quitter$Click").readResolve();
         buttonTypeQuitterInit = new FString("com.google.appinventor.components.runtime.Button");
         // Built from a two-word array rather than a single int; only the first word is set.
         int[] colorWords = new int[2];
         colorWords[0] = -65536;
         backgroundColorValue = IntNum.make(colorWords);
         backgroundColorProp = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
         quitterName = (SimpleSymbol) new SimpleSymbol("Quitter").readResolve();
         buttonTypeQuitterRepl = new FString("com.google.appinventor.components.runtime.Button");
         droiteClickName = (SimpleSymbol) new SimpleSymbol("Droite$Click").readResolve();
         textSym = (SimpleSymbol) new SimpleSymbol("text").readResolve();
         droiteCallPos = PairWithPosition.make(textSym, LList.Empty,
               "/tmp/1515776257691_0.2733789716771431-0/youngandroidproject/../src/valvadex/ai_appuser/commande_tracker_correction/Screen1.yail",
               467113);
         droiteJoinPos = PairWithPosition.make(textSym,
               PairWithPosition.make(textSym, LList.Empty,
               "/tmp/1515776257691_0.2733789716771431-0/youngandroidproject/../src/valvadex/ai_appuser/commande_tracker_correction/Screen1.yail",
               467096),
               "/tmp/1515776257691_0.2733789716771431-0/youngandroidproject/../src/valvadex/ai_appuser/commande_tracker_correction/Screen1.yail",
               467090);
         buttonTypeDroiteInit = new FString("com.google.appinventor.components.runtime.Button");
         // These numbers are passed unchanged as the Width and Height properties; all four
         // direction buttons use the same pair.
         droiteWidth = IntNum.make(-1033);
         droiteHeight = IntNum.make(-1015);
         droiteName = (SimpleSymbol) new SimpleSymbol("Droite").readResolve();
         buttonTypeDroiteRepl = new FString("com.google.appinventor.components.runtime.Button");
         basClickName = (SimpleSymbol) new SimpleSymbol("Bas$Click").readResolve();
         basCallPos = PairWithPosition.make(textSym, LList.Empty,
               "/tmp/1515776257691_0.2733789716771431-0/youngandroidproject/../src/valvadex/ai_appuser/commande_tracker_correction/Screen1.yail",
               389289);
         basJoinPos = PairWithPosition.make(textSym,
               PairWithPosition.make(textSym, LList.Empty,
               "/tmp/1515776257691_0.2733789716771431-0/youngandroidproject/../src/valvadex/ai_appuser/commande_tracker_correction/Screen1.yail",
               389272),
               "/tmp/1515776257691_0.2733789716771431-0/youngandroidproject/../src/valvadex/ai_appuser/commande_tracker_correction/Screen1.yail",
               389266);
         buttonTypeBasInit = new FString("com.google.appinventor.components.runtime.Button");
         twoValue = IntNum.make(2);
         basWidth = IntNum.make(-1033);
         basHeight = IntNum.make(-1015);
         basName = (SimpleSymbol) new SimpleSymbol("Bas").readResolve();
         buttonTypeBasRepl = new FString("com.google.appinventor.components.runtime.Button");
         hautClickName = (SimpleSymbol) new SimpleSymbol("Haut$Click").readResolve();
         hautCallPos = PairWithPosition.make(textSym, LList.Empty,
               "/tmp/1515776257691_0.2733789716771431-0/youngandroidproject/../src/valvadex/ai_appuser/commande_tracker_correction/Screen1.yail",
               311465);
         hautJoinPos = PairWithPosition.make(textSym,
               PairWithPosition.make(textSym, LList.Empty,
               "/tmp/1515776257691_0.2733789716771431-0/youngandroidproject/../src/valvadex/ai_appuser/commande_tracker_correction/Screen1.yail",
               311448),
               "/tmp/1515776257691_0.2733789716771431-0/youngandroidproject/../src/valvadex/ai_appuser/commande_tracker_correction/Screen1.yail",
               311442);
         buttonTypeHautInit = new FString("com.google.appinventor.components.runtime.Button");
         hautWidth = IntNum.make(-1033);
         hautHeight = IntNum.make(-1015);
         hautName = (SimpleSymbol) new SimpleSymbol("Haut").readResolve();
         buttonTypeHautRepl = new FString("com.google.appinventor.components.runtime.Button");
         clickEvent = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
         gaucheClickName = (SimpleSymbol) new SimpleSymbol("gauche$Click").readResolve();
         gaucheCallPos = PairWithPosition.make(textSym, LList.Empty,
               "/tmp/1515776257691_0.2733789716771431-0/youngandroidproject/../src/valvadex/ai_appuser/commande_tracker_correction/Screen1.yail",
               233641);
         gaucheJoinPos = PairWithPosition.make(textSym,
               PairWithPosition.make(textSym, LList.Empty,
               "/tmp/1515776257691_0.2733789716771431-0/youngandroidproject/../src/valvadex/ai_appuser/commande_tracker_correction/Screen1.yail",
               233624),
               "/tmp/1515776257691_0.2733789716771431-0/youngandroidproject/../src/valvadex/ai_appuser/commande_tracker_correction/Screen1.yail",
               233618);
         sendTextName = (SimpleSymbol) new SimpleSymbol("SendText").readResolve();
         buttonTypeGaucheInit = new FString("com.google.appinventor.components.runtime.Button");
         shapeProp = (SimpleSymbol) new SimpleSymbol("Shape").readResolve();
         oneValue = IntNum.make(1);
         rowProp = (SimpleSymbol) new SimpleSymbol("Row").readResolve();
         gaucheWidth = IntNum.make(-1033);
         gaucheHeight = IntNum.make(-1015);
         zeroValue = IntNum.make(0);
         columnProp = (SimpleSymbol) new SimpleSymbol("Column").readResolve();
         gaucheName = (SimpleSymbol) new SimpleSymbol("gauche").readResolve();
         buttonTypeGaucheRepl = new FString("com.google.appinventor.components.runtime.Button");
         tableArrangementTypeInit = new FString("com.google.appinventor.components.runtime.TableArrangement");
         rowsProp = (SimpleSymbol) new SimpleSymbol("Rows").readResolve();
         arrangementWidth = IntNum.make(-1100);
         widthProp = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
         arrangementHeight = IntNum.make(-1050);
         heightProp = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
         columnsProp = (SimpleSymbol) new SimpleSymbol("Columns").readResolve();
         arrangementName = (SimpleSymbol) new SimpleSymbol("Arrangement_tableau1").readResolve();
         tableArrangementTypeRepl = new FString("com.google.appinventor.components.runtime.TableArrangement");
         afterPickingEvent = (SimpleSymbol) new SimpleSymbol("AfterPicking").readResolve();
         bluetoothAfterPickingName = (SimpleSymbol) new SimpleSymbol("Bluetooth$AfterPicking").readResolve();
         bluetoothAfterPickingPos = PairWithPosition.make(textSym, LList.Empty,
               "/tmp/1515776257691_0.2733789716771431-0/youngandroidproject/../src/valvadex/ai_appuser/commande_tracker_correction/Screen1.yail",
               102522);
         selectionProp = (SimpleSymbol) new SimpleSymbol("Selection").readResolve();
         connectName = (SimpleSymbol) new SimpleSymbol("Connect").readResolve();
         beforePickingEvent = (SimpleSymbol) new SimpleSymbol("BeforePicking").readResolve();
         bluetoothBeforePickingName = (SimpleSymbol) new SimpleSymbol("Bluetooth$BeforePicking").readResolve();
         listSym = (SimpleSymbol) new SimpleSymbol("list").readResolve();
         addressesAndNamesProp = (SimpleSymbol) new SimpleSymbol("AddressesAndNames").readResolve();
         clientBluetoothName = (SimpleSymbol) new SimpleSymbol("Client_Bluetooth1").readResolve();
         elementsProp = (SimpleSymbol) new SimpleSymbol("Elements").readResolve();
         listPickerTypeInit = new FString("com.google.appinventor.components.runtime.ListPicker");
         textProp = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
         bluetoothName = (SimpleSymbol) new SimpleSymbol("Bluetooth").readResolve();
         listPickerTypeRepl = new FString("com.google.appinventor.components.runtime.ListPicker");
         titleProp = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
         appNameProp = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
         numberSym = (SimpleSymbol) new SimpleSymbol("number").readResolve();
         threeValue = IntNum.make(3);
         alignHorizontalProp = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
         theNullValueSym = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
         getMessageSym = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
         // screenName names the form environment, is the screen's own binding and is the container
         // of every top-level component.
         screenName = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }
}
