// Stand-in for the component runtime's Form, written from this app's calls.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A screen: an Activity that shows its components one under the other and has its subclass,
 * compiled from the blocks, define them.
 */
public abstract class Form extends Activity implements Component, HandlesEventDispatching {
   private static Form activeForm;
   /** Holds the views of the components made in the form. */
   LinearLayout layout;
   private String appName;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      activeForm = this;
      this.layout = new LinearLayout(this);
      this.layout.setOrientation(LinearLayout.VERTICAL);
      setContentView(this.layout);
      $define();
   }

   /**
    * The form that was created last, the one the YAIL runtime works on.
    */
   public static Form getActiveForm() {
      return activeForm;
   }

   public abstract void $define();

   /**
    * Runs a component's Initialize, for the components that have one, once its properties are set.
    */
   public void callInitialize(Object component) throws Throwable {
      Method initialize;
      try {
         initialize = component.getClass().getMethod("Initialize");
      } catch (NoSuchMethodException none) {
         return;
      }
      try {
         initialize.invoke(component);
      } catch (InvocationTargetException failure) {
         throw failure.getCause();
      }
   }

   /**
    * 1 left, 2 right, 3 centred.
    */
   public void AlignHorizontal(int alignment) {
      this.layout.setGravity(alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
   }

   public void AppName(String appName) {
      this.appName = appName;
   }

   public void Title(String title) {
      setTitle(title);
   }

   /**
    * The form of a container: the form itself, or the form a table was made in.
    */
   static Form of(Component container) {
      return container instanceof Form ? (Form) container : ((TableArrangement) container).form;
   }

   /**
    * Shows a component's view in its container, at its automatic size.
    */
   static void add(Component container, View view) {
      (container instanceof TableArrangement ? ((TableArrangement) container).grid : of(container).layout)
            .addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
   }

   /**
    * Sets a view's width or height: -1 automatic, -2 fill parent, -1000-p for p percent of the
    * screen, else pixels.
    */
   static void resize(View view, int length, boolean width) {
      DisplayMetrics screen = view.getResources().getDisplayMetrics();
      int pixels = length == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT
            : length == -2 ? ViewGroup.LayoutParams.MATCH_PARENT
            : length <= -1000 ? (-1000 - length) * (width ? screen.widthPixels : screen.heightPixels) / 100 : length;
      ViewGroup.LayoutParams params = view.getLayoutParams();
      if (width) {
         params.width = pixels;
      } else {
         params.height = pixels;
      }
      view.setLayoutParams(params);
   }
}
