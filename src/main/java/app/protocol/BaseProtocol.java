/*
 * Base for protocol implementations: ProtocolFactory creates each one by reflection, calls init
 * with a context and parameter map, and getProtocolCommand exposes its TextSource.
 */
package app.protocol;

import android.content.Context;

import com.lorrevan.mdm.protocol.api.exception.ProtocolException;

import java.util.Map;

public abstract class BaseProtocol {

  public abstract void init(Context context, Map<String, Object> params) throws ProtocolException;

  public abstract TextSource getProtocolCommand();
}
