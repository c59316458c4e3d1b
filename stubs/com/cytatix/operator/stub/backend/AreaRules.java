// Stand-in for the company's backend (part of the loopback test server): the rules that the server
// applies beyond the generic store, one implementation per area of jobs (an order made from a cart,
// stock that moves with orders, payments that change what is owed). BackendServer asks each in turn
// before the generic store; the first that answers a path owns it.
package com.cytatix.operator.stub.backend;

import com.google.gson.JsonObject;

interface AreaRules {

    /** The answer's envelope fields (data, page fields) for path, or null where this area has no rule for it. */
    JsonObject handle(String path, JsonObject body, long corp);

    /** As handle(path, body, corp), for rules that need the signed-in staff member (0 when none). */
    default JsonObject handle(String path, JsonObject body, long corp, long staffId) {
        return handle(path, body, corp);
    }
}
