package cl.toc.labs.autocapture

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity

/**
 * Capture tips shown after a rejected attempt. Its one button answers RESULT_OK (try again);
 * Back answers RESULT_CANCELED, which ends the capture.
 */
class IntructionsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val retry = Button(this)
        retry.setText(android.R.string.ok)
        retry.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        setContentView(retry)
    }
}
