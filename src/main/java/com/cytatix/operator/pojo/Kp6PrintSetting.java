/*
 * Holds a printer's port, name, mode, uuid, media size, code style and two template ids that,
 * being boxed, may be null.
 */
package com.cytatix.operator.pojo;

public class Kp6PrintSetting {
    public int port;
    public String name;
    public int mode;
    public String uuid;
    public int printMediaSize;
    public int printCodeStyle;
    public Long saleTemplateId;
    public Long stockTemplateId;
}
