/*
 * Shows a layout whose button puts this activity into picture-in-picture mode when tapped.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech

import android.os.Build
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity

class PictureInPictureActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_in_picture)
        val pipBtn = findViewById<Button>(R.id.pip_btn);
        pipBtn.setOnClickListener {
            // enterPictureInPictureMode needs API 24 (Nougat), so on older devices the tap does
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                enterPictureInPictureMode()
            }
        }
    }
}
