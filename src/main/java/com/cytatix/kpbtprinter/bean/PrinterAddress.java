/*
 * Identifies a printer by display name, MAC address and connection type. Equality is based on the
 * type and a case-insensitive MAC. All fields are final, so an address does not change after
 * construction.
 */
package com.cytatix.kpbtprinter.bean;

import android.text.TextUtils;

public class PrinterAddress implements Cloneable {
    public enum AddressType {
        SPP, BLE, WiFi;
    }

    public final AddressType addressType;
    public final String macAddress;
    public final String shownName;

    public PrinterAddress(String shownName, String macAddress, AddressType addressType) {
        this.macAddress = macAddress;
        this.addressType = addressType;
        this.shownName = shownName;
    }

    @Override
    public PrinterAddress clone() {
        try {
            return (PrinterAddress) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Two addresses are equal when their types match and their MACs match ignoring case. A String
     * argument is compared with the MAC directly, ignoring type. The display name never matters.
     */
    public boolean equals(Object data) {
        if (this == data) {
            return true;
        }
        if (data == null) {
            return false;
        }

        try {
            if (data instanceof PrinterAddress) {
                PrinterAddress that = (PrinterAddress) data;
                if (this.addressType != that.addressType) {
                    return false;
                } else {
                    return this.matchesMacAddress(that.macAddress);
                }
            } else if (data instanceof String) {
                return this.matchesMacAddress((String) data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Folds each character through upper then lower case, so "AA:bb" and "aa:BB" hash the
        // same, in line with equals ignoring case. A null type or MAC contributes nothing.
        int h = addressType == null ? 0 : addressType.hashCode();
        if (macAddress != null) {
            for (int i = 0; i < macAddress.length(); i++) {
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(macAddress.charAt(i)));
            }
        }
        return h;
    }

    public boolean matchesMacAddress(String data) {
        // A null or empty argument never matches, even when this MAC is also empty. A null MAC
        // never matches either, since equalsIgnoreCase returns false for null.
        if (TextUtils.isEmpty(data)) {
            return false;
        }

        return data.equalsIgnoreCase(macAddress);
    }

    public String toString() {
        return "PrinterAddress [shownName=" + shownName + ", macAddress="
                + macAddress + ", addressType=" + addressType + "]";
    }
}
