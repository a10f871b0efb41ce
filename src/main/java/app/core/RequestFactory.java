/*
 * Factory that builds a RequestInfo with a new random UUID on every get call. It combines the
 * config, raw JSON and type string from its providers, and marks the request native only when the
 * type equals "native".
 */
package app.core;

import java.util.UUID;

import org.json.JSONObject;

public final class RequestFactory implements Factory {
    public final Provider log, config, raw, typ;
    public RequestFactory(Provider o, Provider b, Provider s, Provider u) { log = o; config = b; raw = s; typ = u; }

    @Override
    public final Object get() {
        ((TraceProvider) log).trace();
        AdConfig adConfig = ((ConfigProvider) config).config();
        JSONObject json = (JSONObject) raw.get();
        String type = (String) typ.get();
        boolean isNative = "native".equals(type);
        util.AdUtilities utilities = internal.AdServices.INSTANCE.utilities;
        String uuid = UUID.randomUUID().toString();
        return new RequestInfo(uuid, adConfig, type, json, isNative);
    }
}
