package app.protocol;

import android.content.Context;
import android.util.Log;

import com.lorrevan.mdm.protocol.api.exception.ProtocolException;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public final class ProtocolFactory {

  /**
   * cls needs a public no-argument constructor. init runs before the instance is returned, and any
   * failure is rethrown as a ProtocolException carrying the underlying exception.
   */
  public static <T extends BaseProtocol> BaseProtocol create(Context context, Class<T> cls, Map<String, Object> params) throws ProtocolException {
    try {
      BaseProtocol manager = cls.getConstructor().newInstance();
      Log.d("MDMv4", "MdmProtocolManager manager="+manager);

      manager.init(context, params);
      return manager;
    } catch (Exception e) {
      throw new ProtocolException(e instanceof InvocationTargetException && e.getCause() != null ? e.getCause() : e);
    }
  }
}
