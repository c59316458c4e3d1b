/*
 * Asks for a corp's properties by key; keys starts empty.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class PropertiesRequest {
    public List<String> keys = new ArrayList<>();
    public long corpId;
}
