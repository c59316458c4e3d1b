/*
 * Declares the USB interface kinds and a static string-keyed map of instances that starts empty.
 */
package com.landicorp.android.eptapi.device;

import java.util.HashMap;
import java.util.Map;

public class UsbDevice
{
	public enum UsbType
	{
		HIDKBD, CDC, HIDBIDIR
	}

	private static final Map<String, UsbDevice> instances = new HashMap<>();

}
