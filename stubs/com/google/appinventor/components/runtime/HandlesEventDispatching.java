// Stand-in for the component runtime's HandlesEventDispatching, written from this app's calls.
package com.google.appinventor.components.runtime;

/**
 * What EventDispatcher hands an event to: the form, which runs its handler.
 */
public interface HandlesEventDispatching {
   boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
