package app.maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements Reader {

  /**
   * Shared zero-length array, since the sampled grid carries no location points for the result.
   */
  private static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

  private final Decoder decoder = new Decoder();

  /**
   * Locates and decodes a MaxiCode in an image.
   *
   * @return the decoded result
   * @throws NotFoundException             if a MaxiCode cannot be found
   * @throws FormatException               if a MaxiCode cannot be decoded
   * @throws ChecksumException             if error correction fails
   */
  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image,
                           Map<DecodeHintType,?> hints) throws NotFoundException, ChecksumException, FormatException {

    DecoderResult decoderResult;
    // The grid is taken from the bounding box of every set pixel, so the bitmap must hold just the
    // symbol, cropped with no other marks.
    BitMatrix bits = sampleGrid(image.getBlackMatrix());
    decoderResult = decoder.decode(bits, hints);

    Result result = new Result(decoderResult.getText(),
                                  decoderResult.getRawBytes(),
                                  EMPTY_POINTS,
                                  BarcodeFormat.MAXICODE);
    String ecLevel = decoderResult.getECLevel();
    // Error-correction metadata is attached only when the decoder reports a level.
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }

    return result;
  }

  @Override
  public void reset() {
    // do nothing
  }

  /**
   * Samples a 30x33 module grid from the enclosing rectangle of the image's set bits;
   * odd rows are shifted by half a module.
   */
  private static BitMatrix sampleGrid(BitMatrix image) throws NotFoundException {
    int[] enclosingRectangle = image.getEnclosingRectangle();
    if (enclosingRectangle == null) {
      // An all-white image has no enclosing rectangle and is reported as not found.
      throw NotFoundException.getNotFoundInstance();
    }
    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    BitMatrix bits = new BitMatrix(30, 33);
    for (int y = 0; y < 33; y++) {
      // Samples the centre of each of 33 rows, e.g. height 66 and y = 0 gives top + 33/33 = top +
      // 1.
      int iy = top + (y * height + height / 2) / 33;
      for (int x = 0; x < 30; x++) {
        // Odd rows add half a module, e.g. width 60 and x = 0 gives left + 1 on even rows and left
        // + 2 on odd rows.
        int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / 30;
        if (image.get(ix, iy)) {
          bits.set(x, y);
        }
      }
    }
    return bits;
  }

}
