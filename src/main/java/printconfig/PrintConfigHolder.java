package printconfig;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.PrintConfig;
import com.cytatix.operator.utils.FileManager;

import java.io.File;

/**
 * The company's web-print settings as last received at login (print page version, limits), and
 * where the print pages of that version are kept on the device.
 */
public final class PrintConfigHolder {
    private static final PrintConfigHolder INSTANCE = new PrintConfigHolder();

    private volatile PrintConfig printConfig;

    private PrintConfigHolder() {
    }

    public static PrintConfigHolder getInstance() {
        return INSTANCE;
    }

    public void setPrintConfig(PrintConfig printConfig) {
        this.printConfig = printConfig;
    }

    /**
     * The folder of the print pages of the configured version ("print/v&lt;version&gt;" under
     * the app's files); null while no print settings were received.
     */
    public String getResourcePath() {
        PrintConfig config = printConfig;
        if (config == null) {
            return null;
        }
        return FileManager.getSubDir("print") + File.separator + "v" + config.version;
    }

    /**
     * The local print page location handed to the print URL builder: the print pages' folder.
     */
    public String getPrintName() {
        return getResourcePath();
    }

    /**
     * The company the print settings belong to (the current session's).
     */
    public long getCorpId() {
        return SessionManager.getInstance().getSession().getCorpId();
    }
}
