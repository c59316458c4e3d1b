package maxicode;

import com.google.zxing.FormatException;
import com.google.zxing.common.DecoderResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Turns the corrected MaxiCode data codewords into text for the given mode (2 to 5), with ZXing's
 * own parser (com.google.zxing.maxicode.decoder.DecodedBitStreamParser). That class is
 * package-private in ZXing, so it is reached by reflection rather than copied.
 */
final class DecodedDataParser {

    private static final Method DECODE;

    static {
        try {
            Class<?> parserClass = Class.forName("com.google.zxing.maxicode.decoder.DecodedBitStreamParser");
            DECODE = parserClass.getDeclaredMethod("decode", byte[].class, int.class);
            DECODE.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private DecodedDataParser() {
    }

    /**
     * @throws FormatException when the mode is not one MaxiCode defines
     */
    static DecoderResult decode(byte[] datawords, int mode) throws FormatException {
        try {
            return (DecoderResult) DECODE.invoke(null, datawords, mode);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof FormatException) {
                throw (FormatException) cause;
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
