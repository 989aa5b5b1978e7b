/*
 * Checks the per-channel values read from the manifest's CHANNEL_NAME entry. From UrlUtil these
 * are the app name, author, registration mark, icon, icon type, icon colour and policy links. It
 * also checks helpers in Util and KKApplication for hashing, manifest lookups, activity state, the
 * game data file and the process name. Each test starts from the manifest's own channel and may
 * switch it through setChannel.
 */
package com.galnero.hidden.object.difference.clue.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import com.priletec.ads.KKApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes straight into the package manager's stored metadata, so later reads of CHANNEL_NAME
     * in the same test see the new value; it assumes the manifest already has a metadata bundle.
     */
    private void setChannel(String channel) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL_NAME", channel);
    }

    @Test
    public void listedChannelGetsItsOwnBranding() {
        // Both readers agree on the channel before any change.
        assertEquals("vivo", UrlUtil.getChannelName(app));
        assertEquals("vivo", KKApplication.getChannelName(app, "CHANNEL_NAME"));
        assertEquals("我眼神儿贼好", UrlUtil.getAppName(app));
        assertEquals(R.drawable.findzi, UrlUtil.getAppIcon(app));
        assertEquals("1", UrlUtil.getAppIconForType(app));
        assertEquals("#DC9AFF", UrlUtil.getAppIconBg(app));

        // A listed channel switches every branding value together.
        setChannel("oppo");
        assertEquals("全民大侦探", UrlUtil.getAppName(app));
        assertEquals("示例工作室甲", UrlUtil.getAppAuthorName(app));
        assertEquals("2022SRE020721", UrlUtil.getRegistrationMark(app));
        assertEquals(R.mipmap.qm_logo, UrlUtil.getAppIcon(app));
        assertEquals("2", UrlUtil.getAppIconForType(app));
        assertEquals("#FDD068", UrlUtil.getAppIconBg(app));
        assertEquals("https://cdn.example/document/quanmindazhentan/v2/privacy_policy.html",
                UrlUtil.retrieveUrlForPrivacyPolicy(app));
    }

    @Test
    public void unlistedChannelGetsTheDefaults() {
        // An unlisted name falls back to one default set, not to the manifest's channel.
        setChannel("other");
        assertEquals("解压模拟器", UrlUtil.getAppName(app));
        assertEquals("示例工作室丙", UrlUtil.getAppAuthorName(app));
        assertEquals("2022SRE026314", UrlUtil.getRegistrationMark(app));
        assertEquals(R.mipmap.xunwu_logo, UrlUtil.getAppIcon(app));
        assertEquals("https://cdn.example/resource/file/service_policy/xunwudazhentan/service-policy.html",
                UrlUtil.retrieveUrlForTermOfUse(app));
    }

    @Test
    public void md5IsLowercaseHexAndEmptyForEmptyInput() {
        // The result is the lowercase hex of the MD5 digest; empty input yields an empty string
        // rather than a digest.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Util.md5("abc"));
        assertEquals("", Util.md5(""));
    }

    @Test
    public void manifestValuesForPresentAndMissingKeys() {
        assertEquals("vivo", Util.getValueFromManifest(app, "CHANNEL_NAME", String.class));
        // A missing key gives an empty string for String and "0" for int, both returned as text.
        assertEquals("", Util.getValueFromManifest(app, "MISSING", String.class));
        assertEquals("0", Util.getValueFromManifest(app, "MISSING", int.class));
        assertEquals("vivo", Util.getChannelName(app));
    }

    @Test
    public void activityValidityGameDbAndProcessName() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertFalse(Util.isActivityInvalid(controller.get()));
        // Destroying the activity makes it invalid, and null counts as invalid too.
        controller.destroy();
        assertTrue(Util.isActivityInvalid(controller.get()));
        assertTrue(Util.isActivityInvalid(null));

        assertFalse(KKApplication.hasUnityGameDb());
        File db = new File(app.getExternalFilesDir(null), "gamedb/db_user.dat");
        // mkdirs must create the folder, so the file cannot exist before this test.
        assertTrue(db.getParentFile().mkdirs());
        assertTrue(db.createNewFile());
        assertTrue(KKApplication.hasUnityGameDb());

        assertEquals(app.getPackageName(), KKApplication.getProcessName(app, Process.myPid()));
        // An unknown pid gives null rather than a name.
        assertNull(KKApplication.getProcessName(app, -1));
    }
}
