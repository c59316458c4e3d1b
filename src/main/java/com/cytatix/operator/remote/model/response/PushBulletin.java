/*
 * Wraps a list of bulletins that starts empty rather than null when the object is built.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Bulletin;
import java.util.ArrayList;
import java.util.List;

public class PushBulletin {
    public List<Bulletin> bulletins = new ArrayList<>();
}
