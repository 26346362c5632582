// Stand-in for the component runtime's Component, written from this app's calls.
package com.google.appinventor.components.runtime;

/**
 * A component of a screen: the form itself, or one of the components made in it.
 */
public interface Component {
}
