package com.valdanex.cashreader.recognition

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valdanex.cashreader.R

/** The main screen; it recognises banknotes in the camera's frames. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
