package maxicode;

import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reads the 144 MaxiCode codewords out of the module grid. The bit layout is ZXing's own
 * (com.google.zxing.maxicode.decoder.BitMatrixParser); that class is package-private in ZXing, so
 * it is reached by reflection rather than copied.
 */
final class BitMatrixReader {

    private static final Constructor<?> PARSER_CONSTRUCTOR;
    private static final Method READ_CODEWORDS;

    static {
        try {
            Class<?> parserClass = Class.forName("com.google.zxing.maxicode.decoder.BitMatrixParser");
            PARSER_CONSTRUCTOR = parserClass.getDeclaredConstructor(BitMatrix.class);
            PARSER_CONSTRUCTOR.setAccessible(true);
            READ_CODEWORDS = parserClass.getDeclaredMethod("readCodewords");
            READ_CODEWORDS.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private final Object parser;

    BitMatrixReader(BitMatrix bits) {
        try {
            parser = PARSER_CONSTRUCTOR.newInstance(bits);
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The codewords in transmission order, primary message first. */
    byte[] readCodewords() {
        try {
            return (byte[]) READ_CODEWORDS.invoke(parser);
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RuntimeException unwrap(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new IllegalStateException(cause);
    }
}
