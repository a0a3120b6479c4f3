// Part of the backend stand-in (see StubServer): the app's settings kept by the server.
package stubserver;

class ConfigApi {
    static void register(final StubServer s) {
        // rebate name and ratio: ApiUrls.REBATE_CONFIG / rebateUrl
        s.route("/api/config/rebate", req -> Store.ok(s.store.obj("config").get("rebate").deepCopy()));
    }
}
