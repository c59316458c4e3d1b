/*
 * Holds one named int constant, and the private constructor keeps the class from being
 * instantiated.
 */
package app.resource;

public final class LayoutIds {
  public static final int ucrop_menu_activity = 2131558400;

  private LayoutIds() {
  }
}
