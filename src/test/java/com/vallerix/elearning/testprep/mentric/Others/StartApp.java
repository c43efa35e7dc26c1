/*
 * Builds a temporary s3.root holding the bucket with one object and points Global.standardurl at a
 * loopback ServerSocket so isOnline succeeds. It queues an upload of an encrypted history file and
 * a delete of that object, then prints the bucket and both queues around a CONNECTIVITY_ACTION
 * broadcast. The chart part then flips the percent setting and prints labels for three values.
 */
package com.vallerix.elearning.testprep.mentric.Others;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.vallerix.elearning.testprep.mentric.Data.UploadDelete;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Collections;
import java.util.stream.Stream;

/**
 * Starts the app under Robolectric: `mvn -q test -Dtest=StartApp`. One upload and one delete are
 * queued offline, connectivity returns, and the stand-in bucket and the queues are printed; then
 * CustomPercentFormatter's pie labels.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Robolectric creates the manifest's Application, whose onCreate registers
        // NetworkChangeReceiver, so the broadcast below reaches it.
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Started " + context.getClass().getName());
        Path root = Files.createTempDirectory("s3");
        File bucket = root.resolve("YOUR_S3_BUCKET_NAME").toFile();
        new File(bucket, "user").mkdirs();
        Files.write(new File(bucket, "user/bookmark.json").toPath(), "{}".getBytes());
        System.setProperty("s3.root", root.toString());
        // The server closes when this block ends, so it lives only as long as the replay needs it.
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            Global.standardurl = "http://" + server.getInetAddress().getHostAddress() + ":" + server.getLocalPort() + "/api/purchaseCourse";
            SaveSharedPreference.setPrefData(context, "awstype", "cognito");
            SaveSharedPreference.setPrefData(context, "awstoken", "id-token");
            // The history file must be sealed with this same login, or its upload fails and stays
            // queued.
            SaveSharedPreference.setPrefData(context, "login", "ann@example.com");
            File history = root.resolve("history.json").toFile();
            // This writes the encrypted file to history.jsond, while the queue below names the
            // plain history.json.
            OfflineFile.write(history, "ann@example.com", "{\"test\":\"chapter 1\",\"score\":7}");
            SaveSharedPreference.setOffilineData(context, Collections.singletonList(new UploadDelete("user/history.json", history.getPath())), "UploadArray");
            SaveSharedPreference.setOffilineData(context, Collections.singletonList(new UploadDelete("user/bookmark.json", "")), "DeleteArray");
            print("Before", bucket, context);

            context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Two seconds of main-looper time run the delayed session callback and the posted
            // copies before the second print.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            print("After connectivity returned", bucket, context);
        }

        PieChart chart = new PieChart();
        CustomPercentFormatter formatter = new CustomPercentFormatter(chart);
        for (boolean percent : new boolean[] {true, false}) {
            chart.setUsePercentValues(percent);
            for (float value : new float[] {0f, 12.34f, 1234.56f}) {
                // Per CustomPercentFormatterTest, 0 prints as an empty label, and 1234.56 prints
                // as "1,234.6 %" or "1,234.6" depending on the setting.
                System.out.println("Pie label, percent values " + percent + ": " + value + " -> \"" + formatter.getPieLabel(value, new PieEntry()) + "\"");
            }
        }
    }

    private static void print(String when, File bucket, Context context) throws Exception {
        System.out.println(when + ":");
        try (Stream<Path> objects = Files.walk(bucket.toPath())) {
            // The cast lets a for-each loop walk the stream, which the try closes afterwards.
            for (Path p : (Iterable<Path>) objects.filter(Files::isRegularFile)::iterator) {
                System.out.println("  bucket " + bucket.toPath().relativize(p) + ": " + new String(Files.readAllBytes(p)));
            }
        }
        // Prints each queue as the raw JSON kept in preferences.
        System.out.println("  UploadArray " + SaveSharedPreference.getPrefData(context, "UploadArray"));
        System.out.println("  DeleteArray " + SaveSharedPreference.getPrefData(context, "DeleteArray"));
    }
}
