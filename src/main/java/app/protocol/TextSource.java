package app.protocol;

import com.lorrevan.mdm.protocol.api.exception.ProtocolException;

/**
 * Either accessor may throw ProtocolException instead of returning text.
 */
public interface TextSource {

    /**
     * Gets text string.
     * @return the text string
     */
    String primaryText() throws ProtocolException;

    /**
     * Secondary text string.
     * @return the text string
     */
    String secondaryText() throws ProtocolException;

}
