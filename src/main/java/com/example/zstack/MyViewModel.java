/*
 * Holds the session state of a client for a cloud platform's REST API and performs its blocking
 * HTTP calls. Callers store the server base URL, the logged-in user and a chosen zone. The user's
 * uuid is sent as the OAuth token. The list methods then fetch one page of four VMs or hosts into
 * fixed four-slot arrays and record how many pages exist. Action methods take a slot index into
 * those arrays, send one request for that VM and return the HTTP status as text. The count methods
 * return totals for the zone. Every network method blocks, and Android rejects network calls on
 * the main thread, so these must run on a worker thread.
 */
package com.example.zstack;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.example.zstack.Entity.AlarmMessage;
import com.example.zstack.Entity.Host;
import com.example.zstack.Entity.Operation;
import com.example.zstack.Entity.Update;
import com.example.zstack.Entity.User;
import com.example.zstack.Entity.VirtualHost;
import com.example.zstack.Entity.Zone;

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
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As an AndroidViewModel, one instance survives configuration changes and can reach the
 * Application for resources. Its fields are plain, unsynchronized members shared by the getters
 * and the network methods, so a list call rewrites state that other readers may be holding.
 */
public class MyViewModel extends AndroidViewModel {
    /**
     * Field initializers run after super(application) returns, which is why getApplication()
     * already works here. The resource string is the key the constructor looks for in the saved
     * state.
     */
    String shpName=getApplication().getResources().getString(R.string.SAVE_SHP_DATA_NAME);
    /**
     * Its uuid becomes the OAuth token of every request, and its account uuid picks the account in
     * getAccountType. getLoginuser() hands out this same reference, so callers fill it in place
     * rather than replacing it.
     */
    private User loginUser=new User();
    private boolean passwordDisplaySwitch = false;
    private Update update;

    private Zone chosenZone;
    private List<Zone> zones;
    private int zoneposition,position;

    /**
     * Paging state of the VM lists under the keys currentPage and maxPage. The active list and the
     * destroyed list both use it, so they share one current page. Pages count from 1 and hold four
     * entries each.
     */
    private Map<String,Integer> pages=new HashMap<>();
    /**
     * Same keys for the host list, kept in a separate map so host paging moves independently of VM
     * paging.
     */
    private Map<String,Integer> hostpages=new HashMap<>();
    /**
     * Four slots, matching the limit of four used by every list query. Index i in the action
     * methods refers to a slot filled by the most recent list call.
     */
    private VirtualHost[] arrayOfVirtualHost;
    private Host[] arrayOfHost;

    /**
     * Both lists are created on first access by their getters and filled by callers; no method in
     * this class adds entries to them.
     */
    private List<Operation> arrayOfOperations;
    private List<AlarmMessage> arrayOfAlarmMessages;

    private String edittext="";
    /**
     * inputurl is the base that every request URL starts with. name, searchFieldSuffix and
     * searchTextSuffix are only stored and returned here.
     */
    private String inputurl,name="",searchFieldSuffix,searchTextSuffix;
    SavedStateHandle handle;
    private boolean isJumpFromIndex=false;

    /**
     * Seeds both page maps to page 1 of 1 only when the saved state lacks the shpName key.
     * getCurrentPage and its siblings unbox these entries, so they depend on that seeding having
     * happened before they are called.
     */
    public MyViewModel(@NonNull Application application, SavedStateHandle savedStateHandle) {
        super(application);

        if(!savedStateHandle.contains(shpName)){
            getApplication().getSharedPreferences(shpName,Context.MODE_PRIVATE);
            pages.put("currentPage",1);
            pages.put("maxPage",1);
            hostpages.put("currentPage",1);
            hostpages.put("maxPage",1);
        }

        handle=savedStateHandle;
    }


    /**
     * On the first call this creates a placeholder Update from empty strings and zero, and
     * afterwards it returns that same instance, so the result is never null.
     */
    public Update getUpdate() {
        if(update==null)   update=new Update("","",0,"");
        return update;
    }

    public boolean isJumpFromIndex() {
        return isJumpFromIndex;
    }

    public void setJumpFromIndex(boolean jumpFromIndex) {
        isJumpFromIndex = jumpFromIndex;
    }

    /**
     * Creates an empty list lazily, so callers can add zones without a null check. initZones sets
     * the field back to null, so the next call starts a new list.
     */
    public List<Zone> getZones(){
        if(zones==null) zones=new ArrayList<>();
        return zones;
    }

    /**
     * Clears the zone list and the chosen zone together. Until a zone is chosen again,
     * getChosenZone() is null. The count methods catch the resulting NullPointerException and
     * return 0. getVirtualhostlist, getDeletedVirtualhostlist and getHostlist let it reach the
     * caller.
     */
    public void initZones(){
        zones=null;
        setChosenZone(null);
    }

    public Zone getChosenZone() {
        return chosenZone;
    }

    public void setChosenZone(Zone chosenZone) {
        this.chosenZone = chosenZone;
    }

    public int getZonePosition(){
        return zoneposition;
    }

    public void setZoneposition(int zoneposition) {
        this.zoneposition = zoneposition;
    }

    public void setInputurl(String inputurl) {
        this.inputurl = inputurl;
    }

    public String getInputurl() {
        return inputurl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position=position;
    }
    public void setName(String name) {
        this.name=name;
    }
    public void setSearchFieldSuffix(String searchFieldSuffix) {
        this.searchFieldSuffix=searchFieldSuffix;
    }
    public void setSearchTextSuffix(String searchTextSuffix) {
        this.searchTextSuffix=searchTextSuffix;
    }

    public String getName() {
        return name;
    }

    public String getSearchFieldSuffix() {
        return searchFieldSuffix;
    }

    public String getSearchTextSuffix() {
        return searchTextSuffix;
    }

    public void setEdittext(String edittext) {
        this.edittext = edittext;
    }

    public String getEdittext() {
        return edittext;
    }

    public User getLoginuser(){
        return loginUser;
    }

    public boolean getPasswordDisplaySwitch() {
        return passwordDisplaySwitch;
    }

    public void setPasswordDisplaySwitch(boolean passwordDisplaySwitch) {
        this.passwordDisplaySwitch = passwordDisplaySwitch;
    }

    /**
     * Unboxes the map entry, so this throws NullPointerException if the currentPage key was never
     * put.
     */
    public int getCurrentPage(){
        return pages.get("currentPage");
    }
    public int getMaxPage(){
        return pages.get("maxPage");
    }

    /**
     * Returns the live map itself. The list methods write maxPage through it, and callers can set
     * currentPage through it, for example to go back to page 1.
     */
    public Map<String, Integer> getPagesMap(){
        return pages;
    }

    public int getHostcurrentPage(){
        return hostpages.get("currentPage");
    }

    public int gethostMaxPage(){
        return hostpages.get("maxPage");
    }

    public Map<String, Integer> gethostPagesMap(){
        return hostpages;
    }

    /**
     * Maps an empty string to the four-letter text "null" and returns any other string unchanged.
     * For example, "" gives "null" and "vm1" gives "vm1". It is applied to optString results,
     * which are empty for a missing key, so missing fields show as "null". A null argument throws
     * NullPointerException.
     */
    public String isEmpty(String string){
        return (string.length()>0)? string:"null";
    }

    /**
     * Returns the SHA-512 digest of the input as lowercase hexadecimal, always 128 characters
     * long. The input is turned into bytes with the platform default charset before hashing, so
     * the same text gives the same hash only under the same charset.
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

            // Pad with leading 0s to the digest's 128 characters
            while (hashtext.length() < 128) {
                // BigInteger drops leading zero digits. A digest whose first byte is 0x0a yields a
                // hex string starting with "a" that is 127 characters long, and this loop adds
                // back the single missing zero.
                hashtext = "0" + hashtext;
            }

            // return the HashText
            return hashtext;
        }

        // For specifying wrong message digest algorithms
        catch (NoSuchAlgorithmException e) {
            // Turns the checked exception into an unchecked one, so callers need no try block. In
            // that case no hash is returned.
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds four empty slots on first use. i must be 0 to 3; any other index throws
     * ArrayIndexOutOfBoundsException. The list methods replace the whole array, so a VirtualHost
     * fetched before a refresh is no longer the object in that slot.
     */
    public VirtualHost getVirtualHost(int i) {
        if(arrayOfVirtualHost==null){
            arrayOfVirtualHost=new VirtualHost[4];
            for (int j=0;j<4;j++){
                arrayOfVirtualHost[j] = new VirtualHost();
            }
        }
        return arrayOfVirtualHost[i];
    }

    /**
     * Host counterpart of getVirtualHost, with the same four slots and the same 0 to 3 index
     * range. getHostlist replaces the array on each call.
     */
    public Host getHost(int i) {
        if(arrayOfHost==null){
            arrayOfHost=new Host[4];
            for (int j=0;j<4;j++){
                arrayOfHost[j] = new Host();
            }
        }
        return arrayOfHost[i];
    }

    public List<Operation> getarrayOfOperations() {
        if(arrayOfOperations==null){
            arrayOfOperations=new ArrayList<>();
        }
        return arrayOfOperations;
    }

    public List<AlarmMessage> getarrayOfAlarmMessages() {
        if(arrayOfAlarmMessages==null){
            arrayOfAlarmMessages=new ArrayList<>();
        }
        return arrayOfAlarmMessages;
    }

    /**
     * Adds one to currentPage. The new page is only fetched when the next list call turns it into
     * a query offset.
     */
    public void pageAdd(){
        pages.put("currentPage",pages.get("currentPage")+1);
    }

    /**
     * Subtracts one from currentPage. The list queries need the page to stay at 1 or above, since
     * page 0 gives offset (0-1)*4 = -4.
     */
    public void pageMinus(){
        pages.put("currentPage",pages.get("currentPage")-1);
    }

    /**
     * Moves the host list forward one page. getHostlist turns the new page into the start
     * parameter of its next request.
     */
    public void hostpageAdd(){
        hostpages.put("currentPage",hostpages.get("currentPage")+1);
    }

    public void hostpageMinus(){
        hostpages.put("currentPage",hostpages.get("currentPage")-1);
    }

    /**
     * Fetches one page of the chosen zone's VMs that are neither destroyed nor being destroyed,
     * newest first, into the four slots, and updates maxPage. name1 is spliced unescaped into the
     * percent-encoded ZQL just before the return clause, so it must already be encoded ZQL text
     * such as an extra condition. An empty string adds no filter.
     */
    public void getVirtualhostlist(String name1) {
        // Fresh slots come first. If the page holds fewer than four VMs, or the request fails, the
        // remaining slots are default VirtualHost objects rather than leftovers from the previous
        // page.
        arrayOfVirtualHost=new VirtualHost[4];
        for (int j=0;j<4;j++){
            arrayOfVirtualHost[j] = new VirtualHost();
        }
        HttpURLConnection virtualhostResponse = null;
        try {
            Log.d("CurrentPage", " "+getCurrentPage());
            // four entries per page
            int openpage=(getCurrentPage()-1)* 4;
            // Decoded, the query keeps VMs of the chosen zone whose state is neither Destroyed nor
            // Destroying, of type UserVm and with a hypervisor other than ESX. It asks for the
            // total count with a limit of 4 at the computed offset. Page 3 gives offset (3-1)*4 =
            // 8, which returns rows 9 to 12.
            URL virtualhostListUrl = new URL(getInputurl() + "/zstack/v1//zql?zql=query%20vminstance%20where%20state!%3D'Destroyed'%20and%20state!%3D'Destroying'%20and%20zoneUuid%3D'" + getChosenZone().getUuid() + "'%20and%20type%3D'UserVm'%20and%20hypervisorType!%3D'ESX'"+name1+"%20return%20with%20(total)%20order%20by%20createDate%20desc%20limit%204%20offset%20"+openpage);

            virtualhostResponse = (HttpURLConnection) virtualhostListUrl.openConnection();
            // Both timeouts are in milliseconds, 80 seconds each, and every request in this class
            // uses the same values.
            virtualhostResponse.setConnectTimeout(80000);
            virtualhostResponse.setReadTimeout(80000);
            virtualhostResponse.setRequestMethod("GET");
            // The logged-in user's uuid is sent as a session token in an OAuth Authorization
            // header. Every request here sends it the same way, so the user must be filled in
            // before any call.
            virtualhostResponse.setRequestProperty("Authorization", "OAuth " + getLoginuser().getUuid());

            // Any reply other than 200 returns early. maxPage stays as it was and the four slots
            // stay empty.
            if (virtualhostResponse.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e("elf", "连接错误" + virtualhostResponse.getResponseCode());
                virtualhostResponse.disconnect();
                return;
            }

            // Reads the whole body into one string. Line breaks are dropped, which does not matter
            // for JSON parsing.
            InputStream in = virtualhostResponse.getInputStream();
            BufferedReader reader1 = new BufferedReader(new InputStreamReader(in));
            StringBuilder result1 = new StringBuilder();
            String line1;
            while ((line1 = reader1.readLine()) != null) {
                result1.append(line1);
            }
            // The stream is closed and the connection released before parsing, so the JSON work
            // below holds no network resources.
            in.close();
            virtualhostResponse.disconnect();
            JSONObject root1 = new JSONObject(result1.toString());
            // A ZQL reply wraps each query's output in a results array, and only the first entry
            // is read. Its total counts every matching VM, not just the ones on this page.
            JSONObject resultobject0 = root1.getJSONArray("results").getJSONObject(0);
            // maxPage is the ceiling of total/4. A total of 10 gives 10/4+1 = 3, a total of 8
            // gives 2, and a total of 0 gives 0, so an empty zone reports zero pages.
            if (resultobject0.getInt("total")%4 == 0){
                getPagesMap().put("maxPage",resultobject0.getInt("total")/4);
            }
            else {
                getPagesMap().put("maxPage",resultobject0.getInt("total")/4+1);
            }

            JSONArray InventoriesArray1 = resultobject0.getJSONArray("inventories");
            // Slot j receives the j-th inventory, and the query limit of 4 keeps j inside the four
            // slots.
            for (int j = 0; j < InventoriesArray1.length(); j++) {
                JSONObject virtualhostObject = InventoriesArray1.getJSONObject(j);
                Log.e("uuid", virtualhostObject.optString("uuid"));
                getVirtualHost(j).setUuid(isEmpty(virtualhostObject.optString("uuid")));
                getVirtualHost(j).setName(isEmpty(virtualhostObject.optString("name")));
                getVirtualHost(j).setPlatform(isEmpty(virtualhostObject.optString("platform")));
                // The raw memorySize is divided by 1024 three times; 4294967296 becomes 4.0. A
                // missing key makes optDouble return NaN, which the division keeps.
                getVirtualHost(j).setMemorySize(virtualhostObject.optDouble("memorySize") / 1024 / 1024 / 1024);
                getVirtualHost(j).setState(isEmpty(virtualhostObject.optString("state")));
                // The switch flag is true only for the exact state text Running. Starting, Stopped
                // or a missing state all give false.
                if(virtualhostObject.optString("state").equals("Running")){
                    getVirtualHost(j).setSwitchstate(true);
                }
                else {
                    getVirtualHost(j).setSwitchstate(false);
                }
                getVirtualHost(j).setImageUuid(isEmpty(virtualhostObject.optString("imageUuid")));
                getVirtualHost(j).setInstanceOfferingUuid(isEmpty(virtualhostObject.optString("instanceOfferingUuid")));
                getVirtualHost(j).setCpuNum(isEmpty(virtualhostObject.optString("cpuNum")));
                // getJSONArray throws JSONException when vmNics is missing, which ends the loop
                // through the catch. Only the first NIC's ip is kept. With an empty array the
                // slot's ip is simply not set.
                JSONArray vmNicsArray = virtualhostObject.getJSONArray("vmNics");
                if(vmNicsArray.length()>0) {
                    JSONObject nicobject = vmNicsArray.getJSONObject(0);
                    getVirtualHost(j).setIp(isEmpty(nicobject.optString("ip")));
                }
                // The description comes from the first entry of allVolumes, not from the VM object
                // itself. An empty or missing array throws JSONException. That stops the loop and
                // leaves earlier slots filled and later ones at their defaults.
                JSONArray allVolumesArray = virtualhostObject.getJSONArray("allVolumes");
                JSONObject allVolumesobject = allVolumesArray.getJSONObject(0);
                getVirtualHost(j).setDescription(isEmpty(allVolumesobject.optString("description")));


                Log.e("virtualhost", getVirtualHost(j).getName());
                Log.e("state", String.valueOf(getVirtualHost(j).isSwitchstate()));
            }
            Log.e("max","\n");
            Log.e("xxx","\n");
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Does the same as getVirtualhostlist, except that the query keeps only VMs in state
     * Destroyed. It writes the same four slots and the same pages map, so switching between the
     * two lists keeps whatever current page was set last.
     */
    public void getDeletedVirtualhostlist(String name1){
        Log.d("CurrentPage", " "+getCurrentPage());

        arrayOfVirtualHost=new VirtualHost[4];
        for (int j=0;j<4;j++){
            arrayOfVirtualHost[j] = new VirtualHost();
        }
        HttpURLConnection virtualhostResponse = null;
        try {
            int openpage=(getCurrentPage()-1)* 4;
            // State must equal Destroyed here, so VMs that are still Destroying appear in neither
            // list while that lasts.
            URL virtualhostListUrl = new URL(getInputurl() + "/zstack/v1//zql?zql=query%20vminstance%20where%20state%3D'Destroyed'%20and%20zoneUuid%3D'" + getChosenZone().getUuid() + "'%20and%20type%3D'UserVm'%20and%20hypervisorType!%3D'ESX'"+name1+"%20return%20with%20(total)%20order%20by%20createDate%20desc%20limit%204%20offset%20"+openpage);

            virtualhostResponse = (HttpURLConnection) virtualhostListUrl.openConnection();
            virtualhostResponse.setConnectTimeout(80000);
            virtualhostResponse.setReadTimeout(80000);
            virtualhostResponse.setRequestMethod("GET");
            virtualhostResponse.setRequestProperty("Authorization", "OAuth " + getLoginuser().getUuid());

            if (virtualhostResponse.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e("elf", "连接错误" + virtualhostResponse.getResponseCode());
                virtualhostResponse.disconnect();
                return;
            }

            InputStream in = virtualhostResponse.getInputStream();
            BufferedReader reader1 = new BufferedReader(new InputStreamReader(in));
            StringBuilder result1 = new StringBuilder();
            String line1;
            while ((line1 = reader1.readLine()) != null) {
                result1.append(line1);
            }
            in.close();
            virtualhostResponse.disconnect();
            JSONObject root1 = new JSONObject(result1.toString());
            JSONObject resultobject0 = root1.getJSONArray("results").getJSONObject(0);
            if (resultobject0.getInt("total")%4 == 0){
                getPagesMap().put("maxPage",resultobject0.getInt("total")/4);
            }
            else {
                getPagesMap().put("maxPage",resultobject0.getInt("total")/4+1);
            }

            JSONArray InventoriesArray1 = resultobject0.getJSONArray("inventories");
            for (int j = 0; j < InventoriesArray1.length(); j++) {
                JSONObject virtualhostObject = InventoriesArray1.getJSONObject(j);
                Log.e("uuid", virtualhostObject.optString("uuid"));
                getVirtualHost(j).setUuid(isEmpty(virtualhostObject.optString("uuid")));
                getVirtualHost(j).setName(isEmpty(virtualhostObject.optString("name")));
                getVirtualHost(j).setPlatform(isEmpty(virtualhostObject.optString("platform")));
                getVirtualHost(j).setMemorySize(virtualhostObject.optDouble("memorySize") / 1024 / 1024 / 1024);
                getVirtualHost(j).setState(isEmpty(virtualhostObject.optString("state")));
                // The query matches only Destroyed, so every row the server returns for it leaves
                // the switch flag false.
                if(virtualhostObject.optString("state").equals("Running")){
                    getVirtualHost(j).setSwitchstate(true);
                }
                else {
                    getVirtualHost(j).setSwitchstate(false);
                }
                getVirtualHost(j).setImageUuid(isEmpty(virtualhostObject.optString("imageUuid")));
                getVirtualHost(j).setInstanceOfferingUuid(isEmpty(virtualhostObject.optString("instanceOfferingUuid")));
                getVirtualHost(j).setCpuNum(isEmpty(virtualhostObject.optString("cpuNum")));
                JSONArray vmNicsArray = virtualhostObject.getJSONArray("vmNics");
                if(vmNicsArray.length()>0) {
                    JSONObject nicobject = vmNicsArray.getJSONObject(0);
                    getVirtualHost(j).setIp(isEmpty(nicobject.optString("ip")));
                }
                JSONArray allVolumesArray = virtualhostObject.getJSONArray("allVolumes");
                JSONObject allVolumesobject = allVolumesArray.getJSONObject(0);
                getVirtualHost(j).setDescription(isEmpty(allVolumesobject.optString("description")));


                Log.e("virtualhost", getVirtualHost(j).getName());
                Log.e("state", String.valueOf(getVirtualHost(j).isSwitchstate()));
            }
            Log.e("max","\n");
            Log.e("xxx","\n");
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to start the VM in slot i by a PUT of {"startVmInstance":{}} to its actions
     * endpoint, and returns the status code as text. It returns "" when an exception occurs before
     * a code arrives. 202 means the request was accepted, and only then is the slot marked Running
     * locally, without waiting for the VM to finish starting.
     */
    public String openVirtualhost(int i){
        HttpURLConnection openConnection = null;
        String result="";
        BufferedReader reader=null;
        try {
            URL openurl = new URL(getInputurl() + "/zstack/v1/vm-instances/"+getVirtualHost(i).getUuid()+"/actions");
            openConnection = (HttpURLConnection) openurl.openConnection();

            openConnection.setConnectTimeout(80000);
            openConnection.setReadTimeout(80000);
            openConnection.setDoOutput(true);
            openConnection.setDoInput(true);
            openConnection.setRequestMethod("PUT");
            openConnection.setUseCaches(false);
            openConnection.setInstanceFollowRedirects(true);

            openConnection.setRequestProperty("Authorization", "OAuth " + getLoginuser().getUuid());
            // Calling getOutputStream connects, which fixes the method and headers. That is why
            // all the setters above have to come before it.
            DataOutputStream dos = new DataOutputStream(openConnection.getOutputStream());

            JSONObject startvmInstance=new JSONObject();
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("startVmInstance",startvmInstance);
            // writeBytes keeps only the low byte of each char, which is enough because this JSON
            // body is plain ASCII.
            dos.writeBytes(jsonObject.toString());

            Log.d("createvm_turnon",jsonObject.toString());

            // getResponseCode completes the exchange after the body is written. It returns -1 for
            // a reply that is not valid HTTP, and the method would then return "-1".
            result = String.valueOf(openConnection.getResponseCode());
            if (result.equals("202")) {
                // The slot is updated before the body is read, so even if reading fails afterwards
                // the local state already says Running.
                getVirtualHost(i).setState("Running");
                getVirtualHost(i).setSwitchstate(true);
                InputStream in = openConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder result1 = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result1.append(line);
                }

                getVirtualHost(i).setSwitchstate(true);
                getVirtualHost(i).setState("Running");
                Log.d("createvm_turnon","启动虚拟机返回值：");
                Log.d("createvm_turnon",result1.toString());
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
        finally {
            if(reader!=null){
                try {
                    reader.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            if(openConnection!=null){
                openConnection.disconnect();
            }
        }
        return result;
    }

    /**
     * Sends {"stopVmInstance":{"type":"grace"}} to the same actions endpoint to stop the VM in
     * slot i. Unlike openVirtualhost, the slot is set to Stopped and switched off only after the
     * body has been read, so a failure while reading leaves the old state.
     */
    public String closeVirtualhost(int i){
        HttpURLConnection closeConnection = null;
        String result="";
        BufferedReader reader=null;
        try {
            URL closeurl = new URL(getInputurl() + "/zstack/v1/vm-instances/"+getVirtualHost(i).getUuid()+"/actions");
            closeConnection = (HttpURLConnection) closeurl.openConnection();

            closeConnection.setConnectTimeout(80000);
            closeConnection.setReadTimeout(80000);
            closeConnection.setDoOutput(true);
            closeConnection.setDoInput(true);
            closeConnection.setRequestMethod("PUT");
            closeConnection.setUseCaches(false);
            closeConnection.setInstanceFollowRedirects(true);

            closeConnection.setRequestProperty("Authorization", "OAuth " + getLoginuser().getUuid());
            DataOutputStream dos = new DataOutputStream(closeConnection.getOutputStream());
            JSONObject stopvminstancetype=new JSONObject();
            stopvminstancetype.put("type","grace");
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("stopVmInstance",stopvminstancetype);
            dos.writeBytes(jsonObject.toString());

            Log.d("createvm_turnoff",jsonObject.toString());

            result = String.valueOf(closeConnection.getResponseCode());
            if (result.equals("202")) {
                InputStream in = closeConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder result1 = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result1.append(line);
                }
                getVirtualHost(i).setSwitchstate(false);
                getVirtualHost(i).setState("Stopped");
                Log.d("createvm_turnoff","停止虚拟机返回值：");
                Log.d("createvm_turnoff",result1.toString());
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
        finally {
            if(reader!=null){
                try {
                    reader.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            if(closeConnection!=null){
                closeConnection.disconnect();
            }
        }
        return result;
    }

    /**
     * Sends a DELETE with deleteMode=Permissive in the query string and no body, and returns the
     * status as text. A 202 only logs the reply. The slot keeps its data until the next list call
     * replaces the array.
     */
    public String deleteVirtualhost(int i){
        HttpURLConnection delConnection = null;
        String result="";
        BufferedReader reader=null;
        try {
            URL delurl = new URL(getInputurl() + "/zstack/v1/vm-instances/"+getVirtualHost(i).getUuid()+"?deleteMode=Permissive");
            delConnection = (HttpURLConnection) delurl.openConnection();

            delConnection.setConnectTimeout(80000);
            delConnection.setReadTimeout(80000);
            delConnection.setDoOutput(true);
            delConnection.setDoInput(true);
            delConnection.setRequestMethod("DELETE");
            delConnection.setUseCaches(false);
            delConnection.setInstanceFollowRedirects(true);

            delConnection.setRequestProperty("Authorization", "OAuth " + getLoginuser().getUuid());

            result = String.valueOf(delConnection.getResponseCode());
            // Only a 202 leads to the body being read. Any other code is returned without touching
            // the stream.
            if (result.equals("202")) {
                InputStream in = delConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));

                StringBuilder result1 = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result1.append(line);
                }
                Log.d("createvm_delete","删除虚拟机返回值："+result);
                Log.d("createvm_delete",result1.toString());
                Log.d("createvm_delete",getVirtualHost(i).getUuid());
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
        finally {
            if(reader!=null){
                try {
                    reader.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            if(delConnection!=null){
                delConnection.disconnect();
            }
        }
        return result;
    }

    /**
     * Sends recoverVmInstance with an empty object for the VM in slot i and returns the status
     * text. Like deleteVirtualhost, it only logs a 202 reply and leaves the slot unchanged.
     */
    public String ResumeVirtualhost(int i){
        HttpURLConnection ResumeConnection = null;
        String result="";
        BufferedReader reader=null;
        try {
            URL delurl = new URL(getInputurl() + "/zstack/v1/vm-instances/"+getVirtualHost(i).getUuid()+"/actions");
            ResumeConnection = (HttpURLConnection) delurl.openConnection();

            ResumeConnection.setConnectTimeout(80000);
            ResumeConnection.setReadTimeout(80000);
            ResumeConnection.setDoOutput(true);
            ResumeConnection.setDoInput(true);
            ResumeConnection.setRequestMethod("PUT");
            ResumeConnection.setUseCaches(false);
            ResumeConnection.setInstanceFollowRedirects(true);

            ResumeConnection.setRequestProperty("Authorization", "OAuth " + getLoginuser().getUuid());
            DataOutputStream dos = new DataOutputStream(ResumeConnection.getOutputStream());
            JSONObject recoverVmInstance=new JSONObject();
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("recoverVmInstance",recoverVmInstance);
            dos.writeBytes(jsonObject.toString());

            result = String.valueOf(ResumeConnection.getResponseCode());
            if (result.equals("202")) {
                InputStream in = ResumeConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));

                StringBuilder result1 = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result1.append(line);
                }
                Log.d("createvm_Resume","恢复删除虚拟机返回值："+result);
                Log.d("createvm_Resume",result1.toString());
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
        finally {
            if(reader!=null){
                try {
                    reader.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            if(ResumeConnection!=null){
                ResumeConnection.disconnect();
            }
        }
        return result;
    }

    /**
     * Sends expungeVmInstance with an empty object for slot i, following the same pattern as
     * ResumeVirtualhost. It returns the status text, logs the 202 body and leaves the slot
     * untouched.
     */
    public String FinalDeleteVirtualhost(int i){
        HttpURLConnection FinalDeleteConnection = null;
        String result="";
        BufferedReader reader=null;
        try {
            URL delurl = new URL(getInputurl() + "/zstack/v1/vm-instances/"+getVirtualHost(i).getUuid()+"/actions");
            FinalDeleteConnection = (HttpURLConnection) delurl.openConnection();

            FinalDeleteConnection.setConnectTimeout(80000);
            FinalDeleteConnection.setReadTimeout(80000);
            FinalDeleteConnection.setDoOutput(true);
            FinalDeleteConnection.setDoInput(true);
            FinalDeleteConnection.setRequestMethod("PUT");
            FinalDeleteConnection.setUseCaches(false);
            FinalDeleteConnection.setInstanceFollowRedirects(true);

            FinalDeleteConnection.setRequestProperty("Authorization", "OAuth " + getLoginuser().getUuid());
            DataOutputStream dos = new DataOutputStream(FinalDeleteConnection.getOutputStream());
            JSONObject expungeVmInstance=new JSONObject();
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("expungeVmInstance",expungeVmInstance);
            dos.writeBytes(jsonObject.toString());

            result = String.valueOf(FinalDeleteConnection.getResponseCode());
            if (result.equals("202")) {
                InputStream in = FinalDeleteConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));

                StringBuilder result1 = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result1.append(line);
                }
                Log.d("createvm_FinalDelete","彻底删除虚拟机返回值："+result);
                Log.d("createvm_FinalDelete",result1.toString());
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
        finally {
            if(reader!=null){
                try {
                    reader.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            if(FinalDeleteConnection!=null){
                FinalDeleteConnection.disconnect();
            }
        }
        return result;
    }

    /**
     * Fetches the console address of slot i. On 200 it stores the protocol, host IP and port in
     * the slot and returns "200". That "200" reflects only the status. If the body lacks
     * vdiPortInfo, protocol, hostIp or the port key, the getters throw, the catch prints the
     * error, and "200" is still returned with the slot partly filled.
     */
    public String getVirtualhostConsole(int i){
        HttpURLConnection openConnection = null;
        String result="";
        BufferedReader reader=null;
        try {
            URL openurl = new URL(getInputurl() + "/zstack/v1/vm-instances/"+getVirtualHost(i).getUuid()+"/console-addresses");
            openConnection = (HttpURLConnection) openurl.openConnection();

            openConnection.setConnectTimeout(80000);
            openConnection.setReadTimeout(80000);
            openConnection.setDoOutput(true);
            openConnection.setDoInput(true);
            openConnection.setRequestMethod("GET");
            openConnection.setUseCaches(false);
            openConnection.setInstanceFollowRedirects(true);

            openConnection.setRequestProperty("Authorization", "OAuth " + getLoginuser().getUuid());

            result = String.valueOf(openConnection.getResponseCode());
            // This GET endpoint answers 200, unlike the 202 that the action requests check for.
            if (result.equals("200")) {
                InputStream in = openConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder result1 = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result1.append(line);
                }
                JSONObject object = new JSONObject(result1.toString());
                JSONObject vdiPortInfo = object.getJSONObject("vdiPortInfo");
                Log.d("Console",vdiPortInfo.toString());
                getVirtualHost(i).setProtocol(isEmpty(object.getString("protocol")));
                // the port key is named after the protocol, e.g. "<protocol>Port"
                getVirtualHost(i).setPort(vdiPortInfo.getInt(object.getString("protocol")+"Port"));
                getVirtualHost(i).setAddress(isEmpty(object.getString("hostIp")));
                Log.d("Console","获取Console地址返回值："+result);
                Log.d("Console",result1.toString());
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
        finally {
            if(reader!=null){
                try {
                    reader.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            if(openConnection!=null){
                openConnection.disconnect();
            }
        }
        return result;
    }

    /**
     * Fetches the console password for slot i and stores it through isEmpty, so an empty password
     * becomes "null". A reply other than 200 leaves the previous password in the slot.
     */
    public String getVirtualhostConsolePassword(int i){
        HttpURLConnection openConnection = null;
        String result="";
        BufferedReader reader=null;
        try {
            URL openurl = new URL(getInputurl() + "/zstack/v1/vm-instances/"+getVirtualHost(i).getUuid()+"/console-passwords");
            openConnection = (HttpURLConnection) openurl.openConnection();
            openConnection.setConnectTimeout(80000);
            openConnection.setReadTimeout(80000);
            openConnection.setDoOutput(true);
            openConnection.setDoInput(true);
            openConnection.setRequestMethod("GET");
            openConnection.setUseCaches(false);
            openConnection.setInstanceFollowRedirects(true);

            openConnection.setRequestProperty("Authorization", "OAuth " + getLoginuser().getUuid());

            result = String.valueOf(openConnection.getResponseCode());
            if (result.equals("200")) {
                InputStream in = openConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder result1 = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result1.append(line);
                }
                JSONObject object = new JSONObject(result1.toString());
                Log.d("ConsolePassword","获取Console密码：");
                getVirtualHost(i).setPassword(isEmpty(object.getString("password")));
                Log.d("ConsolePassword","获取Console密码：");
            }
        }catch (Exception exception){
            exception.printStackTrace();
            // Any exception sets the password to the same "null" text that isEmpty gives for an
            // empty one.
            getVirtualHost(i).setPassword("null");
        }
        finally {
            if(reader!=null){
                try {
                    reader.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            if(openConnection!=null){
                openConnection.disconnect();
            }
        }
        return result;
    }

    /**
     * Counts Running KVM user VMs in the chosen zone through a REST query with
     * replyWithCount=true, which puts the match count in total. On 200 it returns that count, and
     * the return inside the try still runs the finally block, so the connection is released. Other
     * replies and all exceptions give 0, which looks the same as an empty zone.
     */
    public int getRunningNum(){
        HttpURLConnection openConnection = null;
        int num=0;
        BufferedReader reader=null;
        try {
            URL openurl = new URL(getInputurl() + "/zstack/v1/vm-instances?q=state=Running&q=hypervisorType=KVM&q=type=UserVm&replyWithCount=true&q=zoneUuid="+getChosenZone().getUuid());
            openConnection = (HttpURLConnection) openurl.openConnection();
            openConnection.setConnectTimeout(80000);
            openConnection.setReadTimeout(80000);
            openConnection.setRequestMethod("GET");
            openConnection.setRequestProperty("Authorization", "OAuth " + getLoginuser().getUuid());

            String result = String.valueOf(openConnection.getResponseCode());
            Log.d("NumR","Result:"+result);
            if (result.equals("200")) {
                InputStream in = openConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder result1 = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result1.append(line);
                }
                JSONObject object = new JSONObject(result1.toString());
                Log.d("NumR","获取运行的云主机数量："+object.getInt("total"));
                return object.getInt("total");
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
        finally {
            if(reader!=null){
                try {
                    reader.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            if(openConnection!=null){
                openConnection.disconnect();
            }
        }
        // Reached only when the reply was not 200 or when an exception was caught.
        return num;
    }

    /**
     * Makes the same request as getRunningNum but with state=Stopped. VMs in other states, such as
     * Starting, are counted by neither method.
     */
    public int getStoppedNum(){
        HttpURLConnection openConnection = null;
        int num=0;
        BufferedReader reader=null;
        try {
            URL openurl = new URL(getInputurl() + "/zstack/v1/vm-instances?q=state=Stopped&q=hypervisorType=KVM&q=type=UserVm&replyWithCount=true&q=zoneUuid="+getChosenZone().getUuid());
            openConnection = (HttpURLConnection) openurl.openConnection();
            openConnection.setConnectTimeout(80000);
            openConnection.setReadTimeout(80000);
            openConnection.setRequestMethod("GET");
            openConnection.setRequestProperty("Authorization", "OAuth " + getLoginuser().getUuid());

            String result = String.valueOf(openConnection.getResponseCode());
            Log.d("Num","Result:"+result);
            if (result.equals("200")) {
                InputStream in = openConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder result1 = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result1.append(line);
                }
                JSONObject object = new JSONObject(result1.toString());
                Log.d("Num","获取停止的云主机数量："+object.getInt("total"));
                return object.getInt("total");
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
        finally {
            if(reader!=null){
                try {
                    reader.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            if(openConnection!=null){
                openConnection.disconnect();
            }
        }
        return num;
    }

    /**
     * Counts the chosen zone's hosts whose status is Connected. This is the same status field that
     * getHostlist uses for the host switch, and failures return 0.
     */
    public int getConnectedHostNum(){
        HttpURLConnection openConnection = null;
        int num=0;
        BufferedReader reader=null;
        try {
            URL openurl = new URL(getInputurl() + "/zstack/v1/hosts?q=status=Connected&replyWithCount=true&q=zoneUuid="+getChosenZone().getUuid());
            openConnection = (HttpURLConnection) openurl.openConnection();
            openConnection.setConnectTimeout(80000);
            openConnection.setReadTimeout(80000);
            openConnection.setRequestMethod("GET");
            openConnection.setRequestProperty("Authorization", "OAuth " + getLoginuser().getUuid());

            String result = String.valueOf(openConnection.getResponseCode());
            Log.d("NumR","Result:"+result);
            if (result.equals("200")) {
                InputStream in = openConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder result1 = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result1.append(line);
                }
                JSONObject object = new JSONObject(result1.toString());
                Log.d("NumR","获取运行的物理机数量："+object.getInt("total"));
                return object.getInt("total");
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
        finally {
            if(reader!=null){
                try {
                    reader.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            if(openConnection!=null){
                openConnection.disconnect();
            }
        }
        return num;
    }

    /**
     * Mirrors getConnectedHostNum for Disconnected. Hosts in any other status appear in neither
     * count, so the two need not add up to the host total.
     */
    public int getDisconnectedHostNum(){
        HttpURLConnection openConnection = null;
        int num=0;
        BufferedReader reader=null;
        try {
            URL openurl = new URL(getInputurl() + "/zstack/v1/hosts?q=status=Disconnected&replyWithCount=true&q=zoneUuid="+getChosenZone().getUuid());
            openConnection = (HttpURLConnection) openurl.openConnection();
            openConnection.setConnectTimeout(80000);
            openConnection.setReadTimeout(80000);
            openConnection.setRequestMethod("GET");
            openConnection.setRequestProperty("Authorization", "OAuth " + getLoginuser().getUuid());

            String result = String.valueOf(openConnection.getResponseCode());
            Log.d("Num","Result:"+result);
            if (result.equals("200")) {
                InputStream in = openConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder result1 = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result1.append(line);
                }
                JSONObject object = new JSONObject(result1.toString());
                Log.d("Num","获取停止的物理机数量："+object.getInt("total"));
                return object.getInt("total");
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
        finally {
            if(reader!=null){
                try {
                    reader.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            if(openConnection!=null){
                openConnection.disconnect();
            }
        }
        return num;
    }

    /**
     * Looks up the logged-in account by its account uuid and returns the type field of the first
     * inventory entry. It returns null on any reply other than 200 and on any error, so callers
     * must handle null.
     */
    public String getAccountType(){
        HttpURLConnection accountTypeConnection = null;
        BufferedReader reader=null;
        try {
            // Reads loginUser directly rather than through getLoginuser(); both refer to the same
            // object.
            URL url=new URL(getInputurl()+"/zstack/v1/accounts/"+loginUser.getAccountUuid());
            accountTypeConnection = (HttpURLConnection) url.openConnection();
            accountTypeConnection.setConnectTimeout(80000);
            accountTypeConnection.setReadTimeout(80000);
            accountTypeConnection.setRequestMethod("GET");
            accountTypeConnection.setRequestProperty("Authorization","OAuth " + getLoginuser().getUuid());

            String result=String.valueOf(accountTypeConnection.getResponseCode());
            Log.d("type", "Result:"+result);
            if(result.equals("200")){
                InputStream is = accountTypeConnection.getInputStream();
                reader=new BufferedReader(new InputStreamReader(is));
                String line;
                StringBuilder stringBuilder=new StringBuilder();
                while ((line=reader.readLine())!=null){
                    stringBuilder.append(line);
                }
                JSONObject jsonObject1=new JSONObject(stringBuilder.toString());
                JSONArray inventoriesArray= jsonObject1.getJSONArray("inventories");
                JSONObject jsonObject2=inventoriesArray.getJSONObject(0);
                Log.d("type", "getAccountType: "+jsonObject2.getString("type"));
                return jsonObject2.getString("type");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(reader!=null){
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(accountTypeConnection!=null){accountTypeConnection.disconnect();}
        }
        // Null marks every failure. An account whose type field is missing also ends here, because
        // getString throws.
        return null;
    }

    /**
     * Loads one page of four hosts of the chosen zone, newest first, into the host slots and
     * updates the host maxPage. It follows the same steps as getVirtualhostlist but uses the plain
     * REST query. There, start is the offset and total sits at the top level of the reply rather
     * than inside results.
     */
    public void getHostlist() {
        arrayOfHost=new Host[4];
        for (int j=0;j<4;j++){
            arrayOfHost[j] = new Host();
        }
        HttpURLConnection hostResponse = null;
        try {
            // Host page 2 gives start=(2-1)*4 = 4, which is the fifth host onward.
            int openpage=(getHostcurrentPage()-1)* 4;
            URL hostListUrl = new URL(getInputurl() + "/zstack/v1/hosts?start=" + openpage + "&limit=4&replyWithCount=true&sort=-createDate&q=zoneUuid=" + getChosenZone().getUuid());

            hostResponse = (HttpURLConnection) hostListUrl.openConnection();
            hostResponse.setConnectTimeout(80000);
            hostResponse.setReadTimeout(80000);
            hostResponse.setRequestMethod("GET");
            hostResponse.setRequestProperty("Authorization", "OAuth " + getLoginuser().getUuid());

            if (hostResponse.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e("elf", "连接错误" + hostResponse.getResponseCode());
                hostResponse.disconnect();
                return;
            }

            InputStream in2 = hostResponse.getInputStream();
            BufferedReader reader2 = new BufferedReader(new InputStreamReader(in2));
            StringBuilder result2 = new StringBuilder();
            String line2;
            while ((line2 = reader2.readLine()) != null) {
                result2.append(line2);
            }
            in2.close();
            hostResponse.disconnect();
            JSONObject root2 = new JSONObject(result2.toString());
            // The same ceiling as for VMs: a total of 5 gives 5/4+1 = 2 host pages.
            if (root2.getInt("total")%4 == 0){
                gethostPagesMap().put("maxPage",root2.getInt("total")/4);
            }
            else {
                gethostPagesMap().put("maxPage",root2.getInt("total")/4+1);
            }
            JSONArray InventoriesArray2 = root2.getJSONArray("inventories");

            for (int j = 0; j < InventoriesArray2.length(); j++) {
                // Locale.ROOT fixes '.' as the decimal separator. Double.parseDouble can then read
                // the formatted text back in any device locale, where a comma would make it throw
                // NumberFormatException.
                DecimalFormat df0=new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
                JSONObject hostObject = InventoriesArray2.getJSONObject(j);
                Log.e("elf", hostObject.optString("uuid"));
                getHost(j).setUuid(isEmpty(hostObject.optString("uuid")));
                getHost(j).setName(isEmpty(hostObject.optString("name")));
                getHost(j).setManagementIp(isEmpty(hostObject.optString("managementIp")));
                // Each capacity is divided by 1024 three times, then rounded to two decimals by
                // formatting and parsing back. 0.5 formats as ".50" with no leading zero, which
                // parseDouble still reads as 0.5.
                getHost(j).setTotalMemoryCapacity(Double.parseDouble(df0.format(hostObject.optDouble("totalMemoryCapacity") / 1024 / 1024 / 1024)));
                getHost(j).setAvailableMemoryCapacity(Double.parseDouble(df0.format(hostObject.optDouble("availableMemoryCapacity") / 1024 / 1024 / 1024)));
                getHost(j).setState(isEmpty(hostObject.optString("state")));
                getHost(j).setStatus(isEmpty(hostObject.optString("status")));
                getHost(j).setDescription(isEmpty(hostObject.optString("description")));
                // The host switch follows status, not state: only the exact status Connected turns
                // it on.
                if(hostObject.optString("status").equals("Connected")){
                    getHost(j).setSwitchstate(true);
                }
                else {
                    getHost(j).setSwitchstate(false);
                }
                Log.e("host", getHost(j).getName());
                Log.e("status", getHost(j).getStatus());
            }
            Log.e("max","\n");
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }
}
