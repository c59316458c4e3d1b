/*
 * Maps numeric event type codes to readable constant names. Codes are grouped by their high byte,
 * for example 0x01xx for magnetic card, 0x03xx for RF card and 0x06xx for EMV. Any code not listed
 * falls back to its hex text, so an unknown code never raises an error.
 */
package app.event;

public class EventCodes {
    /**
     * Pure lookup with no state; the same code always yields the same string.
     */
    public static String eventName(int type) {
        switch (type) {
            case 0x0101:
                return "EVENT_MAG_CARD_ON_SEARCH";
            case 0x0102:
                return "EVENT_MAG_AUTH_ON_SEARCH";
            case 0x0201:
                return "EVENT_PRINTER_RESULT";
            case 0x0301:
                return "EVENT_RFCARD_ON_SEARCH";
            case 0x0302:
                return "EVENT_RFCARD_ON_ACTIVE";
            case 0x0303:
                return "EVENT_RFCARD_CPU_ON_EXCHANGE";
            case 0x0304:
                return "EVENT_RFCARD_CPU_ON_POWERUP";
            case 0x0305:
                return "EVENT_RFCARD_ON_SEARCH_EX";
            case 0x0306:
                return "EVENT_RFCARD_ON_TRANSPARENT";
            case 0x0307:
                return "EVENT_RFCARD_ON_IOCTL";
            case 0x0401:
                return "EVENT_INSERT_CARD_ON_SEARCH";
            case 0x0402:
                return "EVENT_INSERT_CARD_CPU_ON_EXCHANGE";
            case 0x0403:
                return "EVENT_INSERT_CARD_ON_POWERUP";
            case 0x0501:
                return "EVENT_SCANNER_ON_SCAN";

            case 0x0601:
                return "EVENT_EMV_ON_RESPONSE";
            case 0x0602:
                return "EVENT_EMV_PROCESS_ON_RESPONSE";
            case 0x0603:
                return "EVENT_EMV_MESSAGE_EVENT";
            case 0x0701:
                return "EVENT_IDCARD_ON_POLLCARD";
            case 0x0702:
                return "EVENT_IDCARD_ON_SELECTCARD";
            case 0x0703:
                return "EVENT_IDCARD_ON_READ_FIXMSG";
            case 0x0704:
                return "EVENT_IDCARD_ON_READ_APPENDMSG";
            case 0x0705:
                return "EVENT_IDCARD_ON_READ_MANAGEMSG";
            case 0x0801:
                return "EVENT_NFCRFREADER_ON_POLLCARD";
            case 0x0901:
                return "EVENT_SIGNPANEL_ON_SIGN";
            case 0x0A01:
                return "EVENT_FELICA_POLL";
            case 0x0A02:
                return "EVENT_FELICA_ACTIVATE";
            case 0x0A03:
                return "EVENT_FELICA_COMMAND";

            case 0x0B01:
                return "EVENT_DOCKER_ETH_SET_INFO";
            case 0x0B02:
                return "EVENT_DOCKER_ETH_GET_INFO";
            case 0x0B03:
                return "EVENT_DOCKER_ETH_GET_CONFIG";
            case 0x0B04:
                return "EVENT_DOCKER_ETH_APPLY_CONFIG";
            // Docker codes jump from 0x0B04 to 0x0B21, so a value in between, such as 0x0B10,
            // reaches the default branch and returns "0xb10".
            case 0x0B21:
                return "EVENT_DOCKER_PAIR";
            case 0x0B22:
                return "EVENT_DOCKER_GET_DMZ_ENABLE_STATE";
            default:
                // Integer.toHexString writes lowercase digits without leading zeros, so 0x0C01
                // gives "0xc01". A negative code prints as its two's-complement bits, so -1 gives
                // "0xffffffff".
                return "0x" + Integer.toHexString(type);
        }
    }
}
