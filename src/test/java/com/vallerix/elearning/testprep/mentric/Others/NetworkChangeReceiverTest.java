/*
 * Runs under Robolectric the replay that follows a CONNECTIVITY_ACTION broadcast. Queued uploads
 * ("UploadArray") and deletes ("DeleteArray") act on a bucket folder under the s3.root property,
 * through a session resumed from the stored awstype and awstoken. A loopback ServerSocket named in
 * Global.standardurl lets AppHelper.isOnline succeed. Each test fills the queues and preferences,
 * calls connectivityReturns, then checks the bucket, the device files, the queues and the sign-in
 * state.
 */
package com.vallerix.elearning.testprep.mentric.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.amazonaws.mobile.auth.core.IdentityManager;
import com.vallerix.elearning.testprep.mentric.Data.UploadDelete;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    private static final String LOGIN = "ann@example.com";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Context context;
    private ServerSocket server;
    private File bucket;

    @Before
    public void setUp() throws Exception {
        // Robolectric builds the manifest's Application, so MyApplication.onCreate has already
        // registered NetworkChangeReceiver before any test broadcasts.
        context = RuntimeEnvironment.getApplication();
        // Port 0 takes any free port, and the backlog of 50 lets isOnline's connect complete even
        // though accept is never called.
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Global.standardurl = "http://" + server.getInetAddress().getHostAddress() + ":" + server.getLocalPort() + "/api/purchaseCourse";
        System.setProperty("s3.root", tmp.getRoot().getPath());
        bucket = tmp.newFolder("YOUR_S3_BUCKET_NAME");
        // There is no default manager at the start, so a signed-in BGIdentityManager at the end
        // shows that the replay resumed the session itself.
        IdentityManager.setDefaultIdentityManager(null);
        // bgResumeSession logs in only when both awstype and awstoken are non-empty.
        SaveSharedPreference.setPrefData(context, "awstype", "cognito");
        SaveSharedPreference.setPrefData(context, "awstoken", "id-token");
        // The SHA-256 of this login gives the key for the offline files.
        SaveSharedPreference.setPrefData(context, "login", LOGIN);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private void connectivityReturns() {
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // idleFor moves the main looper's clock two seconds ahead, which runs the delayed session
        // callback and the posted transfer copies.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private File stored(String key, String text) throws Exception {
        File object = new File(bucket, key);
        object.getParentFile().mkdirs();
        Files.write(object.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return object;
    }

    @Test
    public void replaysQueuedUploadsAndDeletesWithResumedSession() throws Exception {
        File first = new File(tmp.getRoot(), "history1.json");
        File second = new File(tmp.getRoot(), "history2.json");
        // Each file is written encrypted at the queued path plus "d", while the queue names the
        // plain path.
        OfflineFile.write(first, LOGIN, "{\"test\":1}");
        OfflineFile.write(second, LOGIN, "{\"test\":2}");
        File gone1 = stored("user/bookmark1.json", "{}");
        File gone2 = stored("user/bookmark2.json", "{}");
        SaveSharedPreference.setOffilineData(context, Arrays.asList(
                new UploadDelete("user/history1.json", first.getPath()),
                new UploadDelete("user/history2.json", second.getPath())), "UploadArray");
        SaveSharedPreference.setOffilineData(context, Arrays.asList(
                new UploadDelete("user/bookmark1.json", ""),
                new UploadDelete("user/bookmark2.json", "")), "DeleteArray");

        connectivityReturns();

        // The object holds the decrypted text, so the receiver must read path + "d" with the
        // login's key before uploading.
        assertEquals("{\"test\":1}", new String(Files.readAllBytes(new File(bucket, "user/history1.json").toPath()), StandardCharsets.UTF_8));
        assertEquals("{\"test\":2}", new String(Files.readAllBytes(new File(bucket, "user/history2.json").toPath()), StandardCharsets.UTF_8));
        // No plain copy may remain at the queued path after the upload.
        assertFalse(first.exists());
        assertFalse(second.exists());
        assertFalse(gone1.exists());
        assertFalse(gone2.exists());
        // Both queues end empty once every entry has succeeded.
        assertTrue(SaveSharedPreference.getOffilineData(context, "UploadArray").isEmpty());
        assertTrue(SaveSharedPreference.getOffilineData(context, "DeleteArray").isEmpty());
        // The resumed session must become the default manager, not just a local object.
        IdentityManager identityManager = IdentityManager.getDefaultIdentityManager();
        assertTrue(identityManager instanceof BGIdentityManager);
        assertTrue(identityManager.isUserSignedIn());
    }

    @Test
    public void uploadsThatDoNotCompleteStayQueued() throws Exception {
        File other = new File(tmp.getRoot(), "history1.json");
        File mine = new File(tmp.getRoot(), "history2.json");
        // This file is sealed under another login, so it fails to decrypt and must not reach the
        // bucket.
        OfflineFile.write(other, "bob@example.com", "{\"test\":1}");
        OfflineFile.write(mine, LOGIN, "{\"test\":2}");
        SaveSharedPreference.setOffilineData(context, Arrays.asList(
                new UploadDelete("user/history1.json", other.getPath()),
                new UploadDelete("user/history2.json", mine.getPath())), "UploadArray");

        connectivityReturns();

        assertFalse(new File(bucket, "user/history1.json").exists());
        assertFalse(other.exists());
        // One failing entry does not stop the next one from uploading.
        assertTrue(new File(bucket, "user/history2.json").exists());
        List<UploadDelete> queued = SaveSharedPreference.getOffilineData(context, "UploadArray");
        // Only the failed entry stays queued, and the completed one is removed.
        assertEquals(1, queued.size());
        assertEquals("user/history1.json", queued.get(0).server_path);
    }

    @Test
    public void failedDeleteResetsTheSession() {
        // The bucket folder is empty here, so deleting it makes the delete of any object fail.
        bucket.delete();
        SaveSharedPreference.setOffilineData(context, Collections.singletonList(new UploadDelete("user/bookmark1.json", "")), "DeleteArray");
        SaveSharedPreference.setUserData(context, "7", "Ann", LOGIN, "user-token", "no");
        SaveSharedPreference.setPrefData(context, "identityid", "us-east-1:ann");
        SaveSharedPreference.setPrefData(context, "logintime", "2026-12-17 10:00");
        SaveSharedPreference.setPrefData(context, "logintimeid", "42");
        Global.user_name = "Ann";
        Global.user_email = LOGIN;

        connectivityReturns();

        // A failed delete signs the user out: the AWS login and the user token are cleared, and
        // Intros becomes "yes".
        assertEquals("", SaveSharedPreference.getPrefData(context, "awstoken"));
        assertEquals("", SaveSharedPreference.getPrefData(context, "awstype"));
        assertEquals("", SaveSharedPreference.getPrefData(context, "Tokens"));
        assertEquals("yes", SaveSharedPreference.getPrefData(context, "Intros"));
        // The Global user fields are blanked, as AppHelper.clearCurrUserAttributes does.
        assertEquals("", Global.user_name);
        assertEquals("", Global.user_email);
        // The identity id and the login time values move to "previous_" keys, and is_logout is set
        // to "no".
        assertEquals("us-east-1:ann", SaveSharedPreference.getPrefData(context, "previous_id"));
        assertEquals("no", SaveSharedPreference.getPrefData(context, "is_logout"));
        assertEquals("2026-12-17 10:00", SaveSharedPreference.getPrefData(context, "previous_logintime"));
        assertEquals("42", SaveSharedPreference.getPrefData(context, "previous_logintimeid"));
    }

    @Test
    public void queuesStayWithoutSessionOrServer() throws Exception {
        File kept = stored("user/bookmark1.json", "{}");
        SaveSharedPreference.setOffilineData(context, Collections.singletonList(new UploadDelete("user/bookmark1.json", "")), "DeleteArray");

        // With no stored sign-in type, the queue is left as it is.
        SaveSharedPreference.setPrefData(context, "awstype", "");
        connectivityReturns();
        assertEquals(1, SaveSharedPreference.getOffilineData(context, "DeleteArray").size());

        SaveSharedPreference.setPrefData(context, "awstype", "cognito");
        // With the server closed, isOnline's connect is refused, so the queue again stays and the
        // object is kept.
        server.close();
        connectivityReturns();
        assertEquals(1, SaveSharedPreference.getOffilineData(context, "DeleteArray").size());
        assertTrue(kept.exists());
    }
}
