/*
 * Keeps a stored login uuid fresh by logging in again in the background and rescheduling itself
 * every hour. Each start reads the server url, account and password from default shared
 * preferences. A worker thread then posts a login request whose password is the SHA-512 hex of the
 * value from loginFragment.backto. A 200 reply's inventory.uuid is saved to the "uuid" preference;
 * any other reply or error leaves the old value. The start call also sets an alarm that starts
 * this service again an hour later, whether or not the login worked.
 */
package com.example.zstack.Alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;

import com.example.zstack.FragMent.loginFragment;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoUuidService extends Service {
    /**
     * Returns the SHA-512 digest of the input's bytes in platform default charset as lowercase
     * hex of all 128 characters; the leading zeros that BigInteger drops are padded back.
     */
    public String encryptThisString(String input) {
        try {
            // getInstance() method is called with algorithm SHA-512
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            // digest() method is called
            // to calculate message digest of the input string
            // returned as array of byte
            byte[] messageDigest = md.digest(input.getBytes());
            // Convert byte array into signum representation
            BigInteger no = new BigInteger(1, messageDigest);
            // Convert message digest into hex value
            String hashtext = no.toString(16);
            // Add preceding 0s to make it 128 characters long
            while (hashtext.length() < 128) {
                // For example, a digest starting with bytes 0x00 0x1f gives only 126 hex digits
                // from BigInteger, and this loop prepends two zeros.
                hashtext = "0" + hashtext;
            }
            // return the HashText
            return hashtext;
        } catch (
                NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
         // The worker thread uses this object both to read the login values and to write the new
         // uuid.
         SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(this);
         // onStartCommand runs on the main thread, where network calls are not allowed. The login
         // therefore runs on a new thread, and this method returns at once.
         new Thread(new Runnable() {
             @Override
             public void run() {
                  String url=prefs.getString("url","");
                  String account=prefs.getString("account","");
                  String password=loginFragment.backto(prefs.getString("password",""));

                  Log.d("newuuid",url+" "+account);
                  HttpURLConnection connection = null;
                  BufferedReader reader = null;
                  try {
                      URL url1 = new URL(url+"/zstack/v1/accounts/login");
                      connection = (HttpURLConnection) url1.openConnection();
                      // Connecting and reading each wait at most 4 seconds, so an unreachable
                      // server ends the attempt quickly instead of holding the thread.
                      connection.setConnectTimeout(4000);
                      connection.setReadTimeout(4000);
                      connection.setDoOutput(true);
                      connection.setDoInput(true);
                      connection.setRequestMethod("POST");
                      connection.setUseCaches(false);
                      connection.setInstanceFollowRedirects(true);
                      connection.setRequestProperty("Content-Type", "application/json");
                      // The body is
                      // {"logInByAccount":{"password":<hash>,"accountName":<account>}}. It is
                      // written before getResponseCode, which sends the request and waits for the
                      // reply.
                      DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                      JSONObject logInByAccount = new JSONObject();
                      logInByAccount.put("password",encryptThisString(password));
                      logInByAccount.put("accountName",account);
                      JSONObject jsonObject = new JSONObject();
                      jsonObject.put("logInByAccount",logInByAccount);
                      out.write(jsonObject.toString().getBytes("UTF-8"));
                      // Only HTTP 200 counts as success; any other code, such as 401, just logs a
                      // failure and keeps the old uuid.
                      if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                          InputStream in = connection.getInputStream();
                          reader = new BufferedReader(new InputStreamReader(in));
                          StringBuilder response = new StringBuilder();
                          String line;
                          while ((line = reader.readLine()) != null) {
                              response.append(line);
                          }
                          SharedPreferences.Editor editor=prefs.edit();
                          try {
                              // A parse failure or a missing inventory or uuid is caught here,
                              // leaving nothing to store. apply then runs on an editor with no
                              // changes.
                              JSONObject jsonObject1=new JSONObject(response.toString());
                              JSONObject inventory=(JSONObject) jsonObject1.get("inventory");
                              editor.putString("uuid",inventory.getString("uuid"));
                              Log.d("newuuid", "run: 刷新成功");
                              editor.putString("uuid",inventory.getString("uuid"));
                          } catch (JSONException e) {
                              e.printStackTrace();
                          }
                          editor.apply();
                      }else{
                              Log.d("newuuid", "run: 刷新失败");
                      }
                  }catch (Exception e){
                      e.printStackTrace();
                  }finally {
                      if (reader != null){
                          try {
                              reader.close();
                          } catch (IOException e) {
                              e.printStackTrace();
                          }
                      }
                      if (connection != null){
                          connection.disconnect();
                      }
                  }
             }
         }).start();

         AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
         //Elapsed real time 是等待多少时间后触发，这里也就是1个小时
         long triggerAtTime = SystemClock.elapsedRealtime()+3600*1000;
         Intent i = new Intent(this, AutoUuidService.class);
         PendingIntent pi = PendingIntent.getService(this, 0, i, 0);
         // Cancelling first removes any pending alarm for the same service intent, so repeated
         // starts leave just one scheduled wakeup.
         manager.cancel(pi);
         manager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,triggerAtTime,pi);
         return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because the service is only started, never bound.
        return null;
    }

}
