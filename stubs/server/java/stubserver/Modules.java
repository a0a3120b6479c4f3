// Part of the backend stand-in (see StubServer): every group of endpoints is registered here.
package stubserver;

class Modules {
    static void registerAll(StubServer s) {
        ConfigApi.register(s);
        AccountApi.register(s);
        AllianceApi.register(s);
        WalletApi.register(s);
        ProfileApi.register(s);
        HomeApi.register(s);
        HomeApi.registerPages(s);
        GoodsApi.register(s);
        OrderApi.register(s);
    }
}
