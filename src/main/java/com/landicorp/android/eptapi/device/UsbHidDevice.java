/*
 * Defines HID mode kinds and Chinese-character mode values, with each enum constant keeping a
 * fixed integer code, plus a static string-keyed map of instances that starts empty.
 */
package com.landicorp.android.eptapi.device;

import java.util.HashMap;
import java.util.Map;

public class UsbHidDevice
{
  public static enum ModeType
  {
     HID_SEND_MODE(1);

  	private final int value;
    private ModeType(int param)
    {
      this.value = param;
    }
  }

  public static enum ModeValue
  {
    /**
     * The codes are not contiguous: 0, 3, 4 and 5.
     */
    CHINESE_MODE_ORIGIN(0), 
    CHINESE_MODE_TO_CODEPAGE(3), 
    CHINESE_MODE_DISABLE(4), 
    CHINESE_MODE_TO_UNICODE(5);

    private final int value;
    private ModeValue(int paramInt2)
    {
      this.value = paramInt2;
    }
  }

  private static final Map<String, UsbHidDevice> instances = new HashMap<>();

}
