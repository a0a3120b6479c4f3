// Part of the backend stand-in (see StubServer): the app's settings kept by the server.
package stubserver;

class ConfigApi {
    static void register(final StubServer s) {
        // rebate name and ratio: ApiUrls.REBATE_CONFIG / rebateUrl
        s.route("/api/config/rebate", req -> Store.ok(s.store.obj("config").get("rebate").deepCopy()));
        // exchange and withdrawal rules (GZBean): ApiUrls.EXCHANGE_CONFIG; lowest = least jifenbao of an
        // exchange, multiple = least withdrawal (yuan), money_multiple = withdrawal step (yuan)
        s.route("/api/config/exchange", req -> Store.ok(s.store.obj("config").get("exchange").deepCopy()));
    }
}
