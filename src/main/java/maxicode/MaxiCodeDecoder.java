package maxicode;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;

/**
 * The main class which implements MaxiCode decoding -- as opposed to locating and extracting
 * the MaxiCode from an image.
 */
public final class MaxiCodeDecoder {

  /**
   * One decoder over the MaxiCode Galois field, reused for the primary block and both halves of
   * the secondary block.
   */
  private final ReedSolomonDecoder rsDecoder;

  public MaxiCodeDecoder() {
    rsDecoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
  }

  /**
   * Decode a MaxiCode from an {@link BitMatrix}.
   *
   * @param bits MaxiCode contained in a {@link BitMatrix}
   * @param hints decoding hints
   * @return containing encoded data
   * @throws FormatException if the mode is not supported
   * @throws ChecksumException if error correction fails
   */
  public DecoderResult decode(BitMatrix bits, Map<DecodeHintType, ?> hints)
      throws FormatException, ChecksumException {

    BitMatrixReader bitMatrixReader = new BitMatrixReader(bits);
    byte[] codewords = bitMatrixReader.readCodewords();

    // Codewords 0-19 hold the primary message, 10 data plus 10 error-correction codewords,
    // corrected as one block. This must run before the mode is read from codeword 0.
    correctErrors(codewords, 0, 10, 10, 0);
    int mode = codewords[0] & 0x0F;
    byte[] datawords;
    switch (mode) {
      case 2:
      case 3:
      case 4:
        // Modes 2-4 have a secondary block of 84 data plus 40 EC codewords from index 20,
        // corrected as two interleaved halves of 62 codewords with 20 EC each.
        correctErrors(codewords, 20, 84, 40, 1);
        correctErrors(codewords, 20, 84, 40, 2);
        // 10 primary data codewords plus 84 secondary data codewords.
        datawords = new byte[94];
        break;
      case 5:
        correctErrors(codewords, 20, 68, 56, 1);
        correctErrors(codewords, 20, 68, 56, 2);
        // 10 primary data codewords plus 68 secondary data codewords.
        datawords = new byte[78];
        break;
      default:
        throw FormatException.getFormatInstance();
    }

    // Primary EC codewords 10-19 are left out, so the secondary data follows directly at index 10.
    System.arraycopy(codewords, 0, datawords, 0, 10);
    System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);

    return DecodedDataParser.decode(datawords, mode);
  }

  /**
   * Corrects codewordBytes in place. Mode 0 takes the whole block; mode 1 takes even positions and
   * mode 2 odd positions relative to start. For example, position 7 in mode 2 goes to eccWords[3].
   * Needs codewordBytes to reach index start + dataCodewords + ecCodewords - 1.
   */
  private void correctErrors(byte[] codewordBytes, int start, int dataCodewords,
      int ecCodewords, int mode) throws ChecksumException {
    int codewords = dataCodewords + ecCodewords;

    // modes 1 and 2 correct only the odd or the even interleaved codewords
    int divisor;
    switch (mode) {
      default:
        divisor = 2;
        break;
      case 0:
        divisor = 1;
        break;
    }

    int len, pos;

    len = codewords / divisor;
    int[] eccWords = new int[len];

    for (pos = 0; pos < codewords; pos++) {
      if (mode == 0 || pos % 2 == mode - 1) {
        eccWords[pos / divisor] = codewordBytes[pos + start] & 0xff;
      }
    }

    try {
      rsDecoder.decode(eccWords, ecCodewords / divisor);
    } catch (ReedSolomonException ignored) {
      throw ChecksumException.getChecksumInstance();
    }

    // Only data positions are written back; corrected EC codewords are dropped.
    for (pos = 0; pos < dataCodewords; pos++) {
      if (mode == 0 || pos % 2 == mode - 1) {
        codewordBytes[pos + start] = (byte) eccWords[pos / divisor];
      }
    }
  }


}
