/*
 * Finds a rectangular symbol in a binary image and samples it into a grid of modules. detect()
 * runs the steps in a fixed order: WhiteRectangleDetector finds four corner points, orderCorners
 * rotates them so the side with the fewest transitions sits at positions 1–2, alignCorners may
 * rotate them once more, selectFourthCorner replaces position 3 with an extrapolated point, and
 * extrapolateCorners shifts all four. Every step reads the image only through countTransitions, so
 * colour-change counts along pixel lines stand in for module counts throughout. The final side
 * counts are rounded up to even and GridSampler maps the quadrilateral onto that many cells.
 */
package app.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.detector.WhiteRectangleDetector;

public final class Detector {

  /**
   * The image read by every transition count and by the final grid sampling.
   */
  private final BitMatrix image;
  /**
   * WhiteRectangleDetector built over the same image; detect() asks it for the first four corners.
   */
  private final WhiteRectangleDetector gridSampler;

  /**
   * The constructor is declared to throw NotFoundException, so building a Detector can fail before
   * detect() is ever called.
   */
  public Detector(BitMatrix image) throws NotFoundException {
    this.image = image;
    gridSampler = new WhiteRectangleDetector(image);
  }

  /**
   * Expects the array produced by alignCorners. Returns null when neither candidate is inside the
   * image, and detect() turns that into NotFoundException. Each candidate is pD shifted by a
   * fraction of a side vector: pC−pB divided by backbone1+1, or pA−pB divided by backbone2+1.
   */
  private ResultPoint selectFourthCorner(ResultPoint[] cornerPoints) {
    // Two candidates for the fourth corner are extrapolated from pD; the one inside the image wins,
    // and if both are inside, the one crossing more transitions from the side points
    ResultPoint pA = cornerPoints[0];
    ResultPoint pB = cornerPoints[1];
    ResultPoint pC = cornerPoints[2];
    ResultPoint pD = cornerPoints[3];

    int pbToPaTrans = countTransitions(pA, pD);
    int pcToPaTrans = countTransitions(pB, pD);
    // + binds tighter than <<, so the step count is (transitions+1)·4; with 3 transitions from pB
    // to pD, m = 16 and b12 lies 1/17 of the way from pA toward pB.
    ResultPoint b12 = expandPoint(pA, pB, pcToPaTrans + 1 << 2);
    ResultPoint b34 = expandPoint(pC, pB, pbToPaTrans + 1 << 2);
    int backbone1 = countTransitions(b12, pD);
    int backbone2 = countTransitions(b34, pD);
    ResultPoint Pc = new ResultPoint(pD.getX() + (pC.getX() - pB.getX()) / (backbone1 + 1), pD.getY() + (pC.getY() - pB.getY()) / (backbone1 + 1));
    ResultPoint Pd = new ResultPoint(pD.getX() + (pA.getX() - pB.getX()) / (backbone2 + 1), pD.getY() + (pA.getY() - pB.getY()) / (backbone2 + 1));
    if (!isInside(Pc)) {
      if (isInside(Pd)) {
        return Pd;
      }
      return null;
    }

    if (!isInside(Pd)) {
      return Pc;
    }

    // Ties go to Pd because the comparison is strict.
    if (countTransitions(b12, Pc) + countTransitions(b34, Pc) > countTransitions(b12, Pd) + countTransitions(b34, Pd)) {
      return Pc;
    } else {
      return Pd;
    }
  }



  /**
   * Treats the points as the cycle [0]→[1]→[3]→[2]→[0] and finds the side with the fewest
   * transitions; on a tie the side checked first (A–B, then B–D, D–C, C–A) is kept because every
   * comparison is strict. That side's start goes to result[1] and its end to result[2], result[3]
   * is the next point round the cycle and result[0] the one before the start.
   */
  private ResultPoint[] orderCorners(ResultPoint[] cornerPoints) {
    // Rotate the corners so that the side with the fewest transitions runs from result[1] to result[2]
    ResultPoint pA = cornerPoints[0];
    ResultPoint pB = cornerPoints[1];
    ResultPoint pD = cornerPoints[3];
    ResultPoint pC = cornerPoints[2];

    int pAToPBTrans = countTransitions(pA, pB);
    int pBToPDTrans = countTransitions(pB, pD);
    int pPDTocTrans = countTransitions(pD, pC);
    int pCoToPATrans = countTransitions(pC, pA);

    ResultPoint[] result = new ResultPoint[4];
    result[0] = pC;
    result[1] = pA;
    result[2] = pB;
    result[3] = pD;

    int max = pAToPBTrans;
    if (max > pBToPDTrans) {
      result[0] = pA;
      result[1] = pB;
      result[2] = pD;
      result[3] = pC;
      max = pBToPDTrans;
    }
    if (max > pPDTocTrans) {
      result[0] = pB;
      result[1] = pD;
      result[2] = pC;
      result[3] = pA;
    } else {
      // From here pPDTocTrans holds the smallest count seen so far, so the last test compares C–A
      // against the running minimum.
      pPDTocTrans = max;
    }

    if (pPDTocTrans > pCoToPATrans) {
      result[0] = pD;
      result[1] = pC;
      result[2] = pA;
      result[3] = pB;
    }

    return result;
  }

  /**
   * Reorders the given array in place and returns that same array. b43 sits just off pB toward pC
   * and b42 just off pC toward pB, each 1/(4·(t+1)+1) along the side, where t is the transition
   * count from pA to pD. The order is kept when b43 sees fewer transitions to pA than b42 sees to
   * pD; otherwise, ties included, it is rotated one place left.
   */
  private ResultPoint[] alignCorners(ResultPoint[] cornerPoints) {
    // Keep the order or rotate it by one, comparing transitions from points near each end of side pB-pC
    ResultPoint pA = cornerPoints[0];
    ResultPoint pB = cornerPoints[1];
    ResultPoint pC = cornerPoints[2];
    ResultPoint pD = cornerPoints[3];
    int rb = countTransitions(pA, pD) + 1;
    ResultPoint b43 = expandPoint(pB, pC, rb << 2);
    ResultPoint b42 = expandPoint(pC, pB, rb << 2);
    if (countTransitions(b43, pA) < countTransitions(b42, pD)) {
      cornerPoints[0] = pA;
      cornerPoints[1] = pB;
      cornerPoints[2] = pC;
      cornerPoints[3] = pD;
    } else {
      cornerPoints[0] = pB;
      cornerPoints[1] = pC;
      cornerPoints[2] = pD;
      cornerPoints[3] = pA;
    }
    return cornerPoints;
  }

  /**
   * Moves the point one pixel away from the centre on each axis; a coordinate exactly at the
   * centre moves in the + direction. With centre (50,50), (10,80) becomes (9,81).
   */
  private static ResultPoint pushOutward(ResultPoint point, float xc, float yc) {
    float px = point.getX();
    float py = point.getY();
    float adX = px < xc ? px - 1 : px + 1;
    float adY = py < yc ? py - 1 : py + 1;
    return new ResultPoint(adX, adY);
  }


  /**
   * The point passed as topLeft maps to cell (0,0), bottomRight to (d1−1,0), bottomLeft to
   * (d1−1,d2−1) and topRight to (0,d2−1); the 0.5 offsets sample each cell at its centre, with d1
   * columns and d2 rows.
   */
  private static BitMatrix sampleGrid(BitMatrix image,
                                                ResultPoint topLeft,
                                                ResultPoint topRight,
                                                ResultPoint bottomLeft,
                                                ResultPoint bottomRight,
                                                int d1,
                                                int d2) throws NotFoundException {

    GridSampler sampler = GridSampler.getInstance();
    return sampler.sampleGrid(image, d1, d2, 0.5f, 0.5f, d1 - 0.5f, 0.5f, d1 - 0.5f, d2 - 0.5f, 0.5f, d2 - 0.5f,
        topLeft.getX(), topLeft.getY(),
        bottomRight.getX(), bottomRight.getY(),
        bottomLeft.getX(), bottomLeft.getY(),
        topRight.getX(), topRight.getY());
  }

  /**
   * Returns the point 1/(m+1) of the way from point1 toward point2; m = 4 from (0,0) toward
   * (10,20) gives (2,4).
   */
  private static ResultPoint expandPoint(ResultPoint point1, ResultPoint point2, int m) {
    float mx = point2.getX() - point1.getX();
    float my = (point2.getY() - point1.getY()) / (m + 1);
    float px = point1.getX() + mx / (m + 1);
    float py = point1.getY() + my;
    return new ResultPoint(px, py);
  }

  /**
   * Expects the array after selectFourthCorner. k2 and k3 become even module estimates, so 6
   * transitions give 7, which rounds to 8. Each returned corner starts at a pushed corner, moves
   * 1/(4·k3+1) of the way toward one pushed neighbour, then 1/(4·k2+1) from there toward another;
   * with k3 = 8 the first step is 1/33 of the side.
   */
  private ResultPoint[] extrapolateCorners(ResultPoint[] cornerPoints) {
    // Module counts are rounded up to even; the corners are pushed outward by one pixel and re-extrapolated
    ResultPoint pA = cornerPoints[0];
    ResultPoint pB = cornerPoints[1];
    ResultPoint pD = cornerPoints[3];
    ResultPoint pC = cornerPoints[2];
    int aK = countTransitions(pA, pD) + 1;
    ResultPoint b34 = expandPoint(pA, pB, countTransitions(pC, pD) + 1 << 2);
    ResultPoint b42 = expandPoint(pC, pB, aK << 2);

    int k2 = countTransitions(b34, pD) + 1;
    int k3 = countTransitions(b42, pD) + 1;
    k2 = (k2 & 0x01) == 1 ? k2 + 1 : k2;
    k3 = (k3 & 0x01) == 1 ? k3 + 1 : k3;

    // The centre only decides which way pushOutward moves each coordinate.
    float centerX = (pA.getX() + pB.getX() + pC.getX() + pD.getX()) / 4.0f;
    float centerY = (pA.getY() + pB.getY() + pC.getY() + pD.getY()) / 4.0f;

    ResultPoint pAd = pushOutward(pA, centerX, centerY);
    ResultPoint pBd = pushOutward(pB, centerX, centerY);
    ResultPoint pDd = pushOutward(pD, centerX, centerY);
    ResultPoint pCd = pushOutward(pC, centerX, centerY);

    ResultPoint[] result = {null, null, null, null};
    result[0] = expandPoint(expandPoint(pAd, pBd, k3 << 2), pDd, k2 << 2);
    result[1] = expandPoint(expandPoint(pBd, pAd, k3 << 2), pCd, k2 << 2);
    result[2] = expandPoint(expandPoint(pCd, pDd, k3 << 2), pBd, k2 << 2);
    result[3] = expandPoint(expandPoint(pDd, pCd, k3 << 2), pAd, k2 << 2);
    return result;
  }
  /**
   * Coordinates are truncated to int. The walk stops before the end column (or row, when steep),
   * so the end pixel is never read and equal endpoints give 0. The first pixel's colour is the
   * baseline, so a white-black-white line counts 2.
   */
  private int countTransitions(ResultPoint from, ResultPoint to) {
    // Walks the line between the points (Bresenham) and counts black/white changes
    int fromX = (int) from.getX();
    int fromY = (int) from.getY();
    int toX = (int) to.getX();
    int toY = (int) to.getY();
    // Swapping axes for steep lines makes the stepped axis the longer one, so no pixel along the
    // line is skipped; the image reads swap back.
    boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
    if (steep) {
      int temp = fromX;
      fromX = fromY;
      fromY = temp;
      temp = toX;
      toX = toY;
      toY = temp;
    }

    int dx = Math.abs(toX - fromX);
    int dy = Math.abs(toY - fromY);
    int error = -dx / 2;
    int ystep = fromY < toY ? 1 : -1;
    int xstep = fromX < toX ? 1 : -1;
    int transitions = 0;
    boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
    for (int x = fromX, y = fromY; x != toX; x += xstep) {
      boolean isBlack = image.get(steep ? y : x, steep ? x : y);
      if (isBlack != inBlack) {
        transitions++;
        inBlack = isBlack;
      }
      error += dy;
      // Once the minor coordinate reaches its end value, the walk stops instead of stepping past
      // it.
      if (error > 0) {
        if (y == toY) {
          break;
        }
        y += ystep;
        error -= dx;
      }
    }
    return transitions;
  }


  /**
   * Throws NotFoundException when WhiteRectangleDetector finds no rectangle or when no
   * fourth-corner candidate is inside the image.
   */
  public DetectorResult detect() throws NotFoundException {
    ResultPoint[] cornerPoints = gridSampler.detect();
    cornerPoints = orderCorners(cornerPoints);
    cornerPoints = alignCorners(cornerPoints);

    // Replace the fourth corner with the extrapolated one
    cornerPoints[3] = selectFourthCorner(cornerPoints);
    if (cornerPoints[3] == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    // After this call the array is read as pA, pB, pD, pC, so index 2 is pD and index 3 is pC.
    cornerPoints = extrapolateCorners(cornerPoints);
    //Four points were recalculated
    ResultPoint pA = cornerPoints[0];
    ResultPoint pB = cornerPoints[1];
    ResultPoint pD = cornerPoints[2];
    ResultPoint pC = cornerPoints[3];

    //Calculate the width and height of the frame according to the obtained corners.
    // Counts are rounded up to even; nearly equal sides are treated as a square
    int heightA = countTransitions(pA, pC);
    int heightB = countTransitions(pD, pC);
    int heightAB = heightA + 1;
    int heightCD = heightB + 1;
    heightAB = (heightAB & 0x01) == 1 ? heightAB + 1 : heightAB;
    heightCD = (heightCD & 0x01) == 1 ? heightCD + 1 : heightCD;
    // Sides whose ratio is below 7:4 both ways count as a square and take the larger value: 10 and
    // 14 pass (40 < 98, 56 < 70) and both become 14, while 10 and 18 fail 72 < 70 and stay
    // unequal.
    if (heightAB * 4 < heightCD * 7 && heightCD * 4 < heightAB * 7) {
      heightAB = Math.max(heightAB, heightCD);
      heightCD = heightAB;
    }

    BitMatrix bits = sampleGrid(image, pA, pB, pD, pC, heightAB, heightCD);
    return new DetectorResult(bits, new ResultPoint[]{pA, pB, pD, pC});
  }

  /**
   * Checks whether the point lies within the image bounds.
   */
  private boolean isInside(ResultPoint testPoint) {
    // Zero is accepted for x but not for y, so a point on the top row counts as outside.
    return testPoint.getX() >= 0F && testPoint.getX() < image.getWidth()
        && testPoint.getY() > 0F && testPoint.getY() < image.getHeight();
  }
}
