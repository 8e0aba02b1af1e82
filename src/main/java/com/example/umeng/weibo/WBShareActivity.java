/*
 * Declares an empty activity that takes all of its behaviour from AppCompatActivity.
 */
package com.example.umeng.weibo;

import android.support.v7.app.AppCompatActivity;

public class WBShareActivity extends AppCompatActivity {//微博分享页面
}
