/*
 * Declares an empty final class with no fields or methods.
 */
package com.cytatix.operator.jsInterface;

public final class JsInterfaceMarker {
}
