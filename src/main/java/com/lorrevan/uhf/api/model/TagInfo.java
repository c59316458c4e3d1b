/*
 * Immutable record of one tag read: EPC, TID and user data, RSSI, timestamp, and a start and end
 * phase. Phases are normalized once in the constructor and can be read raw or as degrees; the
 * single phase value mirrors the end phase.
 */
package com.lorrevan.uhf.api.model;

/**
 * A single RFID tag record delivered by the underlying reader.
 */
public final class TagInfo {

    public static final int PHASE_UNKNOWN = -1;

    private final String epc;
    private final String tid;
    private final String user;
    private final int rssi;
    private final long timestamp;
    private final int phaseStart;
    private final int phaseEnd;
    private final int phase;

    public TagInfo(String epc, String tid, String user, int rssi, long timestamp) {
        this(epc, tid, user, rssi, timestamp, PHASE_UNKNOWN, PHASE_UNKNOWN);
    }

    public TagInfo(
            String epc,
            String tid,
            String user,
            int rssi,
            long timestamp,
            int phaseStart,
            int phaseEnd) {
        this.epc = epc;
        this.tid = tid;
        this.user = user;
        this.rssi = rssi;
        this.timestamp = timestamp;
        this.phaseStart = normalizePhase(phaseStart);
        this.phaseEnd = normalizePhase(phaseEnd);
        // phase has no source of its own, so getPhase() and getPhaseEnd() always return the same
        // value.
        this.phase = this.phaseEnd;
    }

    private static int normalizePhase(int phase) {
        // A negative input marks an unknown phase; otherwise only the low 16 bits are kept, so
        // 0x12345 is stored as 0x2345.
        if (phase < 0) {
            return PHASE_UNKNOWN;
        }
        return phase & 0xFFFF;
    }

    // Maps the low 12 bits of a phase value to degrees.
    private static double toPhaseAngle(int phase) {
        if (phase == PHASE_UNKNOWN) {
            return Double.NaN;
        }
        // 4096 steps make a full turn, so 1024 maps to 1024 / 4096 * 360 = 90.0 degrees; an
        // unknown phase gives NaN instead.
        return (phase & 0xFFF) / 4096.0 * 360.0;
    }

    public String getEpc() {
        return epc;
    }

    /**
     * Returns the same value as {@link #getPhaseEnd()}.
     */
    public int getPhase() {
        return phase;
    }

    /**
     * Returns the same value as {@link #getPhaseEndAngle()}.
     */
    public double getPhaseAngle() {
        return toPhaseAngle(phaseEnd);
    }

    public int getPhaseEnd() {
        return phaseEnd;
    }

    public double getPhaseEndAngle() {
        return toPhaseAngle(phaseEnd);
    }

    public int getPhaseStart() {
        return phaseStart;
    }

    public double getPhaseStartAngle() {
        return toPhaseAngle(phaseStart);
    }

    public int getRssi() {
        return rssi;
    }

    public String getTid() {
        return tid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUser() {
        return user;
    }
}
