// Stand-in for the component runtime's util.RetValManager, written from this app's calls.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

/**
 * Hands results and errors on to a live-testing client; with none here, errors go to Android's log.
 */
public class RetValManager {
   public static void sendError(String error) {
      Log.e("RetValManager", String.valueOf(error));
   }
}
