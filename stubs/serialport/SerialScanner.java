// Stand-in for the unserved serial-port barcode engine of Beep handhelds (used by
// scanner.BeepScanner): there is no serial port here. A run or test puts scanned codes in with
// feed; readData hands them out while the trigger is on (between start and stop), and the
// commands the app sends are kept to be read.
package serialport;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

public class SerialScanner {
    private static final Deque<byte[]> PENDING = new ArrayDeque<>();
    private static final List<String> COMMANDS = Collections.synchronizedList(new ArrayList<>());

    private boolean open;
    private boolean triggered;

    /** Puts the bytes of one scanned code (as the engine sends them, e.g. GBK text) in. */
    public static void feed(byte[] data) {
        synchronized (PENDING) {
            PENDING.addLast(data == null ? new byte[0] : data.clone());
        }
    }

    /** The commands sent to the engine so far: "open", "start", "stop". */
    public static List<String> getCommands() {
        synchronized (COMMANDS) {
            return new ArrayList<>(COMMANDS);
        }
    }

    public synchronized void open() {
        open = true;
        COMMANDS.add("open");
    }

    /** Turns the engine's trigger on. */
    public synchronized void start() {
        if (open) {
            triggered = true;
            COMMANDS.add("start");
        }
    }

    public synchronized void stop() {
        triggered = false;
        COMMANDS.add("stop");
    }

    /** The next scanned code while the trigger is on; an empty array when there is none. */
    public byte[] readData() {
        synchronized (this) {
            if (!open || !triggered) {
                return new byte[0];
            }
        }
        synchronized (PENDING) {
            byte[] next = PENDING.pollFirst();
            return next == null ? new byte[0] : next;
        }
    }
}
