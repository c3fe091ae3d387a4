/*
 * Sends the typed phone number to user/login. On code 0 it stores the returned user through
 * MainApplication, sets RESULT_OK and finishes. On any other code, including the -1 of a network
 * failure, it toasts the answer's message and stays open.
 */
package com.bridenia.volins.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andy.fast.util.IntentUtil;
import com.bridenia.volins.R;
import com.bridenia.volins.bean.LoginResult;
import com.bridenia.volins.common.Api;
import com.bridenia.volins.common.MainApplication;

import java.util.HashMap;
import java.util.Map;

/** Logs in by phone number and returns RESULT_OK. */
public class LoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(IntentUtil.TITLE));
        setContentView(R.layout.activity_login);
        EditText et_phone = findViewById(R.id.et_phone);
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            // Sent as typed, with no check here; UserTest expects the server to refuse "12345"
            // with "手机号格式不正确".
            map.put("phone", et_phone.getText().toString());
            // The callback runs on the main thread, so it may touch the activity and show a toast
            // directly.
            Api.post("user/login", map, LoginResult.class, result -> {
                if (result.getCode() == 0) {
                    MainApplication.setLoginBean(result.getData());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
}
