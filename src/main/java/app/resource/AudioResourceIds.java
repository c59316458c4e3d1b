/*
 * Holds named int constants for audio resources, one static final int per field, so callers can
 * refer to each sound by name instead of a raw number. The class cannot be instantiated and has no
 * behaviour, so it serves only as a namespace for these values.
 */
package app.resource;

/**
 * 音频资源
 */
public final class AudioResourceIds {

    /**
     * Private so that no instance can be created; the class only holds constants.
     */
    private AudioResourceIds() {}
            
    /**
     * Values start at 2131689472 here and rise by one per field, in the same alphabetical order as
     * the names, up to 2131689501 for zxing_beep.
     */
    public static final int bai = 2131689472;
    
    public static final int beep2 = 2131689473;
    
    public static final int customers_scan_code = 2131689474;
    
    public static final int di = 2131689475;
    
    public static final int dot = 2131689476;
    
    public static final int eight = 2131689477;
    
    public static final int five = 2131689478;
    
    public static final int four = 2131689479;
    
    public static final int new_cloud_order = 2131689480;
    
    public static final int nine = 2131689481;
    
    public static final int one = 2131689482;
    
    public static final int pay_cloud_order = 2131689483;
    
    public static final int product_not_exist = 2131689484;
    
    public static final int qian = 2131689485;
    
    public static final int receipt_succeed = 2131689486;
    
    public static final int sale_order_sound = 2131689487;
    
    public static final int seven = 2131689488;
    
    public static final int shi = 2131689489;
    
    public static final int show_payment_code = 2131689490;
    
    public static final int six = 2131689491;
    
    public static final int statement_payment = 2131689492;
    
    public static final int successful_receipt = 2131689493;
    
    public static final int three = 2131689494;
    
    public static final int tourist_voice = 2131689495;
    
    public static final int two = 2131689496;
    
    public static final int wan = 2131689497;
    
    public static final int yi = 2131689498;
    
    public static final int yuan = 2131689499;
    
    public static final int zero = 2131689500;
    
    public static final int zxing_beep = 2131689501;
}
