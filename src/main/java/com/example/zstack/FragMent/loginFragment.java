/*
 * Drives the login screen: it binds the layout to the activity-scoped MyViewModel, toggles
 * password visibility and refills remembered fields from default SharedPreferences. On sign-in a
 * worker thread posts the account name and the password, passed through
 * myViewModel.encryptThisString, to the server's /zstack/v1/accounts/login path. On HTTP 200 it
 * copies the returned inventory into the view model's login user and stores the uuid and the
 * shifted password in preferences. It then starts AutoUuidService and navigates to the index
 * fragment. Every UI change from the worker is posted back through the clicked view, and changeto
 * and backto are the character-shift pair used to store and restore the password.
 */
package com.example.zstack.FragMent;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.example.zstack.Alarm.AutoUuidService;
import com.example.zstack.MyViewModel;
import com.example.zstack.R;
import com.example.zstack.databinding.FragmentLoginBinding;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class loginFragment extends Fragment {

    /**
     * Assigned in onCreateView and read later by the sign-in worker thread when it writes the
     * session data.
     */
    private SharedPreferences pref;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        MyViewModel myViewModel = ViewModelProviders.of(requireActivity(), new SavedStateViewModelFactory(
                getActivity().getApplication(), this)).get(MyViewModel.class);

        FragmentLoginBinding fragmentLoginBinding =
                DataBindingUtil.inflate(inflater,R.layout.fragment_login,container,false);
        fragmentLoginBinding.setViewmodel(myViewModel);
        fragmentLoginBinding.setLifecycleOwner(requireActivity());

        //清除输入的内容
        fragmentLoginBinding.clearInputAccountname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the account name and password are cleared; the URL field keeps its text.
                fragmentLoginBinding.inputAccountname.setText(null);
                fragmentLoginBinding.inputPassword.setText(null);
            }
        });
        //切换密码可视化
        fragmentLoginBinding.passwordDisplaySwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility state lives in the view model, not the view, so each click flips
                // the transformation method, the button's selected state and the flag together.
                if (myViewModel.getPasswordDisplaySwitch()) {
                    fragmentLoginBinding.inputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Changing the transformation method moves the cursor, so it is placed back at
                    // the end of the text.
                    fragmentLoginBinding.inputPassword.setSelection(fragmentLoginBinding.inputPassword.getText().length());
                    fragmentLoginBinding.passwordDisplaySwitch.setSelected(false);
                    myViewModel.setPasswordDisplaySwitch(false);
                } else {
                    fragmentLoginBinding.inputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    fragmentLoginBinding.inputPassword.setSelection(fragmentLoginBinding.inputPassword.getText().length());
                    fragmentLoginBinding.passwordDisplaySwitch.setSelected(true);
                    myViewModel.setPasswordDisplaySwitch(true);
                }
            }
        });

        //靠sharedPreferences实现是否保存密码
        pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        // remember_password is written only by a successful login with the remember box checked,
        // because otherwise clear() removes it, so these fields are restored only after such a
        // login.
        boolean isremember = pref.getBoolean("remember_password",false);
        if(isremember) {
            //将账号密码设置到文本框中
            fragmentLoginBinding.inputUrl.setText(pref.getString("url", ""));
            fragmentLoginBinding.inputAccountname.setText(pref.getString("account",""));
            String passwordlogin = pref.getString("passwordlogin","");
            // An empty stored value is set as is; any other value is reversed with backto, the
            // inverse of the changeto shift used when saving.
            if(passwordlogin.equals("")){
                fragmentLoginBinding.inputPassword.setText("");
            }else {
                fragmentLoginBinding.inputPassword.setText(backto(passwordlogin));
            }
            fragmentLoginBinding.rememberPass.setChecked(true);
        }

        //跟服务器对接，使用httpurlconnection进行登陆。
        fragmentLoginBinding.buttonSignIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String accountName = fragmentLoginBinding.inputAccountname.getText().toString();
                    final String password = fragmentLoginBinding.inputPassword.getText().toString();
                    String url = fragmentLoginBinding.inputUrl.getText().toString();
                    // The non-short-circuit | evaluates all three checks and gives the same result
                    // as ||: any empty field shows the toast and no request is sent.
                    if (accountName.equals("")|password.equals("")|url.equals("")){
                        Toast.makeText(getActivity(),"网址、账户和密码不能为空",Toast.LENGTH_SHORT).show();
                    }else {
                        //显示进度条
                        fragmentLoginBinding.progressBar.setVisibility(View.VISIBLE);
                        // HttpURLConnection blocks, so the request runs on a new thread and
                        // reaches the UI only through v.post.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                HttpURLConnection connection = null;
                                BufferedReader reader = null;
                                myViewModel.setInputurl(fragmentLoginBinding.inputUrl.getText().toString());
                                Log.e("urlinput",myViewModel.getInputurl());
                                try {
                                    URL loginUrl = new URL(myViewModel.getInputurl() + "/zstack/v1/accounts/login");
                                    connection = (HttpURLConnection) loginUrl.openConnection();
                                    // Connect and read each give up after 4 seconds; a timeout
                                    // lands in the outer catch and shows the timeout toast.
                                    connection.setConnectTimeout(4000);
                                    connection.setReadTimeout(4000);
                                    connection.setDoOutput(true);
                                    connection.setDoInput(true);
                                    connection.setRequestMethod("POST");
                                    connection.setUseCaches(false);
                                    connection.setInstanceFollowRedirects(true);
                                    connection.setRequestProperty("Content-Type", "application/json");
                                    DataOutputStream os = new DataOutputStream(connection.getOutputStream());
                                    // The body nests the credentials under one key, in the form
                                    // {"logInByAccount":{"password":...,"accountName":...}}.
                                    JSONObject data = new JSONObject();
                                    data.put("password", myViewModel.encryptThisString(password));
                                    data.put("accountName",accountName);
                                    JSONObject info = new JSONObject();
                                    info.put("logInByAccount",data);
                                    os.write(info.toString().getBytes("UTF-8"));
                                    // Only HTTP 200 counts as success; any other status shows the
                                    // failure toast and leaves preferences and the view model
                                    // unchanged.
                                    if(connection.getResponseCode() == HttpURLConnection.HTTP_OK){
                                        // This toast is posted before the body is read, so it
                                        // appears even if parsing fails afterwards.
                                        v.post(() -> Toast.makeText(getActivity(),"登陆成功！",Toast.LENGTH_SHORT).show());
                                        InputStream in = connection.getInputStream();
                                        reader = new BufferedReader(new InputStreamReader(in));
                                        StringBuilder response = new StringBuilder();
                                        String line;
                                        // Lines are joined without separators, which is enough for
                                        // parsing a single JSON document.
                                        while ((line = reader.readLine()) != null){
                                            response.append(line);  //读取后端返回的数据
                                        }

                                        //用sharedpreference来保存登陆用户信息
                                        SharedPreferences.Editor editor = pref.edit();

                                        //解析出后端返回的uuid，并存入全局viewmodel和本地sharedpreference
                                        try {
                                            JSONObject json = new JSONObject(response.toString());
                                            // A missing node or field throws JSONException, which
                                            // is caught below; values set before the failing one
                                            // stay in the login user, and the login still goes on
                                            // to navigation.
                                            JSONObject inventory = (JSONObject) json.get("inventory");  //寻找inventory此节点
                                            myViewModel.getLoginuser().setUuid(inventory.getString("uuid"));
                                            editor.putString("uuid", inventory.getString("uuid"));
                                            myViewModel.getLoginuser().setAccountUuid(inventory.getString("accountUuid"));
                                            myViewModel.getLoginuser().setUserUuid(inventory.getString("userUuid"));
                                            myViewModel.getLoginuser().setCreateDate(inventory.getString("createDate"));
                                            myViewModel.getLoginuser().setExpiredDate(inventory.getString("expiredDate"));
                                            myViewModel.getLoginuser().setNoSessionEvaluation(inventory.getString("noSessionEvaluation"));
                                            myViewModel.getLoginuser().setName(accountName);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        //密码不管什么情况，都存密码
                                        editor.putString("password",changeto(password));
                                        if(fragmentLoginBinding.rememberPass.isChecked()){//是否记住密码
                                            editor.putBoolean("remember_password",true);
                                            editor.putString("url",url);
                                            editor.putString("account",accountName);
                                            editor.putString("passwordlogin",changeto(password));
                                        }else{
                                            // Android applies clear() before the puts of the same
                                            // edit, so this removes earlier keys such as
                                            // remember_password, url, account and passwordlogin,
                                            // while the uuid and password put above in this edit
                                            // are kept.
                                            editor.clear();
                                        }
                                        editor.apply();

                                        // Started after apply(), whose in-memory update already
                                        // holds the new uuid when the service reads preferences.
                                        Intent uuidService = new Intent(getContext(), AutoUuidService.class);
                                        getContext().startService(uuidService); //启动后台获取uuid服务

                                        //跳转首页
                                        v.post(() -> Navigation.findNavController(v).navigate(R.id.action_loginFragment_to_indexFragment));
                                    }else {
                                        v.post(() -> Toast.makeText(getActivity(),"登陆失败，请确认网络状况和账户密码",Toast.LENGTH_SHORT).show());
                                    }
                                }catch (Exception e){
                                    v.post(() -> Toast.makeText(getActivity(),"网络连接超时，请检查网络或者网址",Toast.LENGTH_SHORT).show());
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

                                //进度条显示消失
                                v.post(() -> fragmentLoginBinding.progressBar.setVisibility(View.INVISIBLE));
                            }
                        }).start();
                    }
                }

        });

        return fragmentLoginBinding.getRoot();
    }

    //加密
    public static String changeto(String test)
    {
        // Shifts each character code up by 4000 and casts it back to char, e.g. 'a' (97) becomes
        // the char with code 4097; the cast wraps modulo 65536, so backto's subtraction restores
        // the original.
        int rel[] = new int[100];
        char resulttmp[] = test.toCharArray();
        for(int i = 0; i < test.length();i++){
            rel[i] = (int)(resulttmp[i]);
            rel[i] = rel[i] + 4000;
            resulttmp[i] = (char)rel[i];
        }
        String result = new String(resulttmp);
        return result;
    }

    //解密
    public static String backto(String test)
    {
        // Undoes changeto by subtracting 4000 from each code, e.g. 4097 returns to 97 ('a'), so
        // backto(changeto(s)) gives s back.
        int rel[] = new int[100];
        char resulttmp[] = test.toCharArray();
        for(int i = 0; i < test.length();i++){
            rel[i] = resulttmp[i];
            rel[i] = rel[i] - 4000;
            resulttmp[i] = (char)rel[i];
        }
        String result = new String(resulttmp);
        return result;
    }
}
