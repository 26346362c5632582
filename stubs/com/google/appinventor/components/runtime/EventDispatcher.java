// Stand-in for the component runtime's EventDispatcher, written from this app's calls.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Delegates events to the forms that registered for them. A fired event reaches each dispatcher
 * once for every component name it registered for that event; the dispatcher tells whether the
 * component is the one it knows under that name.
 */
public final class EventDispatcher {
   /** Event name, then dispatcher, then the component names it registered for that event. */
   private static final Map<String, Map<HandlesEventDispatching, Set<String>>> registrations = new HashMap<>();

   public static synchronized void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName,
         String eventName) {
      registrations.computeIfAbsent(eventName, event -> new LinkedHashMap<>())
            .computeIfAbsent(dispatcher, form -> new LinkedHashSet<>()).add(componentName);
   }

   public static synchronized void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName,
         String eventName) {
      Set<String> names = registrations.getOrDefault(eventName, new HashMap<>()).get(dispatcher);
      if (names != null) {
         names.remove(componentName);
      }
   }

   /**
    * Fires an event of a component; true when some handler ran it.
    */
   public static boolean dispatchEvent(Component component, String eventName, Object... args) {
      ArrayList<Map.Entry<HandlesEventDispatching, String>> targets = new ArrayList<>();
      synchronized (EventDispatcher.class) {
         for (Map.Entry<HandlesEventDispatching, Set<String>> entry : registrations.getOrDefault(eventName, new HashMap<>()).entrySet()) {
            for (String name : entry.getValue()) {
               targets.add(Map.entry(entry.getKey(), name));
            }
         }
      }
      boolean handled = false;
      for (Map.Entry<HandlesEventDispatching, String> target : targets) {
         // App Inventor asks each dispatcher's canDispatchEvent before delegating; this stub calls
         // dispatchEvent on every registration without that check.
         handled |= target.getKey().dispatchEvent(component, target.getValue(), eventName, args);
      }
      return handled;
   }

   /**
    * The name a handler is bound under: "gauche" and "Click" give "gauche$Click".
    */
   public static String makeFullEventName(String componentName, String eventName) {
      return componentName + "$" + eventName;
   }
}
