/*
 * Static connectivity checks and sign-out cleanup. One method asks Android for a connected
 * network, another opens a TCP connection to the server in Global.standardurl, and the third
 * blanks the user fields held statically in Global.
 */
package com.vallerix.elearning.testprep.mentric.Others;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

public class AppHelper {

    public static boolean isNetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the manager returns null, which reads as false here rather than
        // throwing.
        return info != null && info.isConnected();
    }

    /** Whether the app's server answers: a short TCP connect to the host and port of Global.standardurl. */
    public static boolean isOnline() {
        try (Socket socket = new Socket()) {
            // A malformed standardurl throws MalformedURLException, an IOException, so it also
            // reads as offline.
            URL url = new URL(Global.standardurl);
            int port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
            socket.connect(new InetSocketAddress(url.getHost(), port), 1500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Forgets the signed-in user kept in Global. */
    public static void clearCurrUserAttributes() {
        Global.user_id = "";
        Global.user_mobile = "";
        Global.user_name = "";
        Global.user_email = "";
        Global.user_pwd = "";
        Global.token = "";
        Global.user_status = "";
    }
}
