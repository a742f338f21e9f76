/*
 * Stand-in for Tray's ItemNotFoundException (net.grandcentrix.tray), which no registry serves.
 */
package net.grandcentrix.tray.core;

/**
 * Thrown by a TrayPreferences getter when the key is absent.
 */
public class ItemNotFoundException extends Exception {

    public ItemNotFoundException(String key) {
        super("no item for key " + key);
    }
}
