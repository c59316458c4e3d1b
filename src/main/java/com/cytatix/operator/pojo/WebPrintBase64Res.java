/*
 * Holds a print response: a data string, weight and height as text, and a short link.
 */
package com.cytatix.operator.pojo;

public class WebPrintBase64Res {
    public String data;
    public String weight;
    public String height;

    //短链地址
    public String shortUrl;
}
