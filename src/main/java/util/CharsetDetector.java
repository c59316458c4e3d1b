/*
 * Guesses the charset name of a byte array in one pass. For each of UTF-8, ISO-8859-1, GB18030 and
 * Shift-JIS it keeps a flag that the first impossible byte clears, plus counts of multibyte
 * sequences, kana bytes and runs; the loop stops early once every flag is cleared. A sequence left
 * open at the end also rules its charset out. A fixed order of checks then picks UTF8, GB18030,
 * SJIS or ISO8859_1, falling back to the platform default name.
 */
package util;

import java.nio.charset.Charset;

public class CharsetDetector {
    private static final String defaultCharset = Charset.defaultCharset().name();
    /**
     * True when the platform default is SJIS or EUC_JP; then input still possible as Shift-JIS and
     * not claimed by UTF-8 or GB18030 is reported as SJIS.
     */
    private static final boolean forceRequestShiftJis = "SJIS".equalsIgnoreCase(defaultCharset)
            || "EUC_JP".equalsIgnoreCase(defaultCharset);
    private static final byte[] EMPTY = new byte[0];

    public static String guessCharset(byte[] bytes) {

        byte[] binaryBytes = bytes;

        // A null array throws NullPointerException here.
        int length = binaryBytes.length;

        // Every candidate stays possible until a byte rules it out.
        boolean canBeISO88591 = true;
        boolean canBeShiftJIS = true;
        boolean canBeUTF8 = true;
        boolean canBeGB18030 = true;

        // Requires EF BB BF at the start and a length above 3; it alone lets UTF-8 win without any
        // multibyte sequence.
        boolean utf8BomDetected = length > 3
                && binaryBytes[0] == (byte) 0xEF
                && binaryBytes[1] == (byte) 0xBB
                && binaryBytes[2] == (byte) 0xBF;

        int latin1UsualPunctuation = 0;

        // Continuation bytes still owed by the current UTF-8 sequence; the three counters record
        // how many 2-, 3- and 4-byte lead bytes were seen.
        int utf8BytesLeft = 0;
        int sequenceLength2 = 0;
        int sequenceLength3 = 0;
        int sequenceLength4 = 0;
        // 0 means the next byte starts a new character, 2, 3 and 4 expect the second, third and fourth byte
        int gb18030Expectingbytes = 0;

        // Total count of single-byte kana (0xA1 to 0xDF) seen while Shift-JIS was still possible.
        int shiftJisKana = 0;
        // the longest count of single-byte kana between double-byte characters
        int shiftJisMaxKanaStreak = 0;
        int shiftJisKanaStreak = 0;
        int shiftJisDoubleBytesStreak = 0;
        int shiftJisMaxDoubleBytesStreak = 0;
        // expects the next byte as the second byte of shift-jis
        boolean shiftJisExpecting = false;

        for (int i = 0; i < length && (canBeISO88591 || canBeShiftJIS
                || canBeUTF8 || canBeGB18030); i++) {

            int value = binaryBytes[i] & 0xFF;


            // UTF-8 stuff
            if (canBeUTF8) {
                if (utf8BytesLeft > 0) {
                    // Inside a sequence any byte with the high bit set is counted as a
                    // continuation; a byte below 0x80 rules UTF-8 out.
                    if ((value & 0x80) != 0) {
                        utf8BytesLeft--;
                    } else {
                        canBeUTF8 = false;
                    }
                } else if ((value & 0x80) != 0) {
                    // The lead byte's high bits give the length: 110xxxxx means 2 bytes, 1110xxxx
                    // 3, 11110xxx 4, while 11111xxx and a lone 10xxxxxx rule UTF-8 out; 0xE4, for
                    // example, sets utf8BytesLeft to 2.
                    if ((value & 0x40) != 0) {
                        utf8BytesLeft++;
                        if ((value & 0x20) == 0) {
                            sequenceLength2++;
                        } else {
                            utf8BytesLeft++;
                            if ((value & 0x10) == 0) {
                                sequenceLength3++;
                            } else {
                                utf8BytesLeft++;
                                if ((value & 0x08) == 0) {
                                    sequenceLength4++;
                                } else {
                                    canBeUTF8 = false;
                                }
                            }
                        }
                    } else {
                        canBeUTF8 = false;
                    }
                }
            }


            // ISO-8859-1 stuff
            if (canBeISO88591) {
                // Bytes 0x80 to 0x9F rule Latin-1 out; 0xA0 to 0xBF, 0xD7 and 0xF7 are counted for
                // the later one-in-ten test.
                if (value > 0x7F && value < 0xA0) {
                    canBeISO88591 = false;
                } else {
                    if (value > 0x9F && (value < 0xC0 || value == 0xD7 || value == 0xF7)) {
                        latin1UsualPunctuation++;
                    }


                }
            }


            // GB18030
            if (canBeGB18030) {
                // A lead byte 0x81 to 0xFE expects a second byte: 0x40 to 0x7E or 0x80 to 0xFE
                // ends a two-byte character. A digit 0x30 to 0x39 instead starts the four-byte
                // form, which then needs 0x81 to 0xFE and another digit; 81 30 81 30 moves through
                // states 2, 3, 4 and back to 0.
                if (gb18030Expectingbytes > 0) {
                    switch (gb18030Expectingbytes) {
                        case 2:
                            if ((0x40 <= value && value <= 0x7E) || (0x80 <= value && value <= 0xFE)) {
                                gb18030Expectingbytes = 0;
                            } else if (0x30 <= value && value <= 0x39) {
                                gb18030Expectingbytes = 3;
                            } else {
                                canBeGB18030 = false;
                            }
                            break;
                        case 3:
                            if (0x81 <= value && value <= 0xFE) {
                                gb18030Expectingbytes = 4;
                            } else {
                                canBeGB18030 = false;
                            }
                            break;
                        case 4:
                            if (0x30 <= value && value <= 0x39) {
                                gb18030Expectingbytes = 0;
                            } else {
                                canBeGB18030 = false;
                            }
                            break;
                        default:
                            canBeGB18030 = false;
                    }
                } else {
                    // 0x80 and 0xFF cannot start a character and rule GB18030 out.
                    if (value >= 0x00 && value <= 0x7F) {
                        // single-byte character
                    } else if (0x81 <= value && value <= 0xFE) {
                        gb18030Expectingbytes = 2;
                    } else {
                        canBeGB18030 = false;
                    }
                }
            }


            // Shift-JIS stuff
            if (canBeShiftJIS) {
                if (shiftJisExpecting) {
                    // A trail byte 0x40 to 0x7E or 0x80 to 0xFC is joined with the lead into a
                    // 16-bit value; 82 A0 gives 0x82A0, which lies outside the listed ranges and
                    // counts as a double-byte character.
                    if ((0x40 <= value && value <= 0x7E) || (0x80 <= value && value <= 0xFC)) {
                        int combined = ((binaryBytes[i - 1] & 0xFF) << 8) | (binaryBytes[i] & 0xFF);

                        // double-byte codes inside these ranges rule Shift-JIS out
                        if (!((0x81AD <= combined && combined <= 0x81B7) ||
                                (0x81C0 <= combined && combined <= 0x81C7) ||
                                (0x81CF <= combined && combined <= 0x81D9) ||
                                (0x81E9 <= combined && combined <= 0x81EF) ||
                                (0x81F8 <= combined && combined <= 0x81FC) ||
                                (0x8240 <= combined && combined <= 0x824E) ||
                                (0x8259 <= combined && combined <= 0x825F) ||
                                (0x827A <= combined && combined <= 0x8280) ||
                                (0x829B <= combined && combined <= 0x829E) ||
                                (0x82F2 <= combined && combined <= 0x82FC) ||
                                (0x8397 <= combined && combined <= 0x839E) ||
                                (0x83B7 <= combined && combined <= 0x83BE) ||
                                (0x83D7 <= combined && combined <= 0x83FC) ||
                                (0x8461 <= combined && combined <= 0x846F) ||
                                (0x8492 <= combined && combined <= 0x849E) ||
                                (0x84BF <= combined && combined <= 0x84FC) ||
                                (0x8540 <= combined && combined <= 0x889E) ||
                                (0x9873 <= combined && combined <= 0x989E) ||
                                (0xEBA5 <= combined && combined <= 0xEBFC) ||
                                (0xEB40 <= combined && combined <= 0xEFFC)
                        )) {
                            shiftJisDoubleBytesStreak++;
                            if (shiftJisDoubleBytesStreak > shiftJisMaxDoubleBytesStreak) {
                                shiftJisMaxDoubleBytesStreak = shiftJisDoubleBytesStreak;
                            }
                            shiftJisExpecting = false;
                            shiftJisKanaStreak = 0;
                            continue;
                        }
                    }
                    // Reached by an out-of-range trail byte or by a combined value inside a listed
                    // range.
                    canBeShiftJIS = false;
                } else {
                    if ((0x00 <= value && value <= 0x1F) || value == 0x7F ||
                            (0x20 <= value && value <= 0x7E)) {
                        // ASCII leaves the counters unchanged
                    } else if (0xA1 <= value && value <= 0xDF) {
                        // A kana byte extends the kana run and breaks any double-byte run.
                        shiftJisKana++;
                        shiftJisKanaStreak++;
                        if (shiftJisKanaStreak > shiftJisMaxKanaStreak) {
                            shiftJisMaxKanaStreak = shiftJisKanaStreak;
                        }
                        shiftJisDoubleBytesStreak = 0;
                    } else if ((0x81 <= value && value <= 0x9F) || (0xE0 <= value && value <= 0xEF)) {
                        // Leads 0x81 to 0x9F and 0xE0 to 0xEF expect a trail byte; 0x80, 0xA0 and
                        // 0xF0 to 0xFF rule Shift-JIS out.
                        shiftJisExpecting = true;
                    } else {
                        canBeShiftJIS = false;
                    }
                }
            }
        }


        // A sequence cut off by the end of the data rules its charset out.
        if (canBeUTF8 && utf8BytesLeft > 0) {
            canBeUTF8 = false;
        }


        if (canBeShiftJIS && shiftJisExpecting) {
            canBeShiftJIS = false;
        }
        if (canBeGB18030 && gb18030Expectingbytes > 0) {
            canBeGB18030 = false;
        }

        if (canBeUTF8 && (utf8BomDetected
                || sequenceLength2 + sequenceLength3 + sequenceLength4 > 0)) {
            return "UTF8";
        }
        // When both remain, the longer kind of run decides. B0 B1 B2 B3 is a kana run of 4 in
        // Shift-JIS and two pairs in GB18030, and 4 exceeds a double-byte run of 0, so GB18030 is
        // returned; ties give SJIS.
        if (canBeGB18030) {
            if (canBeShiftJIS) {
                return shiftJisMaxKanaStreak > shiftJisMaxDoubleBytesStreak ? "GB18030" : "SJIS";
            }
            return "GB18030";
        }

        // With GB18030 ruled out, Shift-JIS is chosen on the forced default or on a run of at
        // least three kana or three double-byte characters.
        if (canBeShiftJIS && (forceRequestShiftJis || shiftJisMaxDoubleBytesStreak >= 3
                || shiftJisMaxKanaStreak >= 3)) {
            return "SJIS";
        }
        if (canBeISO88591 && canBeShiftJIS) {
            // If Latin-1 is also possible, SJIS still wins for exactly two kana bytes that are
            // adjacent, or when at least one byte in ten was counted at the Latin-1 step: 2 such
            // bytes in 20 give 20 >= 20.
            if ((shiftJisMaxKanaStreak == 2 && shiftJisKana == 2) ||
                    latin1UsualPunctuation * 10 >= length) {
                return "SJIS";
            }
            return "ISO8859_1";
        }
        if (canBeISO88591) {
            return "ISO8859_1";
        }
        if (canBeShiftJIS) {
            return "SJIS";
        }
        if (canBeUTF8) {
            return "UTF8";
        }
        // Otherwise, we take the default platform encoding
        return defaultCharset;
    }
    

}
