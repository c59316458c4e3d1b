package com.cytatix.operator.manager;

/**
 * The print manager under the name the manager registry and the print screens use (printers,
 * templates, label settings, print counts); the work is {@link PrintManager}'s.
 */
public class PrintManager2 extends PrintManager {
}
