package com.huawei.hms.framework.network.grs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.hms.framework.network.grs.cache.GrsConfig;
import com.huawei.hms.framework.network.grs.config.CountryResolver;
import com.huawei.hms.framework.network.grs.config.LocalConfigParser;
import com.huawei.hms.framework.network.grs.config.LocalJsonParser;
import com.huawei.hms.framework.network.grs.query.GrsRequestManager;
import com.huawei.hms.framework.network.grs.query.GrsResponse;
import com.huawei.hms.framework.network.grs.report.ReportDataBuilder;
import com.huawei.hms.framework.network.grs.util.ExpiringCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** Jobs 5 to 7: local routing and the country, the server query and its answer, the GRS client. */
@RunWith(RobolectricTestRunner.class)
public class GrsRoutingTest {
    private static final long DAY = 86400000L;

    private final Context context = RuntimeEnvironment.getApplication();
    private final GrsConfig config = new GrsConfig(context);

    @After
    public void tearDown() {
        GrsApp.getInstance().setAppConfigName("");
    }

    private static GrsBaseInfo info(String ser, String reg, String issue) {
        GrsBaseInfo info = new GrsBaseInfo();
        info.setSerCountry(ser);
        info.setRegCountry(reg);
        info.setIssueCountry(issue);
        return info;
    }

    private static GrsResponse response(int code, String header, String value, String body) {
        Map<String, List<String>> headers = Collections.singletonMap(header, Collections.singletonList(value));
        return new GrsResponse(code, headers, body.getBytes(StandardCharsets.UTF_8), 5);
    }

    @Test
    public void localConfigLookupsFindNoAssetText() {
        GrsApp.getInstance().setAppConfigName("grs_app_config.json");
        // the assets' charset name is a hidden string ("" at run time), so no asset text is ever read:
        // the app config does not load, and the older format loads empty
        LocalConfigParser parser = new LocalConfigParser(context, true);
        assertFalse(parser.isLoaded());
        assertNull(parser.getConfigValue(context, config, info("DE", null, null), "update", "ROOT", true));
        LocalJsonParser legacy = new LocalJsonParser(context, true);
        assertTrue(legacy.isLoaded());
        assertNull(legacy.queryCountryMap(context, config, info("DE", null, null), "update", false));
    }

    @Test
    public void countryComesFromTheBaseInfoInOrderThenFromTheGeoIpAnswer() {
        // the route-by keys are hidden strings ("" at run time): a blank entry of the list matches them
        assertEquals("DE", CountryResolver.getCountry(context, config, " ", info("DE", "FR", "CN"), true));
        assertEquals("FR", CountryResolver.getCountry(context, config, " ", info(null, "FR", "CN"), true));
        assertEquals("CN", CountryResolver.getCountry(context, config, " ", info("", "", "CN"), true));
        assertEquals("", CountryResolver.getCountry(context, config, "ser_country", info("DE", null, null), true));
        assertNull(CountryResolver.getCountry(context, config, "", info("DE", null, null), true));

        config.getCacheStore().putString("", "{\"\":{\"\":\"JP\"}}");
        assertEquals("JP", CountryResolver.getCountry(context, config, " ", info(null, null, null), true));
        // the service asked for is added to the stored list that the next server request sends
        assertEquals("{\"\":[\"\"]}", config.getGrsQueryParams().getString("", ""));
    }

    @Test
    public void serverQueryWithoutServerConfigFails() throws Exception {
        GrsBaseInfo info = info("DE", null, null);
        ReportDataBuilder report = new ReportDataBuilder(info, context);
        report.addService("update");
        assertNull(config.getRequestDispatcher().query(report, "update", config.getGrsQueryParams()));

        CountDownLatch done = new CountDownLatch(1);
        AtomicBoolean failed = new AtomicBoolean();
        config.getRequestDispatcher().queryAsync(report, new GrsCallback() {
            @Override
            public void onSuccess(GrsResponse response) {
                done.countDown();
            }

            @Override
            public void onFailure() {
                failed.set(true);
                done.countDown();
            }
        }, "update", config.getGrsQueryParams());
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(failed.get());
    }

    @Test
    public void answersAreCachedAndA503BacksOff() {
        GrsBaseInfo info = info("FR", null, null);
        String key = info.getGrsParasKey(false, true, context);
        GrsRequestManager manager = new GrsRequestManager(new ReportDataBuilder(info, context), config);

        manager.onComplete(response(503, "", "30", ""));
        assertTrue(ExpiringCache.getEntry(key).isValid());

        long before = System.currentTimeMillis();
        manager.onComplete(response(200, "", "max-age=120", "{}"));
        long expiry = Long.parseLong(config.getCacheStore().getString(key + GrsConfig.EXPIRE_SUFFIX, "0"));
        assertTrue(expiry >= before + 120000L && expiry < before + 130000L);
    }

    @Test
    public void responseRules() {
        GrsResponse unavailable = response(503, "", "30", "");
        assertTrue(unavailable.isServiceUnavailable());
        assertEquals(30000L, unavailable.getCacheDuration());
        assertEquals(2, unavailable.getStatus());

        long now = System.currentTimeMillis();
        long tooLong = Long.parseLong(response(200, "", "max-age=9999999", "{}").getExpireTime());
        assertTrue(tooLong >= now + DAY && tooLong < now + DAY + 10000L);
        long none = Long.parseLong(response(200, "other", "x", "{}").getExpireTime());
        assertTrue(none >= now + DAY && none < now + DAY + 10000L);

        GrsResponse failed = response(404, "", "", "");
        assertFalse(failed.isSuccess());
        assertEquals(9001, failed.getErrorCode());
        assertNull(failed.getContent());
    }

    @Test
    public void clientAnswersFromTheFreshCacheElseAsksTheServer() {
        GrsBaseInfo info = info("DE", null, null);
        String key = info.getGrsParasKey(false, true, context);
        GrsClient client = new GrsClient(context, info);
        assertEquals("", client.synGetGrsUrl("update", "ROOT"));

        config.getCacheStore().putString(key, "{\"update\":{\"ROOT\":\"https://update.example/\"}}");
        config.getCacheStore().putString(key + GrsConfig.EXPIRE_SUFFIX, String.valueOf(System.currentTimeMillis() + DAY));
        assertEquals("https://update.example/", client.synGetGrsUrl("update", "ROOT"));
        assertEquals("", client.synGetGrsUrl("push", "ROOT"));
    }
}
