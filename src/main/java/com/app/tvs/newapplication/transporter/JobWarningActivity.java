/*
 * Shows a fixed message screen: the toolbar title goes through Constants.convertToTamil, and one
 * line of text is converted by TamilUtil and drawn in the Bamini asset font. Nothing is sent or
 * returned, and the up arrow finishes the activity.
 */
package com.app.tvs.newapplication.transporter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.TamilUtil;

public class JobWarningActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TextView textViewWarningMsg;
    Typeface tfBamini;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_warning);

        // The typeface is loaded once here, before setTamilString uses it for the message.
        tfBamini = Typeface.createFromAsset(getAssets(), "Bamini.ttf");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Constants.convertToTamil(this, "mwptpg;G"));

        textViewWarningMsg = (TextView) findViewById(R.id.warningText);

        setTamilString(textViewWarningMsg, "jw;nghOJ Ntiy ,y;iy> fhj;jpUf;fTk;> ed;wp");

    }

    /**
     * Sets the loaded font, converts the input with TamilUtil.convertToTamil(1, ...), and shows
     * the result at size 25 in scaled pixels, the unit setTextSize(float) uses.
     */
    public void setTamilString(TextView textView, String unicode) {
        textView.setTypeface(tfBamini);
        String tamilStringEncoded = TamilUtil.convertToTamil(1, unicode);
        textView.setTextSize(25);
        textView.setText(tamilStringEncoded);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity and reports the item as handled; any other item goes
        // to the default handling.
        boolean retValue;
        // Handle clicks on the 'up' arrow here
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                retValue=true;
                break;

            default:
                retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }


}
