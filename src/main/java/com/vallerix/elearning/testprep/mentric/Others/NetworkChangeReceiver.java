/*
 * Replays queued offline S3 work when connectivity returns. It acts on a connectivity broadcast
 * only when a network is available, the "awstype" preference is non-empty and the "UploadArray" or
 * "DeleteArray" queue holds items. In that case it probes whether an S3 client can be built from
 * the current credentials, and if not, installs BGIdentityManager and resumes the session. It then
 * posts two tasks one second later: one hands each queued upload to uploadWithTransferUtility, the
 * other deletes each queued object and saves the shrinking queue. Delete failures and SDK upload
 * failures clear the stored AWS token, type and user data, saving the identity id and login times
 * under "previous_" keys.
 */
package com.vallerix.elearning.testprep.mentric.Others;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.mobile.auth.core.IdentityManager;
import com.amazonaws.mobile.auth.core.StartupAuthResult;
import com.amazonaws.mobile.auth.core.StartupAuthResultHandler;
import com.amazonaws.mobile.auth.userpools.CognitoUserPoolsSignInProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.AmazonS3Exception;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.util.IOUtils;
import com.facebook.FacebookSdk;
import com.vallerix.elearning.testprep.mentric.Data.UploadDelete;
import com.vallerix.elearning.testprep.mentric.Others.crypto.CryptoException;
import com.vallerix.elearning.testprep.mentric.Others.crypto.CryptoUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Permits all operations, network I/O included, on this thread. The policy persists, so
        // the delayed delete task, which runs on the same looper, can call S3 synchronously.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Log.i("Newtwork5", "onReceive");

        // Only connectivity-change broadcasts do anything; any other action is ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {


            if(!AppHelper.isNetAvailable(context)){
                Log.i("Newtwork5", "No");
            }
            else {
                Log.i("Newtwork5", "YES");
                // "awstype" is cleared to "" by the failure handlers below, so after such a
                // failure nothing is replayed until something sets it again.
                if(!SaveSharedPreference.getPrefData(context,"awstype").equals("")) {
                    // Both queues are read here only to test whether they are empty; the posted
                    // tasks read them again, so items queued in the meantime are also picked up.
                    if ((SaveSharedPreference.getOffilineData(context, "UploadArray").size()>0)||(SaveSharedPreference.getOffilineData(context, "DeleteArray").size()>0)){
                        if(AppHelper.isOnline()) {
                            Log.i("Newtwork5","YES1");
                            try {
                                // The client is built only as a probe and then discarded; if
                                // building it throws, the identity manager is reinstalled and the
                                // session resumed before the tasks run.
                                new AmazonS3Client(AWSMobileClient.getInstance().getCredentialsProvider());
                            } catch (Exception ex) {
                                Log.i("NETWORK6", "-" + ex.toString());
                                IdentityManager.setDefaultIdentityManager(new BGIdentityManager(context.getApplicationContext(), new AWSConfiguration(context.getApplicationContext())));
                                IdentityManager.getDefaultIdentityManager()
                                        .addSignInProvider(CognitoUserPoolsSignInProvider.class);

                                // The cast relies on the default manager having just been set to a
                                // BGIdentityManager.
                                final BGIdentityManager identityManager = (BGIdentityManager) IdentityManager.getDefaultIdentityManager();
                                // The resume result is only logged; the delayed tasks below run
                                // whether or not it succeeded.
                                identityManager.bgResumeSession(context, new StartupAuthResultHandler() {
                                    @Override
                                    public void onComplete(StartupAuthResult authResults) {
                                        Log.d("UserPresentBroadcast", "Successfully resumed session.");
                                    }
                                }, 0);
                            }
                            // Handler() binds to the looper of the thread running onReceive. Both
                            // tasks fire after 1000 ms and are not ordered against the completion
                            // of the session resume.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    List<UploadDelete> uploads = SaveSharedPreference.getOffilineData(FacebookSdk.getApplicationContext(), "UploadArray");
                                    Log.i("Newtwork5size", uploads.size() + "-");
                                    if (uploads.size() != 0) {
                                        for (UploadDelete item : uploads) {
                                            // Each call only starts an asynchronous transfer, so
                                            // this loop returns before any upload finishes.
                                            uploadWithTransferUtility(item.server_path, item.local_path, context);

                                        }
                                    }
                                    // Each upload leaves the queue when its transfer completes
                                    // (see uploadWithTransferUtility); the others stay queued.
                                }
                            }, 1000);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // A fresh client fixed to the US East 1 region is built on
                                    // each run, and the deletes below run one at a time, blocking
                                    // this thread.
                                    AmazonS3Client s3Client = new AmazonS3Client(AWSMobileClient.getInstance().getCredentialsProvider());
                                    s3Client.setRegion(Region.getRegion(Regions.US_EAST_1));
                                    List<UploadDelete> deletes = SaveSharedPreference.getOffilineData(FacebookSdk.getApplicationContext(), "DeleteArray");
                                    Log.i("Newtwork6size", deletes.size() + "-");
                                    if (deletes.size() != 0) {
                                        // iterate over a copy because items are removed inside the loop
                                        for (UploadDelete item : new ArrayList<>(deletes)) {
                                            try {
                                                s3Client.deleteObject("YOUR_S3_BUCKET_NAME", item.server_path);
                                                // The item is removed from the live list, which is
                                                // saved at once, so if a later delete fails only the
                                                // items not yet deleted stay queued.
                                                deletes.remove(item);
                                                SaveSharedPreference.setOffilineData(FacebookSdk.getApplicationContext(), deletes, "DeleteArray");
                                            } catch (final Exception e) {
                                                // Any exception on a delete triggers the reset
                                                // below, and the loop still goes on to the next
                                                // item.
                                                Log.d("tag", e.toString());
                                                // Login time and id are read before the user data is
                                                // cleared, then saved again under previous_ keys
                                                // together with the identity id and is_logout set to
                                                // "no".
                                                String logintime = SaveSharedPreference.getPrefData(context, "logintime");
                                                String logintimeid = SaveSharedPreference.getPrefData(context, "logintimeid");
                                                AppHelper.clearCurrUserAttributes();
                                                SaveSharedPreference.setPrefData(context, "awstoken", "");
                                                SaveSharedPreference.setPrefData(context, "awstype", "");
                                                SaveSharedPreference.setUserData(FacebookSdk.getApplicationContext(), "", "", "", "", "yes");
                                                String previous_id = SaveSharedPreference.getIdentityIdS(context);
                                                SaveSharedPreference.setPrefData(context, "previous_id", previous_id);
                                                SaveSharedPreference.setPrefData(context, "is_logout", "no");
                                                SaveSharedPreference.setPrefData(context, "previous_logintime", logintime);
                                                SaveSharedPreference.setPrefData(context, "previous_logintimeid", logintimeid);

                                            }
                                        }
                                    }
                                }
                            }, 1000);
                        }
                        else{
                            Log.i("Newtwor5k","NO1");
                        }
                    }
                }
            }

        }
    }
    /**
     * Uploads only when the encrypted file local_path + "d" exists. It is decrypted into
     * local_path, that plain copy is uploaded as a private object, and once the transfer
     * completes the copy is deleted and the item leaves the "UploadArray" queue.
     */
    public void uploadWithTransferUtility(String server_path,String local_path,Context context) {

        Log.i("OFFLINE_UPLAOD",server_path+"##"+local_path);

        try {
            // The transfer utility gets its own client from the current credentials; an SDK
            // failure here or in upload lands in the AmazonS3Exception or AmazonClientException
            // handlers.
            final TransferUtility transferUtility = TransferUtility.builder()
                    .context(context.getApplicationContext())
                    .s3Client(new AmazonS3Client(AWSMobileClient.getInstance().getCredentialsProvider()))
                    .build();

            // The encrypted copy's path is local_path plus "d", e.g. "/x/a.json" pairs with
            // "/x/a.jsond".
            File encryptedFile = new File(local_path+"d");
            if(encryptedFile.exists()) {
                final File file = new File(local_path);
                if (file.exists()) {
                    // Any existing plain copy is replaced, so a stale file is never uploaded.
                    file.delete();
                }
                file.createNewFile();
                FileInputStream fin = null;
                String result = null;
                try {
                    fin = new FileInputStream(encryptedFile);
                    // The key comes from the stored login value and the whole file length is
                    // passed; a CryptoException is only printed, which leaves result null.
                    result = CryptoUtils.decrypt(SaveSharedPreference.get_login(context), fin, (int) encryptedFile.length());
                } catch (CryptoException e) {
                    e.printStackTrace();
                }
                // The stream is closed before result is checked, on both the success path and the
                // caught-failure path.
                fin.close();
                // A file that cannot be decrypted is not uploaded, and no empty copy is left.
                if (result == null) {
                    file.delete();
                    return;
                }

                // FileWriter uses the platform default charset, and closing the BufferedWriter
                // flushes it and closes fw too.
                FileWriter fw = new FileWriter(file);
                BufferedWriter bufferedWriter = new BufferedWriter(fw);
                bufferedWriter.write(result);
                bufferedWriter.close();

                FileInputStream inputStream = new FileInputStream(file);

                // The file is read back only to measure its byte length for the metadata. A
                // 3-character ASCII result gives 3, while multi-byte characters make the count
                // exceed the string length.
                byte[] byteArr = IOUtils.toByteArray(inputStream);
                long bytes = byteArr.length;
                inputStream.close();

                ObjectMetadata objectMetadata = new ObjectMetadata();
                objectMetadata.setContentLength(bytes);
                objectMetadata.setContentType("file/json");

                // upload returns at once with an observer and the transfer continues in the
                // background, so the code after this sees an early state.
                TransferObserver observer = transferUtility.upload(
                        "YOUR_S3_BUCKET_NAME",
                        server_path,
                        file.getAbsoluteFile(), objectMetadata,
                        CannedAccessControlList.Private
                );

                // Clears any listener on this observer before the new one is attached.
                observer.cleanTransferListener();

                observer.setTransferListener(new TransferListener() {
                    @Override
                    public void onStateChanged(int id, TransferState state) {

                        // Only COMPLETED changes anything; other states leave the item queued and
                        // its plain copy on disk, and the next attempt replaces that copy.
                        if (TransferState.COMPLETED == state) {
                            Log.d("uploadstate", state.toString());
                            file.delete();
                            // The queue is re-read at completion rather than captured earlier,
                            // since other transfers may have saved it in the meantime. Every entry
                            // matching both paths is removed, so duplicates go together.
                            List<UploadDelete> queue = SaveSharedPreference.getOffilineData(FacebookSdk.getApplicationContext(), "UploadArray");
                            for (UploadDelete item : new ArrayList<>(queue)) {
                                if (server_path.equals(item.server_path) && local_path.equals(item.local_path)) {
                                    queue.remove(item);
                                }
                            }
                            SaveSharedPreference.setOffilineData(FacebookSdk.getApplicationContext(), queue, "UploadArray");
                        }
                    }

                    @Override
                    public void onProgressChanged(int id, long current, long total) {
                        // Gives a whole percent, e.g. 512 of 2048 bytes gives 25; with total 0 and
                        // current 0 the division yields NaN, which the cast turns into 0.
                        int done = (int) ((float) current / total * 100.0F);
                        Log.d("YourActivity", "ID:" + id + " bytesCurrent: " + current
                                + " bytesTotal: " + total + " " + done + "%");
                    }

                    @Override
                    public void onError(int id, Exception ex) {
                        // Errors are only logged, and the item stays in the queue.
                        Log.d("error", ex.toString());
                    }
                });
                // This runs right after the asynchronous start, so completion is normally seen
                // only by the listener above.
                if (TransferState.COMPLETED == observer.getState()) {
                    Log.d("completed", "Success");
                }
                Log.d("YourActivity", "Bytes Transferrred: " + observer.getBytesTransferred());
                Log.d("YourActivity", "Bytes Total: " + observer.getBytesTotal());
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
        catch (AmazonS3Exception ex){
            ex.printStackTrace();
            Log.d("tag", ex.toString());
            String logintime = SaveSharedPreference.getPrefData(context, "logintime");
            String logintimeid = SaveSharedPreference.getPrefData(context, "logintimeid");
            AppHelper.clearCurrUserAttributes();
            SaveSharedPreference.setPrefData(context, "awstoken", "");
            SaveSharedPreference.setPrefData(context, "awstype", "");
            SaveSharedPreference.setUserData(FacebookSdk.getApplicationContext(), "", "", "", "", "yes");
            String previous_id = SaveSharedPreference.getIdentityIdS(context);
            SaveSharedPreference.setPrefData(context, "previous_id", previous_id);
            SaveSharedPreference.setPrefData(context, "is_logout", "no");
            SaveSharedPreference.setPrefData(context, "previous_logintime", logintime);
            SaveSharedPreference.setPrefData(context, "previous_logintimeid", logintimeid);
        }
        catch (AmazonClientException ex){
            ex.printStackTrace();
            Log.d("tag",ex.toString());
            String logintime = SaveSharedPreference.getPrefData(context, "logintime");
            String logintimeid = SaveSharedPreference.getPrefData(context, "logintimeid");
            AppHelper.clearCurrUserAttributes();
            SaveSharedPreference.setPrefData(context, "awstoken", "");
            SaveSharedPreference.setPrefData(context, "awstype", "");
            SaveSharedPreference.setUserData(FacebookSdk.getApplicationContext(), "", "", "", "", "yes");
            String previous_id = SaveSharedPreference.getIdentityIdS(context);
            SaveSharedPreference.setPrefData(context, "previous_id", previous_id);
            SaveSharedPreference.setPrefData(context, "is_logout", "no");
            SaveSharedPreference.setPrefData(context, "previous_logintime", logintime);
            SaveSharedPreference.setPrefData(context, "previous_logintimeid", logintimeid);
        }
    }
}
