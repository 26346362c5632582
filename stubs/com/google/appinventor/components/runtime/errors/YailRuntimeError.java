// Stand-in for the component runtime's errors.YailRuntimeError, written from this app's calls.
package com.google.appinventor.components.runtime.errors;

/**
 * An error that the app reports to its user, with a type that titles the alert.
 */
public class YailRuntimeError extends RuntimeException {
   private final String errorType;

   public YailRuntimeError(String message, String errorType) {
      super(message);
      this.errorType = errorType;
   }

   public String getErrorType() {
      return this.errorType;
   }
}
